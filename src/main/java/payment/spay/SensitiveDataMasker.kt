package payment.spay

/**
 * Masks the values of sensitive keys in logged request text.
 */
class SensitiveDataMasker(val loggingContract: SensitiveLogger) : HttpLogger {

    companion object {
        private val sensitiveKeys =
            listOf("authCode", "clientId", "dynatraceApplicationId", "client_id")

        fun maskSensitive(text: String): String {
            var result = text
            sensitiveKeys.forEach { key ->
                // Replaces the key and everything up to the next '&', ',' or '}' (kept) or the end
                // of the text with a masked entry
                val regex = Regex(""""?$key"?.*?(?=[&,}]|$)""")
                result = regex.replace(result, "\"$key\":\"***\"")
            }
            return result
        }
    }

}
