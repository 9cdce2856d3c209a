package app.settings.ui

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * [View.OnClickListener] that syncs the [AppCompatCheckBox]
 * state back to the [TechnoItem] model and fires the [TechnoItem.onCheckedChange] side-effect.
 */
internal class TechnoCheckListener(private val item: TechnoItem) : View.OnClickListener {
    /**
     * Reads the state after the tap has toggled it.
     */
    override fun onClick(view: View) {
        val checked = (view as AppCompatCheckBox).isChecked
        // The model is updated before the callback, so the callback sees the new state.
        item.checked = checked
        item.onCheckedChange?.invoke(checked)
    }
}
