/*
 * Immutable navigation options. equals compares all nine fields, and hashCode folds the same nine
 * fields, so equal instances always hash alike. The nested Builder holds only the four animation
 * ids, each defaulting to -1, and NavOptionsBuilder.anim copies them from an AnimBuilder.
 */
package app.nav

public class NavOptions internal constructor(
    val launchSingleTop: Boolean,
    val restoreState: Boolean,
    val popUpToId: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        val options = other as NavOptions
        return launchSingleTop == options.launchSingleTop && restoreState == options.restoreState &&
                popUpToId == options.popUpToId && popUpToInclusive == options.popUpToInclusive &&
                popUpToSaveState == options.popUpToSaveState &&
                enterAnim == options.enterAnim && exitAnim == options.exitAnim &&
                popEnterAnim == options.popEnterAnim && popExitAnim == options.popExitAnim
    }

    override fun hashCode(): Int {
        // Booleans count as 1 or 0, and each step multiplies by 31 before adding. If only
        // popExitAnim is 7 and everything else is 0 or false, the result is 7.
        var result = if (launchSingleTop) 1 else 0
        result = 31 * result + if (restoreState) 1 else 0
        result = 31 * result + popUpToId
        // empty slot that is always hashed as 0
        result = 31 * result
        result = 31 * result + if (popUpToInclusive) 1 else 0
        result = 31 * result + if (popUpToSaveState) 1 else 0
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }

    public class Builder {
        public var enterAnim: Int = -1
        public var exitAnim: Int = -1
        public var popEnterAnim: Int = -1
        public var popExitAnim: Int = -1
    }
}
