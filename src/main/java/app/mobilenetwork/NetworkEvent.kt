/*
 * A closed set of two singleton events: network available or lost.
 */
package app.mobilenetwork

sealed class NetworkEvent{
    object AvailableEvent : NetworkEvent()
    object LostEvent : NetworkEvent()
}
