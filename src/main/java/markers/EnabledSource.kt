package markers

import pb.h_2

/**
 * Exposes only the enabled flag, kept apart from the marker list.
 */
interface EnabledSource {
    fun observeEnabled(): h_2<Boolean>
}
