/*
 * Inflates the web page layout, keeps its views in one binding for the view's lifetime, starts
 * loading the url argument, and hides the progress bar from the WebViewClient's onPageFinished
 * callback. The binding is set in onCreateView and cleared in onDestroyView, so it is non-null
 * only while the view exists.
 */
package tool.android.reseauxmobiles.presentation.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.cellinfo.databinding.WebPageBinding
import tool.android.reseauxmobiles.R

/**
 * The webviewFragment destination: shows the page of its "url" argument (the toolbar shows its
 * "title" argument through the graph's label). The progress bar shows until the page has loaded.
 */
class WebviewFragment : Fragment() {

    private var binding: WebPageBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_webview, container, false) as ConstraintLayout
        val page = WebPageBinding(root, root.findViewById(R.id.progressBar), root.findViewById(R.id.webView))
        binding = page
        page.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                page.progressBar.visibility = View.GONE
            }
        }
        // With no url argument nothing loads and the progress bar keeps showing; requireArguments
        // throws IllegalStateException when the fragment has no arguments at all.
        requireArguments().getString("url")?.let { page.webView.loadUrl(it) }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
