/*
 * Builds a PreferencesStoreHolder from the owner store's context on every invocation.
 */
package payment.spay

internal class AdapterFactory(private val owner: PreferencesStore) : () -> PreferencesStoreHolder {

    override fun invoke(): PreferencesStoreHolder {
        return PreferencesStoreHolder(owner.context)
    }
}
