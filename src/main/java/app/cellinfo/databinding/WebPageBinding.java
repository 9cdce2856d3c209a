/*
 * Plain holder for a page's progress bar and web view, both set once in the constructor, with no
 * data-binding logic.
 */
package app.cellinfo.databinding;

import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class WebPageBinding {
    public final ProgressBar progressBar;

    public final WebView webView;

    public WebPageBinding(ConstraintLayout rootView, ProgressBar progressBar, WebView webView) {
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
