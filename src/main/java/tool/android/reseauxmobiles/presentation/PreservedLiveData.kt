/*
 * A MediatorLiveData whose clearPreservedContent() sets the value to null, so observers attached
 * later receive null instead of the last value.
 */
package tool.android.reseauxmobiles.presentation

import androidx.lifecycle.MediatorLiveData

/** A LiveData that keeps its last value for new observers until clearPreservedContent() drops it. */
class PreservedLiveData<T> : MediatorLiveData<T>() {
    fun clearPreservedContent() {
        value = null
    }
}
