/*
 * Adapts RedirectLauncher to a (String) -> Unit function, passing each URL straight through.
 */
package payment.spay

internal class StringCallbackAdapter(private val callback: RedirectLauncher) : (String) -> Unit {
    override fun invoke(url: String) {
        callback.invoke(url)
    }
}
