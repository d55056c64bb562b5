package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordResetMethods

/**
 * UseCase для отправки кода пользователю
 */
class UserCodeSendUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * Отправляет код пользователю
     * @param method Метод восстановления пароля
     * @param login Логин пользователя
     * @param address Адрес получения кода
     * @return Результат отправки кода
     */
    suspend operator fun invoke(
        method: PasswordResetMethods,
        login: String,
        address: String
    ) = authRepository.userCodeSend(method, login, address)
}
