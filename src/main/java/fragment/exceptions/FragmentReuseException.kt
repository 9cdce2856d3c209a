/*
 * Reports reuse of a fragment that already had an ID, naming that previous ID in the message.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

class FragmentReuseException(fragment: Fragment, previousFragmentId: String) : FragmentException(
    fragment,
    "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
)
