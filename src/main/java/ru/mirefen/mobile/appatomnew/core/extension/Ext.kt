/*
 * Gathers small stateless extension helpers for views, context, package info, strings and
 * fragments. Each one wraps a single platform call with fixed flags or a fallback.
 */
package ru.mirefen.mobile.appatomnew.core.extension

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import ru.mirefen.mobile.appatomnew.core.ui.SafeClickListener

/**
 * Returns true only when the active network has Wi-Fi or cellular transport; no active network, no
 * capabilities, or only other transports give false.
 */
fun Context.isNetworkAvailable():Boolean{
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    connectivityManager.activeNetwork?.let {
        // The return inside these inline let blocks exits isNetworkAvailable itself, so reaching
        // the final line means nothing matched.
        connectivityManager.getNetworkCapabilities(it)?.let { network ->
            return network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }
    }
    return false
}

fun View.setViewEnabled(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * Compatibility wrapper for getPackageInfo across API levels
 *
 * @param packageName you'd use to identify your package
 * @param flags additional inf you'd like to query
 */
@Suppress("DEPRECATION")
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
    // API 33 added the PackageInfoFlags overload; older levels use the deprecated int form, which
    // the Suppress covers. An unknown package throws NameNotFoundException.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(flags.toLong())
        )!!
    } else {
        getPackageInfo(packageName, flags)!!
    }
}

// hide keyboard
fun View.hideKeyboard() {
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Needs the view's window token, so on a detached view the token is null and nothing is
    // hidden.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun TextInputEditText.hideKeyboardFrom() {
    val imm: InputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun String.isValidEmail(): Boolean = trim().isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(trim()).matches()

inline fun View.setSafeClickListener(crossinline onSafeClick: (View) -> Unit) {
    // Replaces any existing click listener; SafeClickListener decides when onSafeClick actually
    // runs.
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}

fun String.toSpanned(): Spanned {
    // This overload needs API 24 or higher.
    return Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
}

/**
 * A valid url opens as given; any other text is appended raw to searchPrefix. So "kotlin docs"
 * opens a search, and a null url does nothing.
 */
fun Fragment.openUrl(url: String?, searchPrefix: String? = "https://google.com/search?q="){
    url?.let {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, if(URLUtil.isValidUrl(url)) Uri.parse(url) else Uri.parse(searchPrefix+url)))
        } catch (e:Exception){
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://google.com/search?q=$url")))
        }
    }
}

fun View.setVisible(visible: Boolean) {
    // GONE also frees the view's layout space, unlike INVISIBLE.
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Property form of setVisible for the support screens: true shows the view, false makes it GONE.
 */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    // Its own JVM name, as setVisible(Boolean) above already takes the default one.
    @JvmName("setVisibleValue")
    set(value) = setVisible(value)

// Polls: a short toast shown from a fragment
fun showToast(fragment: Fragment, text: String) =
    android.widget.Toast.makeText(fragment.requireContext(), text, android.widget.Toast.LENGTH_SHORT).show()
