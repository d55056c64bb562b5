package payment.spay

/**
 * Loading state carrying a LoadingStatus; toString prints it as ShowLoading.
 */
data class ShowLoadingState(val loadingStatus: LoadingStatus) : StateReference() {
    override fun toString(): String = "ShowLoading(loadingStatus=$loadingStatus)"
}
