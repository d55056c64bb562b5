/*
 * One attachment row: name and size as display text, plus the Support.SupportFile it stands for.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.data.remote.model.Support

data class FileAttachmentModel(
    val name: String,
    val size: String,
    val supportFile: Support.SupportFile
) : Item
