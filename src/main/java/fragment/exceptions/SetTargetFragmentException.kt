/*
 * Reports setting a target fragment and request code on a fragment; the message names both
 * fragments and the code, with kind 1.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

class SetTargetFragmentException(
    fragment: Fragment,
    targetFragment: Fragment,
    requestCode: Int
) : FragmentTargetException(
    1,
    fragment,
    "Attempting to set target fragment $targetFragment with request " +
        "code $requestCode for fragment $fragment"
)
