/*
 * Runs a support feedback form in two variants: one request type with a branch check and one
 * without. Each send validates the request, reports every field flag to the view on the main
 * dispatcher, and only then starts a launcher coroutine. The shared loading flag is set before
 * that launch and makes the reload methods return early. Results reach observers through result as
 * SupportSendViewUiState cases, and errors through messages. setSupportMode should run before
 * refresh, because the mode starts empty.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.mirefen.mobile.appatomnew.core.extension.isValidEmail
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.data.remote.model.Support
import ru.mirefen.mobile.appatomnew.domain.common.BaseViewModel
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.QuestionTheme
import ru.mirefen.mobile.appatomnew.domain.entity.SupportSendModel
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAccountDetailsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetAuthTokenUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetBranchesUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetProfileUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSupportQuestionsNoAuthUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.GetSupportQuestionsUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SendSupportFeedbackNoAuthUseCase
import ru.mirefen.mobile.appatomnew.domain.usecase.SendSupportFeedbackUseCase
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel
import ru.mirefen.mobile.appatomnew.presentation.support.SupportViewModel

/**
 * The use cases are internal rather than private, so code in the same module that receives this
 * view model can reach them.
 */
class SupportSendViewModel @Inject constructor(
	private val accountsModel: AccountsModel,
	internal val getAuthTokenUseCase: GetAuthTokenUseCase,
	internal val getSupportQuestionsUseCase: GetSupportQuestionsUseCase,
	internal val getAccountInfoUseCase: GetAccountDetailsUseCase,
	internal val getProfileUseCase: GetProfileUseCase,
	internal val sendSupportFeedbackUseCase: SendSupportFeedbackUseCase,
	internal val getSupportQuestionsNoAuthUseCase: GetSupportQuestionsNoAuthUseCase,
	internal val sendSupportFeedbackNoAuthUseCase: SendSupportFeedbackNoAuthUseCase,
	internal val getBranchesUseCase: GetBranchesUseCase,
) : BaseViewModel(), ISupportSendView {

	// --- Состояние из VM
	private var supportViewModel: SupportViewModel? = null

	/**
	 * Holds the screen-level view model; it stays null until this is called.
	 */
	fun setSupportViewModel(viewModel: SupportViewModel) {
		this.supportViewModel = viewModel
	}

	// --- Данные телефона/режима
	internal var accountPhone = accountsModel.selectedAccountNumber

	fun setAccountPhone(phone: String?) {
		// A null or empty phone keeps the previous value, so setAccountPhone("") leaves
		// selectedAccountNumber in place.
		if (!phone.isNullOrEmpty()) accountPhone = phone
	}

	// --- Мэппер филиалов с «плейсхолдером»
	internal fun withBranchPlaceholder(branches: List<BranchData>): MutableList<BranchData> =
		mutableListOf(
			BranchData(
				"",
				"Выберите филиал",
				""
			)
		).apply { addAll(branches) }

	// --- Валидации
	private fun validation(request: Support.SupportFeedbackRequest): Boolean {
		// Every check runs even after one fails, so the view learns about all bad fields at once
		// rather than the first one only.
		var result = true
		// A phone shorter than 18 characters fails.
		val phoneError = request.phone.length < 18
		if (phoneError) result = false

		val emailError = !request.email.isValidEmail()
		if (emailError) result = false

		// TextUtils.isEmpty only rejects an empty string, so a name of spaces passes.
		val fullNameError = TextUtils.isEmpty(request.fullName)
		if (fullNameError) result = false

		val addressError = TextUtils.isEmpty(request.address)
		if (addressError) result = false

		val messageError = TextUtils.isEmpty(request.message)
		if (messageError) result = false

		// The flags are posted from a launched coroutine, so this method returns its result before
		// the view is updated.
		viewModelScope.launch {
			withContext(Dispatchers.Main) {
				// The fifth flag is always false because this request type has no branch to check.
				validationUpdate(
					this@SupportSendViewModel,
					phoneError,
					emailError,
					fullNameError,
					addressError,
					false,
					messageError
				)
			}
		}
		return result
	}

	private fun validationNoAuth(request: Support.SupportFeedbackNoAuthRequest): Boolean {
		var result = true
		val phoneError = request.phone.length < 18
		if (phoneError) result = false

		val emailError = !request.email.isValidEmail()
		if (emailError) result = false

		val fullNameError = TextUtils.isEmpty(request.fullName)
		if (fullNameError) result = false

		val addressError = TextUtils.isEmpty(request.address)
		if (addressError) result = false

		// Unlike the other fields, the branch uses isBlank, so an id made only of whitespace also
		// fails.
		val branchError = request.branchId.isBlank()
		if (branchError) result = false

		val messageError = TextUtils.isEmpty(request.message)
		if (messageError) result = false

		viewModelScope.launch {
			withContext(Dispatchers.Main) {
				validationNoAuthUpdate(
					this@SupportSendViewModel,
					phoneError,
					emailError,
					fullNameError,
					addressError,
					branchError,
					messageError
				)
			}
		}
		return result
	}

	// --- Собственное состояние VM
	sealed class SupportSendViewUiState {
		/**
		 * One flag per form field; true marks that field as invalid.
		 */
		data class ValidationResult(
			val phoneError: Boolean,
			val emailError: Boolean,
			val fullNameError: Boolean,
			val addressError: Boolean,
			val branchError: Boolean,
			val messageError: Boolean
		) : SupportSendViewUiState()

		/**
		 * Carries the question themes together with the branch list for the pickers.
		 */
		data class Themes(val themes: List<QuestionTheme>, val branches: List<BranchData>) : SupportSendViewUiState()
		data class Result(val message: String) : SupportSendViewUiState()
		/**
		 * Carries the loaded form data as a single value.
		 */
		data class Data(val data: SupportSendModel) : SupportSendViewUiState()
	}

	val textDraft = SupportTextDraft()

	/**
	 * Internal so module code holding this view model can post states, while observers only get
	 * the read-only result.
	 */
	internal val mutableResult = MutableLiveData<Event<SupportSendViewUiState>>()
	val result: LiveData<Event<SupportSendViewUiState>> = mutableResult

	// --- Режим
	private var supportMode: String = ""

	/**
	 * True only for the exact string "auth"; the empty default counts as not auth.
	 */
	fun isAuthMode(): Boolean = supportMode == "auth"

	fun setSupportMode(mode: String) {
		this.supportMode = mode
	}

	// --- Действия VM
	override fun send(request: Support.SupportFeedbackRequest) {
		// Validation runs and posts its flags even when a send is already running.
		if (!validation(request)) return
		// A request that arrives while loading is set is not sent, so only an idle, valid request
		// reaches sendForm.
		if (loading) {
			viewModelScope.launch {
				withContext(Dispatchers.Main) { loading = true }
			}
		} else sendForm(request, supportMode)
	}

	override fun sendForm(request: Support.SupportFeedbackRequest, type: String) {
		// Set synchronously before the launch, so a second send, updateFromApi or
		// updateFromApiNoAuth made in the meantime sees it at once.
		loading = true
		viewModelScope.launch {
			// SendFormWork clears the flag and posts the result or the error.
			SendFormLauncher(request, this@SupportSendViewModel)()
		}
	}

	/**
	 * Same flow as sendForm, but the launcher gets the no-auth request and no mode string.
	 */
	override fun sendFormNoAuth(request: Support.SupportFeedbackNoAuthRequest) {
		loading = true
		viewModelScope.launch {
			SendFormNoAuthLauncher(request, this@SupportSendViewModel)()
		}
	}

	override fun sendNoAuth(request: Support.SupportFeedbackNoAuthRequest) {
		// Same gating as send, with the branch check added by validationNoAuth.
		if (!validationNoAuth(request)) return
		if (loading) {
			viewModelScope.launch {
				withContext(Dispatchers.Main) { loading = true }
			}
		} else sendFormNoAuth(request)
	}

	override fun refresh() {
		if (isAuthMode()) updateFromApiNoAuth() else updateFromApi()
	}

	override fun updateFromApi() {
		// Reloading is skipped while a send holds the loading flag.
		if (loading) return
		viewModelScope.launch {
			// Inside withContext, this is the CoroutineScope, so this call goes to the
			// one-argument form rather than back into this method.
			withContext(Dispatchers.Default) {
				// The themes, the account and the profile load together; the result is posted as
				// the Data state.
				updateFromApi(this)
			}
		}
	}

	override fun updateFromApiNoAuth() {
		if (loading) return
		viewModelScope.launch {
			withContext(Dispatchers.Default) {
				// This passes the view model itself rather than the coroutine scope, unlike the
				// authorized path.
				updateFromApiNoAuthLoad(this@SupportSendViewModel)
			}
		}
	}

	// --- Колбэки
	override fun showError(code: String?, message: String?) {
		// The send work runs off the main thread, so the error is posted.
		messages.postValue(Event(ErrorState.Failure(code, message)))
	}

}
