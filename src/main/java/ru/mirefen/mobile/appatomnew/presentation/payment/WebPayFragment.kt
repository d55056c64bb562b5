/*
 * Shows a payment page in a WebView and turns its redirects into result sheets. onViewCreated sets
 * up the toolbar, the buttons and the two bottom sheets before the WebView, then loads the link
 * from the navigation args. The sheets must exist first because onPageStarted calls handleUrl,
 * which changes their state. Links that are not http(s) go to other apps through an intent, while
 * page paths that contain success, fail or close hide the WebView and may show a sheet.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.ViewWebPayBinding
import timber.log.Timber

class WebPayFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so binding can only be read between those
     * two calls.
     */
    private var _binding: ViewWebPayBinding? = null
    private val binding: ViewWebPayBinding
        get() = _binding!! ?: throw RuntimeException("ViewWebPayBinding == null")
    /**
     * Read from the fragment arguments; a missing or null link makes WebPayFragmentArgs.fromBundle
     * throw.
     */
    private val args by navArgs<WebPayFragmentArgs>()
    /**
     * Assigned in setupBottomSheets, and reading these before that call throws, which is why that
     * setup runs before the page loads.
     */
    private lateinit var bottomSheetBehaviorPaymentSuccess: BottomSheetBehavior<LinearLayout>
    private lateinit var bottomSheetBehaviorPaymentFailed: BottomSheetBehavior<LinearLayout>
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Resolved on first use in onAttach, when requireActivity already has an activity to return.
     */
    private val appComponent by lazy {
        (requireActivity().application as App).component
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is filled before the rest of
        // the lifecycle continues.
        appComponent.injectWebPayFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = ViewWebPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupButtons()
        setupBottomSheets()
        setupWebView()
        loadPaymentLink()
    }

    override fun onDestroyView() {
        // The WebView is destroyed while _binding is still set, because the binding getter fails
        // once _binding is null.
        this.binding.wvPay.destroy()
        super.onDestroyView()
        _binding = null
    }

    private fun setupWebView() {
        this.binding.let { bindGroup ->
            bindGroup.wvPay.webViewClient =
                object : WebViewClient() {
                    // Returning true cancels the WebView's own load, and returning false lets it
                    // load in place. An https page gets false, while a custom-scheme deep link or
                    // a url with no scheme (an empty string here) gets true and is sent out as an
                    // intent.
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ): Boolean {
                        val uri: Uri = request.url
                        val scheme = uri.scheme ?: ""

                        Timber.tag("WEB_PAY").d("Trying to navigate: $uri")
                        Timber.tag("WEB_PAY").d("Scheme: $scheme")

                        // Links that are not http(s) (bank apps, deep links) are handed to external apps
                        if (scheme != "http" && scheme != "https") {
                            Timber.tag("WEB_PAY").d("External/deep link caught: $uri")

                            try {
                                val intent =
                                    Intent(Intent.ACTION_VIEW, uri).apply {
                                        // With this flag, the start does not depend on the
                                        // WebView's context being an Activity.
                                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }

                                Timber.tag("WEB_PAY").d("Trying to open external app: $uri")
                                view.context.startActivity(intent)
                                Timber.tag("WEB_PAY").d("External app opened successfully")
                            } catch (e: ActivityNotFoundException) {
                                Timber.tag("WEB_PAY").e(e, "No application can handle uri: $uri")
                            } catch (e: Exception) {
                                Timber.tag("WEB_PAY").e(e, "Failed to open uri: $uri")
                            }
                            return true
                        }
                        return false
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?,
                    ) {
                        Timber.tag("WEB_PAY").d("Page started: $url")
                        // The check runs when loading starts, not when it finishes, so the sheet
                        // appears as soon as the redirect begins.
                        url?.let {
                            handleUrl(it)
                        }
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?,
                    ) {
                        // Load errors are only logged; no sheet is shown for them.
                        Timber.tag("WEB_PAY").w("Error: url=${request?.url}, error=${error?.description}")
                        super.onReceivedError(view, request, error)
                    }
                }

            bindGroup.wvPay.isScrollContainer = true
            bindGroup.wvPay.isNestedScrollingEnabled = true
            val webSettings = bindGroup.wvPay.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            webSettings.displayZoomControls = false
            // Together with useWideViewPort, this setting fits the page width to the screen on
            // first load.
            webSettings.loadWithOverviewMode = true
            webSettings.useWideViewPort = true
        }
    }

    private fun loadPaymentLink() {
        this.binding.wvPay.loadUrl(args.paymentLink)
    }

    // Shows the success or failure sheet depending on the page the payment flow redirects to (its
    // path: a query may carry return addresses with the same words)
    private fun handleUrl(paymentLink: String) {
        // Only the path is tested, and by substring. For example, /pay/success shows the success
        // sheet, /order/failed shows the failure sheet, and /close only hides the page. A path
        // containing both "success" and "fail" runs both blocks, so the failure sheet ends up
        // expanded.
        val path = Uri.parse(paymentLink).path ?: ""
        // The failure sheet is hidden before the success sheet is expanded, so only one sheet is
        // visible at a time.
        if (path.contains("success") || path.contains("gazprombank/success") || path.contains("bankrossiya/success")) {
            this.binding.wvPay.clearFormData()
            binding.wvPay.setVisible(false)
            this.binding.paymentFailedBinding.componentBottomView.setVisible(
                false,
            )
            this.bottomSheetBehaviorPaymentFailed.state = BottomSheetBehavior.STATE_HIDDEN
            this.binding.paymentSuccessBinding.componentBottomView.setVisible(
                true,
            )
            this.bottomSheetBehaviorPaymentSuccess.state = BottomSheetBehavior.STATE_EXPANDED
        }

        if (path.contains("fail")) {
            this.binding.wvPay.clearFormData()
            this.binding.wvPay.setVisible(false)
            this.binding.paymentSuccessBinding.componentBottomView.setVisible(
                false,
            )
            this.bottomSheetBehaviorPaymentSuccess.state = BottomSheetBehavior.STATE_HIDDEN
            this.binding.paymentFailedBinding.componentBottomView.setVisible(
                true,
            )
            this.bottomSheetBehaviorPaymentFailed.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // A close path hides the page but shows no sheet, leaving only the toolbar.
        if (path.contains("close")) {
            this.binding.wvPay.clearFormData()
            this.binding.wvPay.setVisible(false)
        }
    }

    /**
     * Both sheets start hidden, so nothing covers the page until handleUrl picks one.
     */
    private fun setupBottomSheets() {
        this.bottomSheetBehaviorPaymentSuccess =
            BottomSheetBehavior.from(this.binding.paymentSuccessBinding.componentBottomView)
        this.bottomSheetBehaviorPaymentSuccess.state = BottomSheetBehavior.STATE_HIDDEN
        this.bottomSheetBehaviorPaymentFailed =
            BottomSheetBehavior.from(binding.paymentFailedBinding.componentBottomView)
        this.bottomSheetBehaviorPaymentFailed.state = BottomSheetBehavior.STATE_HIDDEN
    }

    fun setupButtons() {
        binding.let { bindGroup ->
            bindGroup.paymentFailedBinding.buttonView.setSafeClickListener {
                // Failure returns to the screen that opened this one, with no fragment result.
                findNavController().navigateUp()
            }
            // Posts the result under key_request_payment_success with extra_key set to "success",
            // then navigates to the payment root through the action id instead of popping back.
            bindGroup.paymentSuccessBinding.tvCloseView.setSafeClickListener {
                setFragmentResult(
                    "key_request_payment_success",
                    bundleOf("extra_key" to "success"),
                )
                findNavController().navigate(WebPayFragmentDirections.actionWebPayFragmentToPaymentRoot())
            }
        }
    }

    override fun setupToolbar() {
        binding.let { bindGroup ->
            bindGroup.toolbar.setNavigationOnClickListener {
                bindGroup.toolbar.findNavController().navigateUp()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The WebView pauses and resumes with the fragment; binding is valid here because the view
        // exists between onViewCreated and onDestroyView.
        this.binding.wvPay.onPause()
    }

    override fun onResume() {
        super.onResume()
        this.binding.wvPay.onResume()
    }

    companion object
}
