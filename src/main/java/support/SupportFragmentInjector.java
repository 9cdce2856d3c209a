/*
 * Declares the single method through which the fragment component fills a SupportFragment's
 * injected fields.
 */
package support;

import tool.android.reseauxmobiles.presentation.support.SupportFragment;

/**
 * The fragment component's field injection of the support screen (app/di/FragmentComponentImpl).
 */
public interface SupportFragmentInjector {
    void inject(SupportFragment fragment);
}
