/*
 * Fetches the Firebase Cloud Messaging registration token, but only when Google Play services
 * report success on this device. getToken checks availability first and returns without calling
 * back if the check fails. requestToken then asks FirebaseMessaging asynchronously and calls back
 * when the task completes. Failures are logged with their exception and passed to an error
 * callback. getToken supplies an empty error callback, so its callers only ever hear of success.
 */
package ru.mirefen.mobile.appatomnew

import android.content.Context
import android.util.Log
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging

object FcmManager {
    private const val TAG = "FcmManager"

    fun getToken(context: Context, onSuccess: (tokenFcm: String) -> Unit) {
        if (!isPlayServicesAvailable(context))
            return

        requestToken(onSuccess = {
            onSuccess.invoke(it)
        }, onError = {
        })
    }

    private fun requestToken(onSuccess: (tokenFcm: String) -> Unit, onError: (error: Exception?) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e(TAG, "Fetching FCM registration token failed", task.exception)
                onError(task.exception)
                return@addOnCompleteListener
            }

            val newTokenFcm = task.result
            Log.d(TAG, "Token = '$newTokenFcm'")
            // A null result is passed on as an empty string, so onSuccess never receives null.
            onSuccess(newTokenFcm ?: "")
        }
    }

    fun isPlayServicesAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        Log.d("FCM", "Play Services status = $status")
        return status == ConnectionResult.SUCCESS
    }
}
