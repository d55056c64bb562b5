package payment.spay

/**
 * Представляет состояние, когда бандл для создания OTP не был найден.
 *
 * @property description Описание ошибки.
 * @property phone Номер телефона.
 */
data class CreateOtpBundleNotFoundError(
    val description: Amount,
    override val phone: String,
) : ConfirmCodeBase(phone = phone)
