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
     * @param phoneMail Телефон или почта, на которые отправляется код
     * @param code Код, вычисленный из соли (отправляется только при восстановлении по SMS)
     * @return Результат отправки кода
     */
    suspend operator fun invoke(
        method: PasswordResetMethods,
        phoneMail: String,
        code: String
    ) = authRepository.userCodeSend(method, phoneMail, code)
}
