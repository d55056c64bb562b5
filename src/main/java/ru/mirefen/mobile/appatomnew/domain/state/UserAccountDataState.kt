/*
 * One piece of user account data: a token string, a numeric user id, or a phone string.
 */
package ru.mirefen.mobile.appatomnew.domain.state

sealed class UserAccountDataState {
    data class Token(val token: String) : UserAccountDataState()
    data class UserId(val userId: Long) : UserAccountDataState()
    data class Phone(val phone: String) : UserAccountDataState()
}
