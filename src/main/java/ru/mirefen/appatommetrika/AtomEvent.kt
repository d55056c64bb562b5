/*
 * Lists analytics event identifiers for authentication, registration, appeal and error cases, each
 * paired with a string kept in a private value.
 */
package ru.mirefen.appatommetrika

enum class AtomEvent(private val value: String) {
    ANDROID_AUTH("android_auth"),
    ANDROID_RESET_PASSWORD("android_reset_password"),
    ANDROID_AUTH_SCREEN("android_auth_screen"),
    ANDROID_REGISTRATION_SCREEN("android_registration_screen"),
    ANDROID_INVALID_CREDENTIALS("android_invalid_credentials"),
    ANDROID_TOKEN_D_INVALID_TOKEN("android_invalid_token"),
    ANDROID_AUTH_ERROR("android_auth_error"),
    ANDROID_INVALID_PASS("android_invalid_pass"),
    ANDROID_INVALID_EMAIL("android_invalid_email"),
    ANDROID_USER_ALREADY_EXIST("android_user_already_exist"),
    ANDROID_INVALID_REGISTRATION("android_invalid_registration"),
    ANDROID_INVALID_PARAMS("android_invalid_params"),
    /**
     * The stored string and the constant name differ here and on several other entries, so
     * renaming a constant leaves its string unchanged.
     */
    ANDROID_BAD_NOT_FOUND("android_token_not_found"),
    ANDROIPHONE_REQUEST("android_bad_phone_request"),
    ANDROID_INVALID_CODE_CREDENTIALS("android_invalid_code_credentials"),
    ANDROID_APPEAL_SEND("android_appeal_send"),
    ANDROID_ERROR("android_error");
}
