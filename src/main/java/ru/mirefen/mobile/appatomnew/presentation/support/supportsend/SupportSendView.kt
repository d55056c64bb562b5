/*
 * Shows a support appeal form, fills or limits its fields from view model states, lets the user
 * attach files and sends the appeal as one of two request types. onViewCreated wires the screen
 * and ends with refresh on SupportSendViewModel, whose progress, message and result events drive
 * dialogs, field values, spinners and validation errors. Picked files are checked for size and
 * extension, read off the main thread into Base64, and kept in two lists keyed by name:
 * attachmentModels feeds the visible list and selectedFiles goes into the request. Each pick or
 * removal updates both lists through LiveData events, and a second pick of the same name removes
 * it. When an account number argument is present, the typed message is kept in the view model's
 * draft and in the saved-state bundle.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportsend

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.data.remote.model.Support.SupportFeedbackNoAuthRequest
import ru.mirefen.mobile.appatomnew.data.remote.model.Support.SupportFeedbackRequest
import ru.mirefen.mobile.appatomnew.data.remote.model.Support.SupportFile
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.entity.BranchData
import ru.mirefen.mobile.appatomnew.domain.entity.QuestionTheme
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.support.SupportViewModel
import ru.mirefen.mobile.appatomnew.presentation.support.supportsend.SupportSendViewModel.SupportSendViewUiState
import ru.mirefen.mobile.databinding.SupportSendBinding
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * The binding exists only between onCreateView and onDestroyView, while the lazies, file lists and
 * banner fields last as long as the fragment instance, so a recreated view reuses the same adapter
 * and attachments.
 */
class SupportSendView : BaseFragment(), FileSelectionEntryPoint {

    private var binding: SupportSendBinding? = null

    /**
     * Throws instead of returning null, so a view access before onCreateView or after
     * onDestroyView fails at once; all view access except the cleanup in onDestroyView goes
     * through it.
     */
    private val getBinding: SupportSendBinding
        get() {
            return binding ?: throw RuntimeException("SupportSendBinding == null")
        }

    /**
     * First read in onAttach, which needs the activity's application to be App with a component.
     */
    private val componentLazy = lazy {
        createApplicationComponent()
    }

    /**
     * Scoped to the parent fragment, so it is shared with it; requireParentFragment throws if this
     * fragment is not nested in another.
     */
    private val supportViewModelLazy = lazy {
        createSupportViewModel()
    }

    /**
     * Scoped to this fragment; like the other view model it needs viewModelFactory, so its first
     * use comes in onViewCreated.
     */
    private val sendViewModelLazy = lazy {
        createSendViewModel()
    }

