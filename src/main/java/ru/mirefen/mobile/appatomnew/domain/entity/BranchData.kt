/*
 * Holds one office's id, name and address as a Parcelable list item for the fingerprint adapter.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

@Parcelize
data class BranchData(
    val officeId: String,
    val name: String,
    val address: String
) : Item, Parcelable
