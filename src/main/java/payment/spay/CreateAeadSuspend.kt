/*
 * Builds the streaming AEAD and stores it in TinkStreamingAead.streamingAead, resetting the keys
 * and building again if the first build throws.
 */
package payment.spay

import android.content.Context

internal fun createAeadSuspend(context: Context) {
    return try {
        TinkStreamingAead.buildAead(context)
    } catch (e: Exception) {
        SdkLogger.log("TinkStreamingAead::createAead catch error $e", level = LogLevel.ERROR)
        // The retry runs outside the try, so a second failure reaches the caller.
        TinkStreamingAead.resetKeys(context)
        TinkStreamingAead.buildAead(context)
    }.let {
        TinkStreamingAead.streamingAead = it
    }
}
