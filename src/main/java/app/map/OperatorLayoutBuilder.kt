/*
 * Fills a horizontal row with one logo per operator whose SIMs share at least one id with the
 * given list.
 */
package app.map

import android.widget.LinearLayout
import app.log.Logger
import tool.android.module.data.domain.model.reseauxmobiles.api.config.Operator
import tool.android.reseauxmobiles.util.ui.LogoCopyrightView

object OperatorLayoutBuilder {
    fun populateOperators(
            layout: LinearLayout,
            operators: List<Operator>?,
            ids: List<Long>
    ) {
        // Replaces the layout's own params with wrap-content in both directions.
        layout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        layout.orientation = LinearLayout.HORIZONTAL

        // One params object, 100 by 100 pixels with 5-pixel margins, is shared by every logo
        // added.
        val layoutParams = LinearLayout.LayoutParams(100, 100)
        layoutParams.setMargins(5, 5, 5, 5)

        // A null operator list adds nothing; existing children are kept, so each call appends.
        operators?.forEach {
            val id = it.id
            // Example: SIM ids [3, 3, 7] give [3, 7]; with ids [7, 9] the intersection is [7],
            // which is non-empty, so this operator's logo is added.
            val hashIds = it.sims.map { m -> m.id}.distinct()

            Logger.log("\t op -> $hashIds ($ids)")

            if (hashIds.intersect(ids).isNotEmpty()) {
                Logger.log("\t\t added ($ids)")

                val logoView = LogoCopyrightView(layout.context)
                logoView.setOperator(
                        it.desc,
                        it.color
                )
                logoView.layoutParams = layoutParams
                layout.addView(logoView)
            }
        }
    }
}
