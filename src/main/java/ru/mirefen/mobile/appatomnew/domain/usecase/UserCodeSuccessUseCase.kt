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
     * @param phone Номер телефона
     * @param code Код подтверждения
     * @param password1 Новый пароль
     * @param password2 Повтор нового пароля
     * @return Результат подтверждения кода
     */
    suspend operator fun invoke(
        phone: String, 
        code: String, 
        password1: String, 
        password2: String
    ) = authRepository.userCodeSuccess(phone, code, password1, password2)
}
