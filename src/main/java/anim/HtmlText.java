/*
 * Converts an HTML string into styled Spanned text, calling Html.fromHtml with flag 0, the legacy
 * parsing mode.
 */
package anim;

import android.text.Html;
import android.text.Spanned;

public final class HtmlText {

    public static final Spanned toSpanned(String htmlText) {
        return Html.fromHtml(htmlText, 0);
    }

}
