/*
 * A single-method callback that a screen implements to handle Back presses.
 */
package app.map

/**
 * A screen that may take the Back press itself (MapFragment: Back closes its search field).
 * Returns true when it consumed the press.
 */
interface BackPressHandler {
    fun handleBackPressed(): Boolean
}
