package ru.mirefen.mobile.appatomnew.data.local

/**
 * Checks a phone number typed through the phone mask: it is valid when it holds the 11 digits of a
 * Russian number ("+7 (900) 123-45-67").
 */
fun interface PhoneValidator {
    fun isValid(phone: String): Boolean
}

fun phoneValidator(): PhoneValidator = PhoneValidator { phone -> phone.count { it.isDigit() } == 11 }
