/*
 * Reports using a <fragment> tag to add a fragment to the given container, which stays readable as
 * a property.
 */
package fragment.exceptions

import android.view.ViewGroup
import androidx.fragment.app.Fragment

class FragmentTagContainerException(fragment: Fragment, val container: ViewGroup) :
    FragmentException(
        fragment,
        "Attempting to use <fragment> tag to add fragment $fragment to container " +
                container
    )
