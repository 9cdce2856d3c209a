/*
 * Keeps one handled flag per instance, shared by every reader of that instance, so whichever
 * consumer reads first gets the content and the others can only peek at it.
 */
package event

/**
 * A value posted through a LiveData that is to be acted on once (a navigation, a toast, a dialog).
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time it is asked for, null after. */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** The content, whether handled or not. */
    fun peekContent(): T = content
}
