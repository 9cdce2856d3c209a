/*
 * Reports setting the user-visible hint on a fragment, and puts the attempted boolean value in the
 * message.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

class SetUserVisibleHintException(fragment: Fragment, userVisibleHint: Boolean) : FragmentException(
    fragment,
    "Attempting to set user visible hint to $userVisibleHint for fragment $fragment"
)
