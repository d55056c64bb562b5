/*
 * Code length comes from the style and throws when no style is set.
 */
package ru.mirefen.appconfirmationview

internal val ConfirmationView.codeLength: Int get() = style!!.codeLength
