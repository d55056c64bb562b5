package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class CheckNotificationStatusUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * checkNotificationStatus receives id, paymentMethod and phone positionally, so their order must stay
     * as declared.
     */
    suspend fun checkNotificationStatus(
        id: String,
        paymentMethod: String,
        phone: String
    ) = repository.checkNotificationStatus(id, paymentMethod, phone)
}
