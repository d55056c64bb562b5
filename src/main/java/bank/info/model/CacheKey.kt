package bank.info.model

/**
 * One file under filesDir/sbp_sdk per key.
 */
enum class CacheKey(val fileName: String) {
    QR_BANKS("qr_banks.json"),
    SUB_BANKS("sub_banks.json"),
    QR_ETAG("qr_etag"),
    SUB_ETAG("sub_etag"),
    LAST_QR_SELECTED("last_qr_selected.json"),
    LAST_SUB_SELECTED("last_sub_selected.json"),
}
