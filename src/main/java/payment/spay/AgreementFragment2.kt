/*
 * Shows a full-height agreement screen whose content is a WebView, and ties its views, view-model
 * events and page navigation together. createBinding inflates the layout and checks every required
 * child view. onViewInflated starts three collectors over the view model's command, orientation
 * and URL-processing flows, each given the STARTED lifecycle state. onViewBound takes the view
 * model as a UrlProcessInterface, sizes the root, attaches click listeners through onViewReady and
 * then configures the WebView. Fragment start and stop, and taps on both buttons, reach the view
 * model as events.
 */
package payment.spay

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.u
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayTextView

internal class AgreementFragment2 : BaseBindingFragment2<AgreementViewModel, AgreementBinding>() {
    /**
     * Assigned in onViewBound from the view model itself; because it is lateinit, reading it
     * before that throws.
     */
    lateinit var urlProcessor: UrlProcessInterface

    override fun createBinding(): AgreementBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_bnpl_agreement, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.spay_slba_apiv_share_icon
        // Each lookup is nested inside the previous one, so the first missing view stops the chain
        // and missingId still holds its id for the error below. For example, if the title is
        // absent, the code reaches the throw with missingId set to spay_slba_tv_title.
        val shareIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
        if (shareIcon != null) {
            missingId = R.id.spay_slba_fl_header_container
            // The header container is only checked for presence and is not kept; the root
            // ConstraintLayout fills two slots of AgreementBinding instead.
            if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                val rootLayout = view as ConstraintLayout
                missingId = R.id.spay_slba_tv_btn_return_label
                val returnLabel = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
                if (returnLabel != null) {
                    missingId = R.id.spay_slba_tv_title
                    val title = ViewBindings.findChildViewById<SPayTextView>(view, missingId)
                    if (title != null) {
                        missingId = R.id.spay_slba_сv_btn_return
                        val returnButton = ViewBindings.findChildViewById<CardView>(view, missingId)
                        if (returnButton != null) {
                            missingId = R.id.spay_slba_wv_content
                            val webContent = ViewBindings.findChildViewById<WebView>(view, missingId)
                            if (webContent != null) {
                                val binding = AgreementBinding(rootLayout, shareIcon, rootLayout, returnLabel, title, returnButton, webContent)
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the last id
        // tried.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun getViewModelClass(): Class<AgreementViewModel> {
        return AgreementViewModel::class.java
    }

    override fun injectDependencies() {
        val component: SdkComponent? = AppComponentHolder.component
        if (component != null) {
            viewModelFactory = component.graph.viewModelFactoryProvider.get()
            navigator = component.graph.navigatorProvider.get()
        }
    }

    override fun onViewInflated() {
        // Each flow goes through u() and is collected by its own coroutine in lifecycleScope with
        // STARTED as the state argument, so the three streams run independently.
        val commandsFlow = viewModel.commands.u()
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch(block = AgreementCommandsCollector(this, state, commandsFlow, null, this))
        val orientationFlow = viewModel.orientationState.u()
        lifecycleScope.launch(block = AgreementOrientationCollector(this, state, orientationFlow, null, this))
        val urlProcessFlow = viewModel.urlProcessState.u()
        lifecycleScope.launch(block = AgreementUrlProcessCollector(this, state, urlProcessFlow, null, this))
    }

    override fun onViewBound() {
        // The view model must also implement UrlProcessInterface; any other view model fails here
        // before any view is touched.
        val currentViewModel: BaseSPayViewModel = viewModel
        val processor: UrlProcessInterface
        if (currentViewModel is UrlProcessInterface) {
            processor = currentViewModel
        } else {
            throw IllegalStateException("AgreementFragmentViewModel must implement UrlProcessInterface!")
        }

        urlProcessor = processor
        val agreementBinding: AgreementBinding = binding ?: throw BindingNotInitialized
        // Root height is the display height in pixels minus the return button's bottom margin; for
        // example, a 2000 px display with a 48 px margin gives 1952 px.
        agreementBinding.rootLayout.layoutParams.height = requireContext().resources.displayMetrics.heightPixels - resources.getDimensionPixelSize(R.dimen.spay_bnpl_return_btn_bottom_margin)

        // Click listeners are attached before the WebView is set up; onViewReady needs a bound
        // binding, which the line above has already checked.
        onViewReady()
        val boundBinding: AgreementBinding = binding ?: throw BindingNotInitialized
        val wv: WebView = boundBinding.webContent
        val wvSettings: WebSettings = wv.settings

        // enable JavaScript
        wvSettings.javaScriptEnabled = true
        wvSettings.allowFileAccess = true
        wvSettings.domStorageEnabled = true
        wv.webChromeClient = WebChromeClient()

        // Link loading is routed through UrlOverridingWebViewClient, which is given a callback
        // bound to this fragment.
        val urlCallback = UrlProcessorCallback(this)
        wv.webViewClient = UrlOverridingWebViewClient(this, urlCallback)
    }

    override fun onStart() {
        super.onStart()
        // The event is sent after the superclass call, so the view model hears of the start only
        // once the fragment has started.
        viewModel.handleEvent(StartEvent)
    }

    override fun onStop() {
        super.onStop()
        viewModel.handleEvent(StopEvent)
    }

    override fun onViewReady() {
        val agreementBinding: AgreementBinding = binding ?: throw BindingNotInitialized
        // Share icon taps become PrimaryClickEvent, and return button taps become
        // SecondaryClickEvent.
        agreementBinding.shareIcon.setOnClickListener { onPrimaryClick() }
        agreementBinding.returnButton.setOnClickListener { onSecondaryClick() }
    }

    private fun onPrimaryClick() {
        viewModel.handleEvent(PrimaryClickEvent)
    }

    private fun onSecondaryClick() {
        viewModel.handleEvent(SecondaryClickEvent)
    }

    override fun onThemeChanged() {
        val agreementBinding: AgreementBinding = binding ?: throw BindingNotInitialized
        // Only the two text views are refreshed on a theme change; the other views keep their
        // current look.
        agreementBinding.title.onThemeChanged()
        agreementBinding.returnLabel.onThemeChanged()
    }

    companion object {
        const val FLAG_DEFAULT = 0x0
    }
}
