/*
 * Both states are objects, so they compare by identity and carry no data.
 */
package app.screenstates

/**
 * Only two states, so a `when` over this type needs no else.
 */
sealed class ScreenStatus {
    object Online : ScreenStatus()
    object Offline : ScreenStatus()
}
