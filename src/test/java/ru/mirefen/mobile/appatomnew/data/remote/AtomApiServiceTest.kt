/*
 * Runs the API client from createAtomApiService against a fresh backend stub for each test. The
 * tests cover log-in, reading accounts, error results and sign-up. Each test starts the stub and
 * sets its base URL as a system property before the client is created; tearDown stops the stub and
 * clears the property. Successful calls are unwrapped with asSuccess, and failures are expected to
 * carry an HttpException holding a status code and a message.
 */
package ru.mirefen.mobile.appatomnew.data.remote

import backendstub.BackendStub
import backendstub.StubState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import ru.mirefen.mobile.appatomnew.core.result.Result
import ru.mirefen.mobile.appatomnew.core.result.asFailure
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.core.result.HttpException
import ru.mirefen.mobile.appatomnew.data.models.SignupSaltRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.AccountNumberRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.Credentials
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.UserConfirmSmsRequest
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.UserRegistrationRequest
import ru.mirefen.mobile.appatomnew.domain.entity.SData
import ru.mirefen.mobile.appatomnew.domain.ext.digestDataCode
import java.net.URL

/** The app's AtomApiService and Result call adapter against the local backend stub. */
class AtomApiServiceTest {

    private lateinit var stub: BackendStub
    private lateinit var api: AtomApiService

    @Before
    fun setUp() {
        stub = BackendStub().start()
        // This is set before createAtomApiService, so the client built on the next line targets
        // this stub.
        System.setProperty(API_BASE_URL_PROPERTY, stub.baseUrl)
        api = createAtomApiService()
    }

    @After
    fun tearDown() {
        stub.stop()
        System.clearProperty(API_BASE_URL_PROPERTY)
    }

    /**
     * Defaults to the seed user's password. The !! makes a null response from auth fail the test
     * at once.
     */
    private fun login(password: String = StubState.SEED_PASSWORD) = runBlocking {
        api.auth(Credentials(StubState.SEED_LOGIN, password))!!
    }

    /**
     * The cast fails the test when the failure's error is not an HttpException.
     */
    private fun httpError(result: Result<*>?) = result!!.asFailure().error as HttpException

    @Test
    fun loginGivesTokenThatOpensAccounts() = runBlocking {
        val token = login().asSuccess().value.data!!.token!!
        val accounts = api.getAccounts(token, RequestV2())!!.asSuccess().value.data!!
        assertEquals(listOf("1001234567"), accounts.map { it.billingObjectNumber })
        assertEquals("1", accounts.single().mainLs)
        val details = api.getAccountDetails(token, "1001234567", AccountNumberRequest("1001234567")).asSuccess().value.data!!
        assertEquals("1001234567", details.ls)
        assertEquals(353_760, details.balans)
    }

    @Test
    fun wrongPasswordAndExpiredTokenAreHttpErrors() = runBlocking {
        val wrong = httpError(login("wrong"))
        assertEquals(403, wrong.statusCode)
        assertEquals("Неверный логин или пароль", wrong.statusMessage)

        val token = login().asSuccess().value.data!!.token!!
        // Moving the stub's clock one millisecond past the token lifetime makes the token just
        // issued count as expired, so the same request now gets 401.
        stub.state.clockOffsetMillis = stub.state.tokenTtlMillis + 1
        assertEquals(401, httpError(api.getAccounts(token, RequestV2())).statusCode)
        // An empty token is refused with the same 401.
        assertEquals(401, httpError(api.getAccounts("", RequestV2())).statusCode)
    }

    @Test
    fun signupNeedsTheSaltDigestAndTheSmsCode() = runBlocking {
        val phone = "79005550011"
        val salt = api.getSignupSaltCode(SignupSaltRequest(phone)).asSuccess().value.data!!.code
        // A fixed value that is not the salt's digest is refused. The status is 1002, a code
        // outside the HTTP range, carried in statusCode.
        val refused = api.register(UserRegistrationRequest(phone, "newpass1", "", "bm90LWEtZGlnZXN0"))
        assertEquals(1002, httpError(refused).statusCode)
        // The digest of the salt issued just above lets the same registration through.
        api.register(UserRegistrationRequest(phone, "newpass1", "", SData(salt).digestDataCode())).asSuccess()
        // Takes the SMS code from the stub's debug endpoint by cutting the text between "code":"
        // and the next quote, with no JSON parser. This depends on the field being spelled exactly
        // that way.
        val sms = URL("${stub.baseUrl}debug/codes?login=$phone").readText().substringAfter("\"code\":\"").substringBefore('"')
        val token = api.confirmRegistrationSms(UserConfirmSmsRequest(phone, "newpass1", "", sms)).asSuccess().value.data!!.token!!
        // the new user's phone owns a billing account, which is offered for binding, not bound
        assertEquals(emptyList<String>(), api.getAccounts(token, RequestV2())!!.asSuccess().value.data!!.map { it.billingObjectNumber })
    }
}
