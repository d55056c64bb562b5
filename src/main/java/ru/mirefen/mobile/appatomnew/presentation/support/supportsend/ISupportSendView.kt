/*
 * Operations of the support-send screen: sending a request directly or as a typed form, NoAuth
 * versions taking SupportFeedbackNoAuthRequest, and refreshing or reloading from the API.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import ru.mirefen.mobile.appatomnew.data.remote.model.Support

interface ISupportSendView {
    fun send(request: Support.SupportFeedbackRequest)
    fun sendForm(request: Support.SupportFeedbackRequest, type: String)
    fun sendNoAuth(request: Support.SupportFeedbackNoAuthRequest)
    fun sendFormNoAuth(request: Support.SupportFeedbackNoAuthRequest)
    fun refresh()
    fun updateFromApi()
    fun updateFromApiNoAuth()
}
