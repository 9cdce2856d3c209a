/*
 * Reports reading a fragment's target request code, using the same kind 1 as setting a target.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

class TargetRequestCodeException(fragment: Fragment) : FragmentTargetException(
    1,
    fragment,
    "Attempting to get target request code from fragment $fragment"
)
