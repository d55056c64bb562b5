/*
 * Shows the user's accounts in a bottom sheet and passes the user's choices back to a host through
 * `ChangeAccountBottomSheetListener`. Dependencies are injected in `onAttach`, and the account
 * list is loaded into a `FingerprintAdapter` once the view exists. Tapping a row selects that
 * account. Tapping its icon asks for confirmation before a delete is requested. The add button and
 * every dismissal also notify the listener. The listener is a plain nullable field set through
 * `setListener`, so each callback is skipped while it is unset.
 */
package ru.mirefen.mobile.appatomnew.presentation.main

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.entity.AccountData
import ru.mirefen.mobile.databinding.BottomViewChangeAccountBinding

class ChangeAccountBottomSheetDlgFragment() : BottomSheetDialogFragment() {

    @Inject
    lateinit var accountsModel: AccountsModel

    private var _binding: BottomViewChangeAccountBinding? = null
    /**
     * Throws if it is read before `onCreateView` or after `onDestroyView`, because `_binding` is
     * non-null only between those two calls.
     */
    private val binding: BottomViewChangeAccountBinding
        get() = _binding ?: throw RuntimeException("BottomViewChangeAccountBinding == null")

    private var listener: ChangeAccountBottomSheetListener? = null

    /**
     * Resolved on first use from the activity's application, so the fragment must already be
     * attached when it is read.
     */
    private val component: ApplicationComponent by lazy {
        (requireActivity().application as App).component
    }
    /**
     * Built once per fragment instance. Its single fingerprint draws every account row in bold,
     * sends row taps to selection and sends icon taps to the delete confirmation.
     */
    private val fingerprintAdapter by lazy(LazyThreadSafetyMode.NONE) {
        FingerprintAdapter(
            getSwitchAccountFingerprint()
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so `accountsModel` is filled before any later
        // lifecycle step reads it.
        component.injectChangeAccountBottomSheetDlgFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomViewChangeAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        binding.ivClose.setSafeClickListener {
            dismiss()
        }

        binding.btnAddAccount.setSafeClickListener {
            listener?.onAddAccountRequested()
            dismiss()
        }

        // Loaded once when the view is created, after the adapter is attached. Later changes to
        // the accounts appear only if `setItems` is called again.
        fingerprintAdapter.setItems(accountsModel.accounts().toList())
    }

    private fun setupRecyclerView() {
        with(binding.accountList) {
            // Turns off RecyclerView item animations for this list.
            itemAnimator = null
            adapter = fingerprintAdapter
        }
    }

    private fun getSwitchAccountFingerprint(): List<AccountNamedValueFingerprint> {
        return listOf(
            AccountNamedValueFingerprint(
                showBoldText = true,
                onItemClickListener = ::onAccountSelectClicked,
                onIconClickListener = ::onAccountDeleteClicked
            )
        )
    }

    fun setListener(listener: ChangeAccountBottomSheetListener) {
        this.listener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views after the view is destroyed. Any later `binding` access throws.
        _binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the close button, the add button or a cancel, since each of these ends in a
        // dismissal.
        listener?.onDismissed()
    }

    private fun onAccountDeleteClicked(accountData: AccountData, position: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        // The delete is forwarded only on OK, with the adapter position passed through unchanged.
        builder.setPositiveButton("OK") { _, _ -> listener?.onDeleteRequested(accountData, position) }
        builder.setNegativeButton("ОТМЕНА", null)
        builder.setTitle("Внимание!")
        builder.setMessage("Вы действительно хотите удалить выбранный лицевой счет?")
        // Back and outside touches cannot close the dialog, so the user must choose one of the two
        // buttons.
        builder.setCancelable(false)

        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun onAccountSelectClicked(accountData: AccountData) {
        listener?.onAccountSelected(accountData)
    }

    interface ChangeAccountBottomSheetListener {
        fun onDeleteRequested(accountData: AccountData, position: Int)
        fun onAddAccountRequested()
        fun onAccountSelected(accountData: AccountData)
        fun onDismissed()
    }


    companion object {

        fun newInstance(): ChangeAccountBottomSheetDlgFragment {
            return ChangeAccountBottomSheetDlgFragment()
        }
    }
}
