/*
 * Data class over BaseDialogFragment that carries an SDK auth response body.
 */
package payment.spay

import spay.sdk.domain.model.response.SdkAuthResponseBody

internal data class HandleSdkAuthData(
    val sdkAuthResponseBody: SdkAuthResponseBody,
) : BaseDialogFragment()
