/*
 * Wraps the remote API's authentication, registration, code and account-binding calls and turns
 * each response into a DataResponseResult or DataListResponseResult. Each method builds a request
 * object and awaits the suspend API call, then branches on isSuccess. On success it sets the
 * result flag and copies or maps the payload. On failure it takes the error code and text from an
 * HttpException through applyDataError or applyListError, and failures of any other kind end in
 * showBaseError. The class holds no state besides the injected service, so the calls need no fixed
 * order.
 */
package ru.mirefen.mobile.appatomnew.data.repository

import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.core.result.HttpException
import ru.mirefen.mobile.appatomnew.core.result.asFailure
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.core.result.isSuccess
import ru.mirefen.mobile.appatomnew.data.mapper.toLsListItems
import ru.mirefen.mobile.appatomnew.data.mapper.toSData
import ru.mirefen.mobile.appatomnew.data.models.BooleanAndTextMessageDto
import ru.mirefen.mobile.appatomnew.data.models.CodeConfirmRequest
import ru.mirefen.mobile.appatomnew.data.models.CodeSendRequest
import ru.mirefen.mobile.appatomnew.data.models.CodeSuccessRequest
import ru.mirefen.mobile.appatomnew.data.models.SignupSaltRequest
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.remote.AtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.RequestV2
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountBindLsRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountNumberRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.Credentials
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.UserConfirmEmailRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.UserConfirmSmsRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.UserRegistrationRequest
import ru.mirefen.mobile.appatomnew.data.models.AuthToken
import ru.mirefen.mobile.appatomnew.domain.entity.LsListItem
import ru.mirefen.mobile.appatomnew.domain.entity.SData
import ru.mirefen.mobile.appatomnew.domain.repository.AuthRepository
import ru.mirefen.mobile.appatomnew.presentation.passwordforgot.PasswordResetMethods

/**
 * The API service is the only dependency and comes in through constructor injection; every public
 * call is a suspend function, so it must run inside a coroutine.
 */
