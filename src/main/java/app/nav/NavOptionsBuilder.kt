package app.nav

import androidx.navigation.AnimBuilder

@Suppress("MemberVisibilityCanBePrivate", "unused")
public class NavOptionsBuilder {

    public val builder = NavOptions.Builder()

    public var launchSingleTop: Boolean = false

    public var restoreState: Boolean = false

    public var popUpToId: Int = -1

    /**
     * Runs [configure] on a fresh scope and copies the animation resource ids it set onto the builder.
     */
    public fun anim(configure: (AnimBuilder.() -> Unit)) {
        val scope = AnimBuilder()
        configure(scope)
        // All four ids are copied even if configure set none, so each anim call replaces the
        // values of an earlier one.
        builder.enterAnim = scope.enter
        builder.exitAnim = scope.exit
        builder.popEnterAnim = scope.popEnter
        builder.popExitAnim = scope.popExit
    }
}
