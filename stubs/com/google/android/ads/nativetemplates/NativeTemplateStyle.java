// Stand-in for the native-templates sample (com.google.android.ads.nativetemplates): NativeTemplateStyle.
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    /**
     * Only the main background is kept; the sample also styles the text views.
     */
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() { return mainBackgroundColor; }

    public static class Builder {
        private final NativeTemplateStyle style = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable color) { style.mainBackgroundColor = color; return this; }
        public NativeTemplateStyle build() { return style; }
    }
}