    /**
     * Not synchronized because it is only touched on the main thread, from setupAttachmentList and
     * the attachment handlers.
     */
    private val fingerprintAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        createFingerprintAdapter()
    }

    /**
     * Files that go into the request; only handleSelectedFileEvent adds or removes entries,
     * toggling them by name.
     */
    private val selectedFiles = mutableListOf<SupportFile>()
    /**
     * What the attachments list shows, keyed by display name; changed on the main thread in
     * onFileSelected and onAttachmentRemoveClicked, and each change is followed by one event on
     * each LiveData.
     */
    private val attachmentModels = mutableListOf<FileAttachmentModel>()
    /**
     * Carries a SupportFile to handleSelectedFileEvent so selectedFiles follows attachmentModels;
     * sending the same file name twice adds it and then removes it.
     */
    private val fileSelectedEvents = MutableLiveData<Event<SupportFile>>()
    private val fileSelectedData: LiveData<Event<SupportFile>>
        get() = fileSelectedEvents
    /**
     * Carries snapshots of attachmentModels to handleAttachmentsEvent.
     */
    private val attachmentsEvents = MutableLiveData<Event<List<FileAttachmentModel>>>()
    private val attachmentsData: LiveData<Event<List<FileAttachmentModel>>>
        get() = attachmentsEvents

    /**
     * Set from arguments in readArguments; a non-null bannerId fixes the theme to the banner
     * fields for the whole screen.
     */
    private var bannerId: String? = null
    private var bannerTheme: String? = null
    private var bannerThemeId: String? = null

    /**
     * Whether a missing branch shows the error background; set true by onSendClicked when
     * isAuthMode() is true, and reset to false by setBranchSpinnerVisible on each Data or Themes
     * state.
     */
    private var branchRequired: Boolean = false

    /**
     * Created at construction with this fragment as the FileSelectionEntryPoint, so it exists
     * before the fragment is attached; launchFilePicker is its only caller here.
     */
    private val storageInteractor = StorageAccessFrameworkInteractor(this)

    private val applicationComponent: ApplicationComponent
        get() = componentLazy.value

    private val supportViewModel: SupportViewModel
        get() = supportViewModelLazy.value

    private val sendViewModel: SupportSendViewModel
        get() = sendViewModelLazy.value

    private val fingerprintAdapter: FingerprintAdapter
        get() = fingerprintAdapterLazy.value

    /**
     * Filled by injectSupportSendView in onAttach; reading either view model lazy earlier fails
     * with an uninitialized lateinit property.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Hands this fragment to code that works with FileSelectionEntryPoint.
     */
    override val fragment: Fragment
        get() = this

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = SupportSendBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The support view model goes in first and refresh runs last, so readArguments has already
        // set the support mode and account phone on the view model before any state is requested.
        sendViewModel.setSupportViewModel(supportViewModel)
        readArguments()
        setHints()
        setupAttachmentList()
        setupPhoneMask()
        // Observers are bound to viewLifecycleOwner, so a recreated view registers them again and
        // the old view's observers are dropped.
        observeViewModel()
        setupClickListeners()
        initSendViewModel()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Fragments call this after the views have restored their own state, so the setText below
        // takes precedence over the text the EditText restored.
        super.onViewStateRestored(savedInstanceState)
        val bundle = arguments ?: return
        if (bundle.getString(ACCOUNT_NUMBER) != null) {
            val textDraft = sendViewModel.textDraft
            val initialText = bundle.getString(INITIAL_TEXT)
            // valueOrDefault gets the initial text argument and the saved draft; when it yields
            // null the field keeps its current text.
            textDraft.valueOrDefault(initialText, savedInstanceState?.getString(KEY_TEXT_DRAFT))?.let {
                getBinding.messageInput.setText(it)
            }

            // The watcher is added after setText, so the restore itself is not written back; from
            // then on every edit, including clearing the field, stores a non-null string in the
            // draft.
            getBinding.messageInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    textDraft.setValue(s?.toString().orEmpty())
                }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a non-null draft is saved; onViewStateRestored reads it back under the same key.
        sendViewModel.textDraft.getValue()?.let { outState.putString(KEY_TEXT_DRAFT, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter belongs to the fragment and outlives this view, so it is detached before the
        // binding goes; setupAttachmentList attaches it to the next view.
        binding?.attachmentsList?.adapter = null
        binding = null
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before any view model is created, since both
        // view model lazies read viewModelFactory.
        applicationComponent.injectSupportSendView(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Banner mode depends on bannerId alone; bannerTheme and bannerThemeId may still be null and
     * then become empty strings.
     */
    private fun hasBannerId(): Boolean = bannerId != null

    override fun observeViewModel() {
        sendViewModel.progress.observe(viewLifecycleOwner) { event ->
            handleLoadingEvent(event)
        }
        sendViewModel.messages.observe(viewLifecycleOwner) { event ->
            handleErrorEvent(event)
        }
        sendViewModel.result.observe(viewLifecycleOwner) { event ->
            handleUiStateEvent(event)
        }
        fileSelectedData.observe(viewLifecycleOwner) { event ->
            handleSelectedFileEvent(event)
        }
        attachmentsData.observe(viewLifecycleOwner) { event ->
            handleAttachmentsEvent(event)
        }
    }

    private fun handleLoadingEvent(event: Event<LoadingState>?) {
        // Only LoadingState.Progress is expected here; any other subtype would fail the cast.
        event?.getContentIfNotHandled()?.let { state ->
            showProgressDialog((state as LoadingState.Progress).loading)
        }
    }

    private fun handleErrorEvent(event: Event<ErrorState>?) {
        // Each state is expected to be ErrorState.Failure; its code and message go straight to
        // showAlert.
        event?.getContentIfNotHandled()?.let { state ->
            val failureState = state as ErrorState.Failure
            showAlert(failureState.code, failureState.message)
        }
    }

    private fun handleUiStateEvent(event: Event<SupportSendViewUiState>?) {
        // When getContentIfNotHandled returns null, the whole update is skipped.
        event?.getContentIfNotHandled()?.let { state ->
            when (state) {
                is SupportSendViewUiState.Data -> {
                    // Data state: the category header shows, the branch footer hides and
                    // branchRequired resets, and the question spinner uses the custom drop-down
                    // row.
                    setSpinnerBackgroundVisible(true)
                    setBranchSpinnerVisible(false)
                    // Same field mapping as setHints, onSendClicked and ValidationResult; the
                    // account number is fixed once logged in.
                    getBinding.nameInput.setText(state.data.accountNumber)
                    getBinding.nameInput.isEnabled = false
                    getBinding.attachmentInput.setText(state.data.fullName)
                    getBinding.emailInput.setText(state.data.address)
                    getBinding.phoneInput.setText(state.data.email)
                    getBinding.subjectInput.setText(state.data.phone)
                    setupQuestionSpinner(state.data.questions, false)
                }

                is SupportSendViewUiState.Themes -> {
                    // Themes state: header and title hide, the branch footer shows, and the branch
                    // spinner starts on the item whose officeId is empty, or on item 0 if none is.
                    setSpinnerBackgroundVisible(false)
                    setBranchSpinnerVisible(true)
                    setupQuestionSpinner(state.themes, true)
                    setupBranchSpinner(state.branches, "", true)
                }

                is SupportSendViewUiState.Result -> {
                    // The trailing lambda pops this screen off the back stack, so the form closes
                    // when showAlert runs it.
                    showAlert(
                        state.message,
                        false,
                    ) {
                        findNavController().popBackStack()
                    }
                }

                is SupportSendViewUiState.ValidationResult -> {
                    // The layout names do not match the fields they hold. subjectLayout holds a
                    // phone and phoneLayout holds the email, as in setHints, the Data state and
                    // onSendClicked. All four places must keep the same mapping.
                    getBinding.subjectLayout.error = if (state.phoneError) getString(R.string.error_01) else null
                    getBinding.phoneLayout.error = if (state.emailError) getString(R.string.error_05) else null
                    getBinding.attachmentLayout.error = if (state.fullNameError) getString(R.string.error_06) else null
                    getBinding.emailLayout.error = if (state.addressError) getString(R.string.error_04) else null
                    // The branch background only follows branchError when isAuthMode() is true.
                    if (sendViewModel.isAuthMode()) {
                        setBranchBackground(state.branchError)
                    }
                    getBinding.messageLayout.error = if (state.messageError) getString(R.string.error_07) else null
                }
            }
        }
    }

    private fun handleSelectedFileEvent(event: Event<SupportFile>?) {
        // Toggle by name: a listed file of that name is removed, otherwise the new one is added.
        // Example: picking a.pdf adds it; picking a.pdf again or tapping remove sends the same
        // name and removes it.
        event?.getContentIfNotHandled()?.let { supportFile ->
            val name = selectedFiles.firstOrNull {
                it.name == supportFile.name
            }
            name?.also {
                selectedFiles.remove(it)
            } ?: run {
                selectedFiles.add(supportFile)
            }
        }
    }

    private fun handleAttachmentsEvent(event: Event<List<FileAttachmentModel>>?) {
        event?.getContentIfNotHandled()?.let { models ->
            if (models.isNotEmpty()) {
                getBinding.hintText.setVisible(true)
                getBinding.attachmentsList.setVisible(true)
                // A snapshot is passed because attachmentModels keeps changing after the event is
                // sent.
                fingerprintAdapter.submitList(models.toList())
            } else {
                getBinding.hintText.setVisible(false)
                getBinding.attachmentsList.setVisible(false)
                // The last file toggled off leaves the list empty, not holding it.
                fingerprintAdapter.submitList(emptyList())
            }
        }
    }

    private fun initSendViewModel() {
        sendViewModel.refresh()
    }

    override fun setupClickListeners() {
        getBinding.attachButton.setSafeClickListener { onAttachClicked(it) }
        getBinding.sendButton.setSafeClickListener { onSendClicked(it) }
    }

    private fun setupAttachmentList() {
        getBinding.attachmentsList.apply {
            itemAnimator = null
            adapter = fingerprintAdapter
        }
    }

    private fun setHints() {
        getBinding.nameLayout.hint = getString(R.string.hint_account_number)
        getBinding.attachmentLayout.hint = getString(R.string.hint_full_name)
        getBinding.emailLayout.hint = getString(R.string.hint_city)
        getBinding.subjectLayout.hint = getString(R.string.hint_phone_1)
        getBinding.phoneLayout.hint = getString(R.string.hint_email)
        getBinding.messageLayout.hint = getString(R.string.hint_message)
    }

    private fun setupPhoneMask() {
        // A terminated mask on the RUS_PHONE_NUMBER slots, so input stops at the last slot; it
        // sits on subjectInput, the field that holds the phone.
        val slots = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER)
        MaskFormatWatcher(slots).installOn(getBinding.subjectInput)
    }

    private fun setupQuestionSpinner(items: List<QuestionTheme>, inList: Boolean) {
        // With a banner, the given items are ignored and the spinner holds a single QuestionTheme
        // built from the banner fields; otherwise items are shown as given.
        val themes = if (hasBannerId()) {
            listOf(
                QuestionTheme(
                    id = bannerThemeId.orEmpty(),
                    theme = bannerTheme.orEmpty()
                )
            )
        } else {
            items
        }

        val categoryAdapter = object : ArrayAdapter<QuestionTheme>(
            requireContext(),
            R.layout.support_send_topic_spinner_item,
            themes
        ) {
            // Item 0 cannot be picked unless banner mode is on or there is a single item; with
            // three themes, only positions 1 and 2 are selectable.
            override fun isEnabled(position: Int): Boolean {
                return hasBannerId() || themes.size == 1 || position != 0
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                // Wrapping and color are set through the view's message queue; item 0 is drawn
                // gray and the rest white.
                view.post {
                    view.isSingleLine = false
                    val color = if (position == 0) R.color.gray_30 else R.color.white
                    view.setTextColor(ContextCompat.getColor(requireContext(), color))
                }
                return view
            }
        }
        // The Themes path passes true and gets the plain platform drop-down row; the Data path
        // gets the custom one.
        if (inList) {
            categoryAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        } else {
            categoryAdapter.setDropDownViewResource(R.layout.support_send_topic_drop_spinner_item)
        }
        getBinding.categorySpinner.adapter = categoryAdapter
    }

    private fun setupBranchSpinner(items: List<BranchData>, position: String?, inList: Boolean) {
        val branchAdapter = object : ArrayAdapter<BranchData>(
            requireContext(),
            R.layout.support_send_topic_spinner_item,
            items
        ) {
            override fun getItem(position: Int): BranchData {
                return items[position]
            }

            // Item 0 can never be picked from the drop-down, and onItemSelected treats it as no
            // branch chosen.
            override fun isEnabled(position: Int): Boolean {
                return position != 0
            }

            // The closed spinner shows the branch name instead of the adapter's default text for
            // the item.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                return (super.getView(position, convertView, parent) as TextView).apply {
                    text = items[position].name
                }
            }

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.post {
                    view.setSingleLine(false)
                    view.setText(items[position].name)

                    val colorInt: Int = if (position == 0) ContextCompat.getColor(requireContext(), R.color.gray_30)
                    else ContextCompat.getColor(requireContext(), R.color.white)

                    view.setTextColor(colorInt)
                }
                return view
            }
        }
        if (inList) {
            branchAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        } else {
            branchAdapter.setDropDownViewResource(R.layout.support_send_topic_drop_spinner_item)
        }
        getBinding.topicSpinner.adapter = branchAdapter
        // position holds an officeId to preselect, not an index; when no item has that officeId,
        // item 0 is used. Example: officeId "12" found at index 3 selects index 3.
        getBinding.topicSpinner.setSelection(
            items.indexOfFirst { it.officeId == position }.takeIf { it >= 0 } ?: 0
        )

        getBinding.topicSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The error background shows only when branchRequired is set and the selection is
                // item 0 or a branch with no name; every other case clears it, so no selection
                // shows an error before the first send.
                if (items.getOrNull(position)?.name.isNullOrEmpty() || position == 0) {
                    if (branchRequired) {
                        setBranchBackground(true)
                    } else {
                        setBranchBackground(false)
                    }
                } else if (branchRequired) {
                    setBranchBackground(false)
                } else {
                    setBranchBackground(false)
                }
            }

            // An empty selection follows the same rule and shows the error only when
            // branchRequired is set.
            override fun onNothingSelected(parent: AdapterView<*>?) {
                if (branchRequired) {
                    setBranchBackground(true)
                } else {
                    setBranchBackground(false)
                }
            }
        }

        // Banner mode locks the category spinner and its header, but only on the Themes path,
        // which is the only caller of this method.
        getBinding.categorySpinner.isEnabled = !hasBannerId()
        getBinding.categorySpinner.isClickable = !hasBannerId()
        getBinding.categorySpinner.isFocusable = !hasBannerId()
        getBinding.headerLayout.isEnabled = !hasBannerId()

        // The view model gets the officeId parsed as a number, not the list index; the empty
        // string from the Themes path gives 0, as does any non-numeric id.
        supportViewModel.setPosition(position?.toIntOrNull() ?: 0)
    }

    private fun setBranchSpinnerVisible(visible: Boolean) {
        getBinding.footerLayout.setVisible(visible)
        // Every call clears branchRequired, so each new state resets the check that send turns on;
        // hiding the footer also clears its error background.
        branchRequired = false
        if (!visible) setBranchBackground(false)
    }

    private fun setSpinnerBackgroundVisible(visible: Boolean) {
        // Hiding the header also hides the title; showing it leaves the title as it was.
        getBinding.headerLayout.setVisible(visible)
        if (!visible) {
            getBinding.titleText.setVisible(false)
        }
    }

    // Highlights the branch spinner background when a branch is missing
    private fun setBranchBackground(showError: Boolean) {
        getBinding.footerLayout.setBackgroundResource(if (showError) R.drawable.bg_branch_spinner_error else R.drawable.bg_branch_spinner)
    }

    private fun onAttachClicked(view: View) {
        // All MIME types are offered; onFileSelected filters by extension afterwards.
        launchFilePicker(SelectFileParams("*/*"))
    }

    override fun onFileSelected(uri: Uri?) {
        // Extensions are compared after lowercasing the text past the last dot. Example:
        // Report.PDF gives pdf and passes, archive.tar.gz gives gz and is refused, and a name with
        // no dot is compared whole.
        val types = listOf("jpeg", "jpg", "txt", "png", "pdf", "text", "doc", "docx", "xls", "document", "sheet", "wordml")
        lifecycleScope.launch {
            try {
                // Reading the file and querying the resolver happen on IO. Toasts and list changes
                // switch back to Main.
                withContext(Dispatchers.IO) {

                    // A null uri ends the call with no message.
                    uri?.let { file ->
                        val infoExtraData = queryFileInfo(file)

                        // The limit is checked against the size in bytes that the provider
                        // reports, before the file is read; a provider that reports no size
                        // passes.
                        if ((infoExtraData.third ?: 0L) > MAX_FILE_SIZE_BYTES) {
                            // The limit is 8 × 1024 × 1024 = 8,388,608 bytes and the test is
                            // strict, so a file of exactly that size passes and 8,388,609 bytes is
                            // refused.
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    requireContext(),
                                    "Файл не должен быть больше 8 Мб!",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            // Leaves the IO block only; nothing is added and no event is sent.
                            return@withContext
                        }

                        // When queryFileInfo finds nothing, the name and extension are empty and
                        // the file is refused as an unsupported type.
                        val extension = infoExtraData.first.substringAfterLast(".").lowercase()

                        if (types.contains(extension)) {
                            // The whole file is read and Base64-encoded here, still on IO; at the
                            // limit this gives 11,184,812 characters, 4 for every 3 bytes rounded
                            // up.
                            val extraFile = buildSupportFile(file, infoExtraData.first)
                            val attachmentModel = FileAttachmentModel(
                                name = infoExtraData.first,
                                size = infoExtraData.second,
                                supportFile = extraFile
                            )
                            // List changes and LiveData writes happen on Main, which
                            // LiveData.setValue requires.
                            withContext(Dispatchers.Main) {
                                val attachmentModelByName =
                                    attachmentModels.find { it.name == attachmentModel.name }
                                // Picking a name that is already attached toggles it off.
                                if (attachmentModelByName == null)
                                    attachmentModels.add(attachmentModel)
                                else
                                    attachmentModels.remove(attachmentModelByName)

                                // A copy of the list is sent. handleAttachmentsEvent copies it
                                // before handing it to the adapter.
                                attachmentsEvents.value = Event<List<FileAttachmentModel>>(attachmentModels.toList())

                                // Sent after the attachments event; handleSelectedFileEvent
                                // toggles by the SupportFile name, which differs from the display
                                // name when buildSupportFile appends an extension.
                                fileSelectedEvents.value = Event(extraFile)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                Toast.makeText(
                                    requireContext(),
                                    "файл имеет недопустимый формат или тип",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                // Any failure, such as a provider that cannot be opened or requireContext on a
                // detached fragment, is only printed; the user sees no message.
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the display name, the size formatted for the context's locale, and the raw size in
     * bytes. With no size, or a negative one, the text is "—" and the raw value is null or that
     * negative number; with no cursor or no row the result is ("", "", null).
     */
    private fun queryFileInfo(uri: Uri): Triple<String, String, Long?> {
        val resolver = requireContext().contentResolver
        val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)

        // Query the file details
        resolver.query(uri, projection, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                // A missing display-name column throws, which onFileSelected catches; a missing
                // size column only leaves the size unknown.
                val nameIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)

                val displayName = cursor.getString(nameIndex)
                val sizeBytes = if (sizeIndex >= 0 && !cursor.isNull(sizeIndex))
                    cursor.getLong(sizeIndex) else null

                var sizeString = "—"
                if (sizeBytes != null && sizeBytes >= 0) {
                    sizeString = Formatter.formatShortFileSize(requireContext(), sizeBytes)
                }

                return Triple(displayName, sizeString, sizeBytes)
            }
        }
        return Triple("", "", null)
    }

    private fun onSendClicked(view: View) {
        trackEvent("ANDROID_APPEAL_SEND")

        // When isAuthMode() is true, pressing send turns on the branch check for later spinner
        // changes as well.
        if (sendViewModel.isAuthMode()) {
            branchRequired = true
        }

        // The category must hold a QuestionTheme whose id is not "-1"; otherwise nothing is sent.
        if (
            getBinding.categorySpinner.selectedItem == null ||
            getBinding.categorySpinner.selectedItem !is QuestionTheme ||
            (getBinding.categorySpinner.selectedItem as? QuestionTheme)?.id == "-1"
        ) {
            // The branch background is updated at once too, showing the error when no branch is
            // selected or its name is empty.
            if (sendViewModel.isAuthMode()) {
                setBranchBackground(
                    (getBinding.topicSpinner.selectedItem as? BranchData)?.name.isNullOrEmpty()
                )
            }
            Toast.makeText(requireContext(), "Выберите тему обращения!", Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (sendViewModel.isAuthMode()) {
            // This path sends the fixed theme "600" whatever the category spinner holds, since the
            // category is only checked, plus the selected branch's officeId or an empty string.
            sendViewModel.sendNoAuth(
                SupportFeedbackNoAuthRequest(
                    fullName = getBinding.attachmentLayout.editText?.text.toString(),
                    address = getBinding.emailLayout.editText?.text.toString(),
                    email = getBinding.phoneLayout.editText?.text.toString(),
                    phone = getBinding.subjectLayout.editText?.text.toString(),
                    message = getBinding.messageLayout.editText?.text.toString(),
                    theme = "600",
                    number = getBinding.nameLayout.editText?.text.toString(),
                    files = selectedFiles,
                    branchId = ((getBinding.topicSpinner.selectedItem as? BranchData)?.officeId).orEmpty()
                )
            )
        } else {
            val question = getBinding.categorySpinner.selectedItem as? QuestionTheme
            sendViewModel.send(
                SupportFeedbackRequest(
                    fullName = getBinding.attachmentLayout.editText?.text.toString(),
                    address = getBinding.emailLayout.editText?.text.toString(),
                    email = getBinding.phoneLayout.editText?.text.toString(),
                    phone = getBinding.subjectLayout.editText?.text.toString(),
                    message = getBinding.messageLayout.editText?.text.toString(),
                    theme = when {
                        // A banner theme id takes precedence over the spinner; otherwise the
                        // selected question's id is used, and the !! cannot fail because the check
                        // above returned for anything that is not a QuestionTheme.
                        hasBannerId() -> bannerThemeId.orEmpty()
                        else -> question?.id!!
                    },
                    number = getBinding.nameLayout.editText?.text.toString(),
                    files = selectedFiles,
                    bannerId = bannerId,
                )
            )
        }
    }

    private fun launchFilePicker(
        params: SelectFileParams
    ) {
        storageInteractor.launchFileSelection(params)
    }

    private fun buildSupportFile(uri: Uri?, displayName: String): SupportFile {
        // The name is the display name the provider reports. If it has no dot, the MIME subtype
        // is appended, so "image/png" gives "<name>.png".
        var name = displayName
        if (!name.contains(".")) {
            // Example: a file shown as "document" with type "application/pdf" becomes
            // "document.pdf"; a type with no slash is appended whole.
            val type = requireActivity().contentResolver.getType(uri)
            type?.let {
                name = "$name.${if (it.contains("/")) it.substringAfterLast('/') else it}"
            }
        }
        val fileStream = requireActivity().contentResolver.openInputStream(uri)
        // The stream is read whole into memory; a null stream makes !! throw, which onFileSelected
        // catches.
        val byteArray: ByteArray = fileStream?.use { it.readBytes() }!!
        // NO_WRAP keeps the Base64 text free of line breaks.
        val fileEncodedString = Base64.encodeToString(byteArray, Base64.NO_WRAP)
        return SupportFile(name, fileEncodedString)
    }

    private fun readArguments() {
        // requireArguments throws when no bundle is set, and newInstance always sets one. Missing
        // keys give null, except the support mode, which falls back to an empty string; the
        // ACCOUNT_NUMBER argument goes to setAccountPhone.
        requireArguments().run {
            sendViewModel.setSupportMode(getString(EXTRA_SUPPORT_MODE, ""))
            sendViewModel.setAccountPhone(getString(ACCOUNT_NUMBER))
            bannerId = getString(BANNER_ID)
            bannerTheme = getString(BANNER_THEME)
            bannerThemeId = getString(BANNER_THEME_ID)
        }
    }

    private fun createApplicationComponent(): ApplicationComponent {
        // Casts the application to App, so the host's application must be of that type.
        return (requireActivity().application as App).component
    }

    private fun createSupportViewModel(): SupportViewModel {
        return ViewModelProvider(requireParentFragment(), viewModelFactory)[SupportViewModel::class.java]
    }

    private fun createSendViewModel(): SupportSendViewModel {
        return ViewModelProvider(this, viewModelFactory)[SupportSendViewModel::class.java]
    }

    private fun createFingerprintAdapter(): FingerprintAdapter {
        // Only one fingerprint is registered; besides picking the same name again, its remove
        // callback is the only way to drop an attachment.
        return FingerprintAdapter(getFingerprints())
    }

    private fun getFingerprints(): List<FileAttachmentFingerprint> {
        return listOf(
            FileAttachmentFingerprint { model, position ->
                onAttachmentRemoveClicked(model, position)
            }
        )
    }

    private fun onAttachmentRemoveClicked(model: FileAttachmentModel, position: Int) {
        // Removes by display name, then sends the snapshot and the file; the file is still in
        // selectedFiles, so the toggle in handleSelectedFileEvent removes it.
        attachmentModels.removeAll { it.name == model.name }
        attachmentsEvents.value = Event<List<FileAttachmentModel>>(attachmentModels.toList())
        fileSelectedEvents.value = Event(model.supportFile)
    }

    companion object {

        /**
         * Every argument goes into the bundle, nulls included, under the keys below, where
         * readArguments and onViewStateRestored read it. A non-null accountNumber turns on draft
         * restore and the draft watcher for the message.
         */
        fun newInstance(
            flowType: String,
            accountNumber: String?,
            initialText: String?,
            bannerId: String?,
            bannerTheme: String?,
            bannerThemeId: String?,
        ): SupportSendView {
            return SupportSendView().apply {
                arguments = bundleOf(
                    EXTRA_SUPPORT_MODE to flowType,
                    ACCOUNT_NUMBER to accountNumber,
                    INITIAL_TEXT to initialText,
                    BANNER_ID to bannerId,
                    BANNER_THEME to bannerTheme,
                    BANNER_THEME_ID to bannerThemeId
                )
            }
        }
    }
}

/**
 * Key for the saved-state bundle only; the keys below are argument keys shared by newInstance,
 * readArguments and onViewStateRestored.
 */
private const val KEY_TEXT_DRAFT = "banner_text_draft"
private const val ACCOUNT_NUMBER = "banner_account_number"
private const val INITIAL_TEXT = "initial_support_text"
private const val BANNER_ID = "banner_id"
private const val BANNER_THEME = "banner_theme"
private const val BANNER_THEME_ID = "banner_theme_id"
private const val EXTRA_SUPPORT_MODE = "flow_type"

/**
 * The largest file an appeal takes, "8 Мб".
 */
private const val MAX_FILE_SIZE_BYTES = 8L * 1024 * 1024
