/*
 * Gives the map screen the NavDirections for its single action to the filter screen; the private
 * constructor leaves only the companion's factory, which builds it from the action id alone with
 * no arguments.
 */
package tool.android.reseauxmobiles.presentation.map

import androidx.navigation.NavDirections
import app.nav.ActionOnlyNavDirections
import tool.android.reseauxmobiles.R

/**
 * The actions from the mapFragment destination (res/navigation/nav_graph.xml), as Safe Args
 * would generate them (written by hand: no Safe Args plugin in this build).
 */
class MapFragmentDirections private constructor() {
    companion object {
        fun actionMapFragmentToFilterFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mapFragment_to_filterFragment)
    }
}
