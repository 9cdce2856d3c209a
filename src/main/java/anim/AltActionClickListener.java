/*
 * Turns a click on any view it is attached to into a ResetAdsConsentClicked view event, set as a
 * new Event on the viewEvent of the about fragment's view model.
 */
package anim;

import android.view.View;

import event.Event;

import tool.android.reseauxmobiles.presentation.about.AboutFragment;
import tool.android.reseauxmobiles.presentation.about.AboutFragmentViewModel;

public final class AltActionClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.aboutViewModel.getValue().viewEvent.setValue(new Event<>(new AboutFragmentViewModel.ViewEvent.ResetAdsConsentClicked()));
    }

    /**
     * Keeps the fragment so the view model is resolved at click time, not at construction.
     */
    public AltActionClickListener(AboutFragment aboutFragment) {
        this.fragment = aboutFragment;
    }
}
