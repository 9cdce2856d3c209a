/*
 * execute turns a null value into an empty string before storing it.
 */
package app.storage

/** Copies a text to the clipboard (app/storage/ValueSinkImpl). */
interface CopyToClipboardUseCase {
    fun storeValue(value: String)

    fun execute(value: String?) = storeValue(value ?: "")
}
