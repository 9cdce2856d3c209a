/*
 * Hosts WebviewFragment in a plain FragmentActivity with url and title arguments. It checks that
 * the WebView was asked for that url and that the progress bar shows until the page-finished
 * callback. The Robolectric shadow records the last loaded url instead of loading it.
 */
package tool.android.reseauxmobiles.presentation.webview

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tool.android.reseauxmobiles.R

@RunWith(RobolectricTestRunner::class)
class WebviewFragmentTest {

    @Test
    fun showsThePageOfItsUrlArgumentAndHidesTheProgressWhenLoaded() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebviewFragment().apply {
            arguments = bundleOf("url" to "https://example.org/terms-night", "title" to "Terms")
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val webView = fragment.requireView().findViewById<WebView>(R.id.webView)
        val progress = fragment.requireView().findViewById<ProgressBar>(R.id.progressBar)
        assertEquals("https://example.org/terms-night", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.VISIBLE, progress.visibility)

        // The fragment's own WebViewClient is called by hand with the same url, standing in for
        // the page finishing.
        shadowOf(webView).webViewClient.onPageFinished(webView, "https://example.org/terms-night")
        assertEquals(View.GONE, progress.visibility)
    }
}
