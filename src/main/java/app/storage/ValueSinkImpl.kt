/*
 * Implements storeValue by putting the given string into the StringStore unchanged.
 */
package app.storage

import vg.StringStore

internal class ValueSinkImpl(private val store: StringStore) : CopyToClipboardUseCase {
    override fun storeValue(value: String) {
        store.put(value)
    }
}
