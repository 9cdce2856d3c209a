/*
 * Unchecked base for these fragment errors, carrying the fragment involved alongside the message.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

abstract class FragmentException(val fragment: Fragment, message: String) :
    RuntimeException(message)
