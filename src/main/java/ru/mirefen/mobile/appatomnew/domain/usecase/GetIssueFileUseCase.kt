package ru.mirefen.mobile.appatomnew.domain.usecase

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.domain.repository.AccountRepository

class GetIssueFileUseCase @Inject constructor(private val repository: AccountRepository) {
    /**
     * The Boolean flag is required, unlike the nullable strings, and all three go to
     * getIssueFile.
     */
    suspend fun execute(token: String, isReply: Boolean, id: String) = repository.getIssueFile(token, isReply, id)
}