class AuthRepositoryImpl @Inject constructor(
    private val apiService: AtomApiService
) : AuthRepository {

    // Fills the result with the HTTP error, falling back to a generic message for a blank status text
    private fun <T> DataResponseResult<T>.applyDataError(error: HttpException) {
        this.result = false
        this.data = null
        this.errorCode = error.statusCode
        // A null status message gets the same fallback as a blank one, so errorText is never null
        // after this call; a message such as "Not Found" is kept unchanged.
        this.errorText = error.statusMessage?.takeIf { it.isNotBlank() } ?: "На сервере возникли неполадки, но скоро мы все исправим. Пожалуйста, попробуйте позднее"
    }

    /**
     * List counterpart of applyDataError: it clears the success flag and puts an empty ArrayList
     * rather than null into data, so callers can iterate without a null check.
     */
    private fun <T> DataListResponseResult<T>.applyListError(error: HttpException) {
        this.success = false
        this.data = ArrayList()
        this.errorCode = error.statusCode
        this.errorText = error.statusMessage?.takeIf { it.isNotBlank() } ?: "На сервере возникли неполадки, но скоро мы все исправим. Пожалуйста, попробуйте позднее"
    }

    override suspend fun removeLs(
        token: String,
        lsNumber: String
    ): DataResponseResult<TextMessageDto?> {
        // Failures of every kind go straight to showBaseError here, without reading an
        // HttpException status.
        val response = apiService.removeLs(token, AccountNumberRequest(lsNumber))
        val result = DataResponseResult<TextMessageDto?>()
        if (response.isSuccess()) {
            result.result = true
            // The message comes from the body's data field and may be null even when result is
            // true.
            result.data = response.asSuccess().value.data
        } else {
            result.showBaseError()
        }
        return result
    }

    override suspend fun userAuth(
        login: String,
        password: String
    ): DataResponseResult<AuthToken?> {
        val response = apiService.auth(Credentials(login, password))
        val result = DataResponseResult<AuthToken?>()
        if (response.isSuccess()) {
            result.result = true
            // The token is copied from the body's data field as is, so it can be null on a
            // successful call.
            result.data = response.asSuccess().value.data
        } else {
            // If the failure is not an HttpException, the cast throws; runCatching catches that
            // and onFailure falls back to showBaseError. The same pattern recurs in the methods
            // below.
            runCatching { result.applyDataError(response.asFailure().error as HttpException) }
                .onFailure { result.showBaseError() }
        }
        return result
    }

    override suspend fun userCodeConfirm(
        phone: String,
        code: String
    ): DataResponseResult<TextMessageDto?> {
        val response = apiService.userCodeConfirm(
            CodeConfirmRequest(phone = phone, code = code)
        )
        val result = DataResponseResult<TextMessageDto?>()
        if (response.isSuccess()) {
            // A missing data object or message becomes an empty string, so data is always a
            // non-null TextMessageDto on success.
            val payload = response.asSuccess().value.data?.message.orEmpty()
            result.result = true
            result.data = TextMessageDto(payload)
        } else {
            runCatching { result.applyDataError(response.asFailure().error as HttpException) }
                .onFailure { result.showBaseError() }
        }
        return result
    }

    override suspend fun bindLs(
        token: String,
        lsNumber: String,
        balanceOrSurname: String,
        lsName: String,
        skipConfirm: Boolean
    ): DataResponseResult<TextMessageDto?> {
        // The balance-or-surname value is always sent in the amount field.
        val response = apiService.bindLs(
            token,
            AccountBindLsRequest(
                lsNumber = lsNumber,
                balanceOrSurname = balanceOrSurname,
                lsName = lsName,
                skipConfirm = skipConfirm
            )
        )
        val result = DataResponseResult<TextMessageDto?>()
        // Unlike most methods here, a transport success is not enough: the body's own result flag
        // decides, and a false flag copies the server's error code and text into the result.
        if (response.isSuccess()) {
            val payload = response.asSuccess().value
            result.result = payload.result
            if (payload.result) {
                result.data = TextMessageDto(payload.data?.message.orEmpty())
            } else {
                result.errorCode = payload.errorCode
                result.errorText = payload.errorText
            }
        } else {
            val error = response.asFailure().error
            // An explicit type check replaces the cast inside runCatching, with the same outcome:
            // HTTP errors get their status, anything else the base error.
            if (error is HttpException) {
                result.applyDataError(error)
            } else {
                result.showBaseError()
            }
        }
        return result
    }

    override suspend fun registerUser(
        login: String,
        password: String,
        email: String,
        code: String
    ): DataResponseResult<BooleanAndTextMessageDto?> {
        // osType and version are left at the request's defaults, android and 6.6.0.
        val response = apiService.register(
            UserRegistrationRequest(login, password, email, code)
        )
        val result = DataResponseResult<BooleanAndTextMessageDto?>()
        if (response.isSuccess()) {
            // The server may omit the body. isMail then stays null, and the message falls back to
            // the e-mail notice.
            val data = response.asSuccess().value.data
            result.result = true
            result.data = BooleanAndTextMessageDto(
                isMail = data?.isMail,
                message = data?.message ?: "Код подтверждения отправлен на ЭЛЕКТРОННУЮ ПОЧТУ"
            )
        } else {
            runCatching { result.applyDataError(response.asFailure().error as HttpException) }
                .onFailure { result.showBaseError() }
        }
        return result
    }

    override suspend fun confirmRegistration(
        login: String,
        password: String,
        email: String,
        isEmail: Boolean,
        code: String
    ): DataResponseResult<AuthToken?> {
        // isEmail false selects the SMS confirmation endpoint and true the e-mail one; both
        // requests carry the same four values and both answer with a token.
        val response = if (!isEmail) {
            apiService.confirmRegistrationSms(
                UserConfirmSmsRequest(login, password, email, code)
            )
        } else {
            apiService.confirmRegistrationEmail(
                UserConfirmEmailRequest(login, password, email, code)
            )
        }
        val result = DataResponseResult<AuthToken?>()
        if (response.isSuccess()) {
            result.result = true
            result.data = response.asSuccess().value.data
        } else {
            runCatching { result.applyDataError(response.asFailure().error as HttpException) }
                .onFailure { result.showBaseError() }
        }
        return result
    }

    override suspend fun userCodeSend(
        methods: PasswordResetMethods,
        phoneMail: String,
        code: String
    ): DataResponseResult<TextMessageDto?> {
        // The when is used as an expression over both enum values, so it needs no else branch, and
        // adding another value to the enum stops this from compiling until it is handled.
        val response = when (methods) {
            // For EMAIL the method is sent as its lowercased enum name, so EMAIL becomes email,
            // and the code is left null.
            PasswordResetMethods.EMAIL -> apiService.userCodeSend(
                CodeSendRequest(methods.name.lowercase(), phoneMail, code = null)
            )

            // For SMS no method name is sent, only the phone or mail value and the code.
            PasswordResetMethods.SMS -> apiService.userCodeSend(
                CodeSendRequest(null, phoneMail, code = code)
            )
        }
        val result = DataResponseResult<TextMessageDto?>()
        if (response.isSuccess()) {
            result.result = true
            // Here the message is read from the top level of the body, not from data; a null
            // message becomes an empty string.
            result.data = TextMessageDto(response.asSuccess().value.message ?: "")
        } else {
            runCatching { result.applyDataError(response.asFailure().error as HttpException) }
                .onFailure { result.showBaseError() }
        }
        return result
    }

    override suspend fun userCodeSuccess(
        phone: String,
        code: String,
        password1: String,
        password2: String
    ): DataResponseResult<AuthToken?> {
        // Both password values are passed on unchanged, without being compared here.
        val response = apiService.userCodeSuccess(
            CodeSuccessRequest(
                phone = phone,
                code = code,
                password1 = password1,
                password2 = password2
            )
        )
        val result = DataResponseResult<AuthToken?>()
        if (response.isSuccess()) {
            result.result = true
            result.data = response.asSuccess().value.data
        } else {
            runCatching { result.applyDataError(response.asFailure().error as HttpException) }
                .onFailure { result.showBaseError() }
        }
        return result
    }

    override suspend fun getSignupSaltCode(phone: String): DataResponseResult<SData?> {
        val response = apiService.getSignupSaltCode(SignupSaltRequest(phone))
        val result = DataResponseResult<SData?>()
        if (response.isSuccess()) {
            result.result = true
            // The body's data is mapped to the domain SData with toSData; if the body has no data,
            // the result stays successful with null data.
            result.data = response.asSuccess().value.data?.toSData()
        } else {
            runCatching { result.applyDataError(response.asFailure().error as HttpException) }
                .onFailure { result.showBaseError() }
        }
        return result
    }

    override suspend fun getLsList(token: String): DataListResponseResult<LsListItem> {
        val response = apiService.getLsList(token, RequestV2())
        val result = DataListResponseResult<LsListItem>()
        if (response.isSuccess()) {
            val payload = response.asSuccess().value
            // A false result flag in the body still yields success with an empty list, so callers
            // see no error in that case; a true flag with no data also gives an empty list.
            if (payload.result) {
                result.success = true
                result.data = payload.data?.toLsListItems() ?: ArrayList()
            } else {
                result.success = true
                result.data = ArrayList()
            }
        } else {
            // Uses the list helper, so a failed call also ends with an empty list rather than null
            // data.
            runCatching { result.applyListError(response.asFailure().error as HttpException) }
                .onFailure { result.showBaseError() }
        }
        return result
    }

    /**
     * Declared without override, so it is reachable only through the concrete class, not through
     * AuthRepository. On success only the flag is set and nothing from the body is copied.
     */
    suspend fun androidAuth(token: String): DataResponseResult<Any?> {
        val response = apiService.androidAuth(token)
        val result = DataResponseResult<Any?>()
        if (response.isSuccess()) {
            result.result = true
        } else {
            result.showBaseError()
        }
        return result
    }
}


private val nonDigitRegex = Regex("[^\\d]")
