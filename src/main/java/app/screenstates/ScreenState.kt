/*
 * Sealed screen state with one case, built from a ScreenStatus.
 */
package app.screenstates

sealed class ScreenState {
    class ScreenStatusState(screenStatus: ScreenStatus) : ScreenState()
}
