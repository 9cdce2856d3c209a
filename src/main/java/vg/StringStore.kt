/*
 * A single write-only operation: put takes the text to keep.
 */
package vg

/** Keeps a text (app/clipboard/ClipboardTextStore: the clipboard). */
interface StringStore {
    fun put(value: String)
}
