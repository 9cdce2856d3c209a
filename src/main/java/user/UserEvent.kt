/*
 * A closed set of user events; a status change carrying a ConfigRequest is the only kind.
 */
package user

/**
 * An event of the signed-in user, posted by app/auth2/UserEventsLiveData.
 */
sealed class UserEvent {
    class StatusChanged(val res: ConfigRequest) : UserEvent()
}
