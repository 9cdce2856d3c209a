package vg

/** Keeps a text (app/clipboard/KeyProvider: the clipboard). */
interface StringStore {
    fun put(value: String)
}
