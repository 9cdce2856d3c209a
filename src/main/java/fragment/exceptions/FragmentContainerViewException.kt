/*
 * Reports adding a fragment to a container that is not a FragmentContainerView, and keeps that
 * container as a property.
 */
package fragment.exceptions

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentContainerViewException(
    fragment: Fragment,
    /** The container with an invalid type */
    val container: ViewGroup
) : FragmentException(
    fragment,
    "Attempting to add fragment $fragment to container " +
        "$container which is not a FragmentContainerView"
)
