/*
 * Copies a string to the system clipboard as plain text under the fixed label "text", replacing
 * the current primary clip.
 */
package app.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import vg.StringStore

/** Puts a text on the system clipboard as plain text. */
class ClipboardTextStore(private val clipboardManager: ClipboardManager) : StringStore {
    override fun put(value: String) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", value))
    }
}
