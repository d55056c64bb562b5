/*
 * Runs the activity's redirect handling and returns its result as Any?.
 */
package payment.spay

import spay.sdk.RedirectActivity

class RedirectActivityContinuation2(private val activity: RedirectActivity)
{
    suspend fun invokeSuspend(): Any? {
        return activity.handleRedirect()
    }

}
