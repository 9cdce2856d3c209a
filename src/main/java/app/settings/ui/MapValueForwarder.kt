/*
 * Forwards a map value to an optional callback; with no callback, even the null check is skipped.
 */
package app.settings.ui

class MapValueForwarder(private val callback: ((Map<Long, Boolean>) -> Unit)?): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as Map<Long, Boolean>?
        callback?.invoke(it!!)
    }
}
