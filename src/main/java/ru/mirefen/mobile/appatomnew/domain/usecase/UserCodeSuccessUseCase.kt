package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository

/**
 * UseCase для подтверждения кода, отправленного пользователю
 */
class UserCodeSuccessUseCase @Inject constructor(
    private val authRepository: AuthRepository
) {
    /**
     * Подтверждает код, отправленный пользователю
     * @param login Логин пользователя
     * @param newPassword Новый пароль
     * @param phoneNumber Номер телефона
     * @param code Код подтверждения
     * @return Результат подтверждения кода
     */
    suspend operator fun invoke(
        login: String, 
        newPassword: String, 
        phoneNumber: String, 
        code: String
    ) = authRepository.userCodeSuccess(login, newPassword, phoneNumber, code)
}
