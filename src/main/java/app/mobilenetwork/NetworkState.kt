/*
 * A closed set of two network states: available or lost.
 */
package app.mobilenetwork

sealed class NetworkState {
    /**
     * Plain classes use identity equality, so separate instances never compare equal.
     */
    class AvailableState: NetworkState()

    class LostState: NetworkState()
}
