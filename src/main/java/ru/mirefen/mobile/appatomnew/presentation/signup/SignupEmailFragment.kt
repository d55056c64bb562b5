/*
 * Shows a signup step that collects a phone number and an email, gated by an agreement checkbox,
 * and passes both to the password step. onViewCreated wires everything through the view binding,
 * which exists only between onCreateView and onDestroyView, so setup touching the binding must run
 * inside that window. The phone field is masked as the user types, and editing either field clears
 * its error. The submit button follows the checkbox. Submitting, by button or keyboard action,
 * validates both fields and navigates only when both pass.
 */
package ru.mirefen.mobile.appatomnew.presentation.signup

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import ru.mirefen.mobile.App
import ru.mirefen.mobile.R
import ru.mirefen.mobile.appatomnew.core.extension.hideKeyboardFrom
import ru.mirefen.mobile.appatomnew.core.extension.isValidEmail
import ru.mirefen.mobile.appatomnew.core.extension.setSafeClickListener
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.ext.normalizePhoneNumber
import ru.mirefen.mobile.databinding.FragmentSignupEmailBinding
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class SignupEmailFragment : BaseFragment() {

    /**
     * Non-null only while the view exists; binding throws once onDestroyView has cleared it.
     */
    private var _binding: FragmentSignupEmailBinding? = null
    private val binding: FragmentSignupEmailBinding
        get() = _binding!! ?: throw RuntimeException("FragmentSignupEmailBinding == null")

    /**
     * Resolved on first use through the host activity's application, which must be App, so it can
     * only be read once the fragment is attached.
     */
    private val component by lazy {
        (requireActivity().application as App).component
    }

    override fun onAttach(context: Context) {
        component.injectSignupEmailFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignupEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupAgreementText()
        setupTextWatchers()
        setupNextButton()
    }

    override fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Turns part of the agreement sentence into a link that navigates away from the signup flow;
     * LinkMovementMethod is what lets the span receive taps.
     */
    private fun setupAgreementText() {
        val spannableString =
            createAgreementLink(text = getString(R.string.agreement_text),
                linkText = getString(R.string.agreement_text_link),
                color = Color.parseColor("#026BAB"),
                listener =
                View.OnClickListener {
                    findNavController().navigate(
                        SignupEmailFragmentDirections.actionNavigateAway()
                    )
                }
            )

            binding.textFirst.apply {
                movementMethod = LinkMovementMethod.getInstance()
                setText(spannableString, TextView.BufferType.SPANNABLE)
            }
        }

    private fun createAgreementLink(
        text: String,
        linkText: String,
        color: Int,
        listener: View.OnClickListener
    ): SpannableString {
        // создание кликабельного спана с нужным цветом
        val spannableString = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = false
            }
        }

        val startIndex = text.indexOf(linkText)
        val endIndex = startIndex + linkText.length
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    private fun setupTextWatchers() {
        // The mask formats the phone as it is typed, so the field's text includes the mask's own
        // characters, and validateInput counts those too.
        val primaryFormat = PredefinedSlots.RUS_PHONE_NUMBER
        val phoneMask = MaskImpl.createTerminated(primaryFormat)

        MaskFormatWatcher(phoneMask).installOn(binding.secondInput)

        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Clearing here removes a shown error as soon as the user starts editing the
                // field.
                binding.secondLayout.setError("")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.emailLayout.setError("")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        // The submit button is enabled only while the checkbox is ticked; the keyboard path checks
        // the box itself because it bypasses the button.
        binding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.submitButton.isEnabled = isChecked
        }
    }

    private fun setupNextButton() {
        binding.submitButton.setSafeClickListener { onNextClicked() }

        // The Next action on the email field submits only when the checkbox is ticked. Returning
        // true consumes the action in both cases, so focus does not move on.
        binding.emailInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                if (binding.checkBox.isChecked) onNextClicked()
                true
            } else {
                false
            }
        }
    }

    private fun onNextClicked() {
        val emailEditText = binding.emailInput
        emailEditText.hideKeyboardFrom()
        if (validateInput()) navigateToPassword()
    }

    private fun navigateToPassword() {
        // The phone text is trimmed and normalized and the email only trimmed before both go as
        // arguments to the password step.
        val phone = binding.secondInput.text.toString().trim().normalizePhoneNumber()
        findNavController().navigate(
            SignupEmailFragmentDirections.actionRegistrationFragmentToSignupPasswordFragment(
                phone,
                binding.emailInput.text.toString().trim()
            )
        )
    }

    /**
     * Checks both fields without stopping at the first failure, so both errors can show at once,
     * and clears the error of each field that passes. A phone text of 17 characters fails; 18 or
     * more passes the length check.
     */
    private fun validateInput(): Boolean {
        var result = true

        if (binding.secondInput.text.toString().trim().length < 18) {
            binding.secondLayout.setError("Введите номер телефона")
            result = false
        } else {
            binding.secondLayout.setError("")
        }

        if (!binding.emailInput.text.toString().isValidEmail()) {
            binding.emailLayout.setError(("Введите Email"))
            result = false
        } else {
            binding.emailLayout.setError("")
        }

        return result
    }
}
