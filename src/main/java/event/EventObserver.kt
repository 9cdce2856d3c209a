/*
 * Unwraps each Event and skips it once it has been consumed, so a value that LiveData redelivers,
 * for example to a new observer, triggers nothing.
 */
package event

import androidx.lifecycle.Observer

/** An observer of [Event]s that calls [onEventUnhandledContent] only for content not yet handled. */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
