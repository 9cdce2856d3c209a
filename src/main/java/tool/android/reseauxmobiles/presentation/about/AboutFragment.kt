/*
 * Shows the about screen: it inflates a layout, checks that every required child exists, wraps the
 * children in a binding, and renders three HTML texts with clickable links. Button clicks reach
 * the view model's event stream, and the observer here either opens the web view destination with
 * a themed URL or resets ad consent. The reset button is shown or hidden as the shared ad-consent
 * status changes. The binding is set in onCreateView and cleared in onDestroyView, and
 * onViewCreated assumes it is already set.
 */
package tool.android.reseauxmobiles.presentation.about

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import anim.ActionClickListener
import anim.AltActionClickListener
import anim.HtmlText
import anim.InjectableFragment
import anim.SlideAnimationConfig
import androidx.viewbinding.ViewBindings
import app.cellinfo.databinding.ScrollButtonsBinding
import event.EventObserver
import listener.ButtonClickListener
import app.log.Logger
import tool.android.reseauxmobiles.R
import tool.android.reseauxmobiles.presentation.SharedViewModel
import tool.android.reseauxmobiles.presentation.about.AboutFragmentViewModel.ViewEvent.PrivacyPolicyClicked
import tool.android.reseauxmobiles.presentation.about.AboutFragmentViewModel.ViewEvent.ResetAdsConsentClicked
import tool.android.reseauxmobiles.presentation.about.AboutFragmentViewModel.ViewEvent.TermsOfServiceClicked

class AboutFragment : InjectableFragment() {
    /**
     * Scoped to the activity, so the ad-consent state and use case are shared with the activity's
     * other fragments.
     */
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Exposes the Lazy itself rather than the model, so readers go through value and the model is
     * created on first access.
     */
    @JvmField val aboutViewModel = viewModels<AboutFragmentViewModel>()
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var binding: ScrollButtonsBinding? = null
    /**
     * Built once and reused for both web view navigations.
     */
    private val navOptions = navOptions {
        anim(SlideAnimationConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_about, container, false)
        // Look up every required child view; the id of the first missing one is reported
        var missingId = R.id.btn_privacy_policy
        val buttonPrivacyPolicy = ViewBindings.findChildViewById<Button>(view, R.id.btn_privacy_policy)
        if (buttonPrivacyPolicy != null) {
            missingId = R.id.btn_reset_ads_consent
            val buttonResetAdsConsent = ViewBindings.findChildViewById<Button>(view, R.id.btn_reset_ads_consent)
            if (buttonResetAdsConsent != null) {
                missingId = R.id.btn_terms_of_service
                val buttonTermsOfService = ViewBindings.findChildViewById<Button>(view, R.id.btn_terms_of_service)
                if (buttonTermsOfService != null) {
                    missingId = R.id.txt_about_2
                    val textAbout2 = ViewBindings.findChildViewById<TextView>(view, R.id.txt_about_2)
                    if (textAbout2 != null) {
                        missingId = R.id.txt_about_3
                        val textAbout3 = ViewBindings.findChildViewById<TextView>(view, R.id.txt_about_3)
                        if (textAbout3 != null) {
                            missingId = R.id.txt_about_4
                            val textAbout4 = ViewBindings.findChildViewById<TextView>(view, R.id.txt_about_4)
                            if (textAbout4 != null) {
                                // Throws ClassCastException if the layout's root is not a
                                // NestedScrollView.
                                val root = view as NestedScrollView
                                binding = ScrollButtonsBinding(
                                    root, buttonPrivacyPolicy, buttonResetAdsConsent, buttonTermsOfService,
                                    textAbout2, textAbout3, textAbout4
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view tree; any later binding!! access would throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is non-null inside.
        aboutViewModel.value.viewEvent.observe(viewLifecycleOwner, EventObserver { event ->
            val theme = if (resources.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) "night" else "day"
            when {
                event is PrivacyPolicyClicked -> {
                    // Both policy and terms events go to the same destination and differ only in
                    // the url and title arguments.
                    findNavController().navigate(R.id.action_global_webviewFragment, bundleOf(
                        "url" to getString(R.string.app_privacy_policy_url, theme),
                        "title" to getString(R.string.app_privacy_policy)
                    ), navOptions)
                }
                event is TermsOfServiceClicked -> {
                    findNavController().navigate(R.id.action_global_webviewFragment, bundleOf(
                        "url" to getString(R.string.app_terms_of_service_url, theme),
                        "title" to getString(R.string.app_terms_of_service)
                    ), navOptions)
                }
                event is ResetAdsConsentClicked -> {
                    sharedViewModel.adsConsentStatusUseCase.reset()
                }
            }
        })
        // Html.fromHtml without flags is used only below API 24 (N).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding!!.mTitleView.text = HtmlText.toSpanned(getString(R.string.about_2))
            binding!!.mSubtitleView.text = HtmlText.toSpanned(getString(R.string.about_3))
            binding!!.mFooterView.text = HtmlText.toSpanned(getString(R.string.about_4))
        } else {
            binding!!.mTitleView.text = Html.fromHtml(getString(R.string.about_2))
            binding!!.mSubtitleView.text = Html.fromHtml(getString(R.string.about_3))
            binding!!.mFooterView.text = Html.fromHtml(getString(R.string.about_4))
        }
        // Without a movement method, link spans in the text render but do not respond to taps.
        binding!!.mTitleView.movementMethod = LinkMovementMethod.getInstance()
        binding!!.mSubtitleView.movementMethod = LinkMovementMethod.getInstance()
        binding!!.mFooterView.movementMethod = LinkMovementMethod.getInstance()
        // Each listener receives this fragment.
        binding!!.mPrivacyPolicyButton.setOnClickListener(ButtonClickListener(this, 1))
        binding!!.mTermsOfServiceButton.setOnClickListener(ActionClickListener(this))
        binding!!.mResetAdsConsentButton.setOnClickListener(AltActionClickListener(this))
        // Runs on every status emission while the view exists, so the button follows consent
        // changes, including one caused by a reset.
        sharedViewModel.adsConsentStatus.observe(viewLifecycleOwner) { status ->
            Logger.log("AboutFragment:adsConsentListener -> $status")
            when {
                // The two branches cover both values of isRequired, so the button is always set to
                // either VISIBLE or GONE.
                status.isRequired -> binding!!.mResetAdsConsentButton.visibility = View.VISIBLE
                !status.isRequired -> binding!!.mResetAdsConsentButton.visibility = View.GONE
            }
        }
    }
}
