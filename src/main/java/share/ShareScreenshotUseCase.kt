/*
 * Saves the bitmap as a PNG in the activity's cache and turns the file into a content URI. It then
 * sends the URI through the chooser, granting read access to the app the user picks.
 */
package share

import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import dialog.QuitDialogHelper
import java.io.File
import java.io.FileOutputStream

/**
 * Shares a screenshot: writes it as <name>.png into the cache's "images" folder and offers it, with
 * the subject and text, to the app the user picks. The file is served by the app's FileProvider
 * (authority <package>.fileprovider, res/xml/services_file_paths.xml).
 */
class ShareScreenshotUseCase(private val helper: QuitDialogHelper) {
    fun execute(bitmap: Bitmap, name: String, title: String, subject: String, text: String) {
        val context = helper.activity
        val dir = File(context.cacheDir, "images")
        // Creates the folder on first use; if it can't be made, opening the stream below throws
        // FileNotFoundException.
        dir.mkdirs()
        // Reusing a name overwrites the earlier file.
        val file = File(dir, "$name.png")
        // PNG is lossless, so the quality of 100 has no effect; use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, text)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        helper.startChooser(intent, title)
    }
}
