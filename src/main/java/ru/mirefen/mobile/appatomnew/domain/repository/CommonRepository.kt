package ru.mirefen.mobile.appatomnew.domain.repository

/**
 * Only submitForm and uploadFile take a token, and every other lookup here is called without one.
 * Results are Any?, so the caller checks them.
 */
interface CommonRepository {
    /**
     * fieldsJson and filesJson are passed as already serialized strings. uploadFile likewise takes
     * the file content as a base64 string.
     */
    suspend fun submitForm(token: String, formId: String, fieldsJson: String, filesJson: String): Any?
    suspend fun getDictionary(type: String, lastUpdated: String): Any?
    suspend fun uploadFile(token: String, accountId: String, fileName: String, base64: String): Any?
    suspend fun getAppConfig(): Any?
    suspend fun getTariffs(
        category: String,
        region: String,
        addressId: String
    ): Any?

    suspend fun getOffices(cityId: String, category: String): Any?

    suspend fun getBranches(): Any?
    suspend fun getBranchList(city: String, category: String): Any?
    suspend fun getBanners(category: String, type: String): Any?
    suspend fun getContacts(region: String): Any?
    suspend fun sendFeedback(
        accountId: String,
        type: String,
        name: String,
        email: String,
        phone: String,
        message: String
    ): Any?

    suspend fun getNews(category: String, dateFrom: String): Any?
    suspend fun getPolls(login: String): Any?
    suspend fun getFaq(category: String): Any?

    suspend fun getRecordsList(date: String, deviceId: String): Any?
}
