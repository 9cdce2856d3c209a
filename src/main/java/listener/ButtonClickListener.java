/*
 * Posts a new one-shot PrivacyPolicyClicked event to the about view model on each click, reading
 * the model through the fragment every time. setValue runs on the main thread, where click
 * callbacks arrive.
 */
package listener;

import android.view.View;

import event.Event;

import tool.android.reseauxmobiles.presentation.about.AboutFragment;
import tool.android.reseauxmobiles.presentation.about.AboutFragmentViewModel;

/**
 * The about screen's privacy-policy button: sends PrivacyPolicyClicked, in a new Event per click,
 * to the about view model's viewEvent (like ActionClickListener for the terms button).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final AboutFragment fragment;
    public final int id;

    public ButtonClickListener(AboutFragment aboutFragment, int id) {
        this.fragment = aboutFragment;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        ((AboutFragmentViewModel) fragment.aboutViewModel.getValue()).viewEvent.setValue(new Event<>(new AboutFragmentViewModel.ViewEvent.PrivacyPolicyClicked()));
    }
}
