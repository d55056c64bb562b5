package payment.spay

/**
 * Подтверждение одноразовым паролем по номеру телефона
 * [phone] тел.
 */
data class OneTimePassword(
    val phone: String
) :
    BaseProviderHolder()
