/*
 * Converts a transaction link response into UrlData, turning a null link into an empty string.
 */
@file:JvmName("PaymentHistoryKt")

package ru.mirefen.mobile.appatomnew.data.remote.model

import ru.mirefen.mobile.appatomnew.domain.entity.UrlData

internal fun PaymentHistory.TransactionLinkResponse.toUrlData(): UrlData = UrlData(link.orEmpty())
