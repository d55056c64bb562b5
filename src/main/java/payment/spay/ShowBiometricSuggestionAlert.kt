/*
 * Carries a BiometricSuggestionModel as an alert event with value semantics: two instances are
 * equal exactly when their models are equal, and hashCode delegates to the model so hashing agrees
 * with equals.
 */
package payment.spay

import spay.sdk.domain.model.BiometricSuggestionModel

public class ShowBiometricSuggestionAlert(
    val biometricSuggestionModel: BiometricSuggestionModel,
) : BaseProviderHolderD3() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowBiometricSuggestionAlert) return false

        if (biometricSuggestionModel != other.biometricSuggestionModel) return false

        return true
    }

    override fun hashCode(): Int {
        return biometricSuggestionModel.hashCode()
    }

    override fun toString(): String {
        return "ShowBiometricSuggestionAlert(biometricSuggestionModel=$biometricSuggestionModel)"
    }
}
