/*
 * Hosts a WebView together with a progress bar, a text view and a close button, and reports
 * lifecycle and back actions to WebAuthViewModel. createBinding looks up these four views,
 * onViewBound configures the WebView and the close button, and onViewInflated collects pageState
 * while the fragment is STARTED. Between onResume and onPause a network request callback is
 * registered with ConnectivityManager. Each resume creates a new NetworkLossCallback, and each
 * pause unregisters the current one. Start and stop send WebStartEvent and WebStopEvent, and the
 * close button walks back through WebView history before sending DefaultFilter.
 */
package payment.spay

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import spay.sdk.R
import spay.sdk.view.SPayMaterialButton
import spay.sdk.view.SPayTextView

internal class WebAuthFragment : BaseBindingFragment2<WebAuthViewModel, WebAuthBinding>() {

    private var pageUrl: String? = null

    /**
     * lateinit because the callback exists only after the first registerNetworkCallback;
     * unregisterNetworkCallback checks isInitialized before using it.
     */
    private lateinit var networkCallback: NetworkLossCallback

    private fun registerNetworkCallback() {
        networkCallback = NetworkLossCallback(this)
        // With several transport types added, any network over Wi-Fi, cellular or Bluetooth that
        // also has internet capability satisfies the request.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            .build()
        val connectivityManager = ContextCompat.getSystemService(
            requireContext(),
            ConnectivityManager::class.java
        ) as ConnectivityManager
        // requestNetwork keeps the callback registered until unregisterNetworkCallback is called
        // with the same object.
        connectivityManager.requestNetwork(networkRequest, networkCallback)
    }

    /**
     * Example: after the WebView moves from page A to page B, the first click returns to A. The
     * next click, with no history left, sends DefaultFilter.
     */
    private fun onBackClicked(view: View) {
        with(binding.webView) {
            if (canGoBack()) {
                goBack()
            } else {
                viewModel.handleEvent(DefaultFilter)
            }
        }
    }

    private fun unregisterNetworkCallback() {
        // Covers a pause that comes before any registration, when reading the uninitialized
        // lateinit field would throw UninitializedPropertyAccessException.
        if (::networkCallback.isInitialized) {
            val connectivityManager = ContextCompat.getSystemService(
                requireContext(),
                ConnectivityManager::class.java
            ) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    override fun createBinding(): WebAuthBinding {
        val view = layoutInflater.inflate(R.layout.spay_layout_phone_number_auth_via_web_view, null, false)
        // Each child is looked up in turn; the first missing id is reported.
        var id = R.id.spay_slpnavpb_loading
        val loading = ViewBindings.findChildViewById<ProgressBar>(view, id)
        if (loading != null) {
            id = R.id.spay_slpnavwv_actv_mock_text
            val mockText = ViewBindings.findChildViewById<SPayTextView>(view, id)
            if (mockText != null) {
                id = R.id.spay_slpnavwv_mb_close_offer
                val closeButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
                if (closeButton != null) {
                    id = R.id.spay_slpnavwv_wv
                    val webView = ViewBindings.findChildViewById<WebView>(view, id)
                    if (webView != null) {
                        // The root cast assumes the layout's root is a ConstraintLayout.
                        return WebAuthBinding(view as ConstraintLayout, loading, mockText, closeButton, webView)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getViewModelClass(): Class<WebAuthViewModel> = WebAuthViewModel::class.java

    /**
     * No dependencies are injected here, so this fragment does not set viewModelFactory or
     * navigator.
     */
    override fun injectDependencies() = Unit

    override fun onViewInflated() {
        val pageState = viewModel.pageState
        lifecycleScope.launch {
            // pageState is collected only while the fragment is at least STARTED, and collection
            // restarts on each start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                pageState.collect { }
            }
        }
    }

    override fun onViewBound() {
        with(binding) {
            // Starts with the progress bar shown and the web view hidden.
            webView.isVisible = false
            loading.isVisible = true
            webView.settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
            }
            webView.isHorizontalScrollBarEnabled = false
            webView.isVerticalScrollBarEnabled = false
            closeButton.setOnClickListener(::onBackClicked)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: each pause removes the callback that the preceding resume
        // registered.
        lifecycleScope.launch { unregisterNetworkCallback() }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch { registerNetworkCallback() }
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleEvent(WebStartEvent)
    }

    override fun onStop() {
        // Unlike onStart, the event is sent before the base class's onStop runs.
        viewModel.handleEvent(WebStopEvent)
        super.onStop()
    }

    override fun onThemeChanged() {
        binding.apply {
            // Only these two views take the theme change.
            mockText.onThemeChanged()
            closeButton.onThemeChanged()
        }
    }

    companion object{
        const val DEFAULT_POSITION = 0
    }
}
