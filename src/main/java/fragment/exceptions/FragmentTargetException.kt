/*
 * Common base for target-related fragment errors; subclasses pass an integer kind before the
 * fragment.
 */
package fragment.exceptions

import androidx.fragment.app.Fragment

abstract class FragmentTargetException(kind: Int, fragment: Fragment, message: String) :
    FragmentException(fragment, message)
