/*
 * Cycles map follow modes in declaration order, with Compass wrapping back to None.
 */
package tool.android.module.data.domain.model.settings.map

enum class FollowMode {
    None, Standard, Gps, Compass {
        override fun next(): FollowMode {
            return None
        }
    };

    open fun next(): FollowMode {
        // Compass overrides next, so ordinal + 1 never runs past the last entry.
        return values()[ordinal + 1]
    }

    companion object {
        val PARAM_MAP_FOLLOW_MODE_DEFAULT = None
    }
}
