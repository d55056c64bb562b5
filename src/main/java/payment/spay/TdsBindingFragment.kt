/*
 * Fragment that shows URLs from TdsViewModel.urlState in a web view and watches network
 * availability while resumed. onViewBound configures the web view and wires the close button to
 * the view model. onViewInflated passes each non-null URL to loadUrl, which appends a return
 * domain and attaches a new client. A network callback is requested on every resume and released
 * on pause through the shared networkCallback field.
 */
package payment.spay

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

import spay.sdk.R
import spay.sdk.view.SPayMaterialButton

internal class TdsBindingFragment : BaseBindingFragment2<TdsViewModel, TdsBinding>() {

  companion object {
    const val initialValue: Int = 0

    /**
     * Sends TdsCloseClicked to the view model; the tapped view is ignored.
     */
    fun onCloseClicked(
      fragment: TdsBindingFragment,
      view: View
    ) {
      fragment.viewModel.handleEvent(TdsCloseClicked)
    }
  }

  /**
   * Set only by registerNetworkCallback; onPause checks that it is initialized before
   * unregistering it.
   */
  lateinit var networkCallback: NetworkCallback

  override fun injectDependencies() {
  }

  override fun getViewModelClass(): Class<TdsViewModel> = TdsViewModel::class.java

  override fun createBinding(): TdsBinding {
    val view = layoutInflater.inflate(R.layout.spay_layout_tds_binding_web_view, null, false)
    // id always holds the last ID looked up, so the exception names the first missing view; for
    // example, a missing web view reports spay_tds_binding_wv.
    var id = R.id.spay_tds_binding_loading
    val loading = ViewBindings.findChildViewById<ProgressBar>(view, id)
    if (loading != null) {
      id = R.id.spay_tds_binding_wv
      val webView = ViewBindings.findChildViewById<WebView>(view, id)
      if (webView != null) {
        id = R.id.spay_tds_mb_close
        val closeButton = ViewBindings.findChildViewById<SPayMaterialButton>(view, id)
        if (closeButton != null) {
          return TdsBinding(view as ConstraintLayout, loading, webView, closeButton)
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onViewBound() {
    binding.spayTdsBindingWv.settings.run {
      javaScriptEnabled = true
      allowFileAccess = true
      domStorageEnabled = true
    }
    binding.spayTdsBindingWv.isHorizontalScrollBarEnabled = false
    binding.spayTdsBindingWv.isVerticalScrollBarEnabled = false
    binding.spayTdsMbClose.setOnClickListener { view ->
      onCloseClicked(this, view)
    }
  }

  override fun onViewInflated() {
    val flow = viewModel.urlState.filterNotNull()
    val state = Lifecycle.State.CREATED
    viewLifecycleOwner.lifecycleScope.launch {
      // Collection restarts each time the view lifecycle reaches CREATED and stops when it drops
      // below that state, so URLs are gathered for the whole life of the view.
      viewLifecycleOwner.repeatOnLifecycle(state) {
        flow.collect { url ->
          loadUrl(url)
        }
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Registers a fresh callback on each resume, paired with the unregister call in onPause.
    lifecycleScope.launch {
      registerNetworkCallback(this@TdsBindingFragment)
    }
  }

  override fun onPause() {
    super.onPause()
    // Handles a pause that arrives before any registration has set the field.
    if (::networkCallback.isInitialized) {
      val connectivityManager =
        ContextCompat.getSystemService(requireContext(), ConnectivityManager::class.java) as ConnectivityManager
      connectivityManager.unregisterNetworkCallback(networkCallback)
    }
  }

  override fun onThemeChanged() {
    binding.spayTdsMbClose.onThemeChanged()
  }

  fun loadUrl(url: String) {
    val redirectDomain = when (SdkEnvironment.currentServer) {
      ServerType.PROD_SERVER -> "pay.example"
      else -> "ift.pay.example"
    }
    // The parameter is joined with &, so url is expected to already contain a query string.
    val fullUrl = "$url&returnDomain=$redirectDomain"
    SPayLogger.log(2, "loadUrl $fullUrl", "TDsBinding")
    binding.run {
      // The web view is hidden and the progress bar shown before loading, and a new
      // TdsWebViewClient is attached on every load.
      spayTdsBindingWv.visibility = View.INVISIBLE
      spayTdsBindingLoading.visibility = View.VISIBLE
      spayTdsBindingWv.webViewClient = TdsWebViewClient(this@TdsBindingFragment, TdsPageListener(this@TdsBindingFragment))
      spayTdsBindingWv.loadUrl(fullUrl)
    }
  }

  fun registerNetworkCallback(fragment: TdsBindingFragment) {
    // Each call replaces the stored callback, so onPause unregisters only the most recent one.
    fragment.networkCallback = NetworkCallback(fragment)
    // Requests a network with internet capability over Wi-Fi, cellular or Bluetooth transport.
    val request = NetworkRequest.Builder()
      .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
      .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
      .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
      .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
      .build()
    val connectivityManager =
      ContextCompat.getSystemService(fragment.requireContext(), ConnectivityManager::class.java) as ConnectivityManager
    connectivityManager.requestNetwork(request, fragment.networkCallback)
  }
}
