/*
 * Reports a request for the retain-instance state of a fragment, passing kind 0.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

class RetainInstanceException(fragment: Fragment) : FragmentTargetException(
    0,
    fragment,
    "Attempting to get retain instance for fragment $fragment"
)
