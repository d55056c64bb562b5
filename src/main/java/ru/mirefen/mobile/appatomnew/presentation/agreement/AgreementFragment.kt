/*
 * Shows an agreement page in a WebView once the view model supplies its link. The fragment injects
 * its dependencies from the application component in onAttach and then builds the view model
 * lazily through the injected factory, so viewModelFactory must be set before viewModel is first
 * read. On each view creation it observes the state LiveData and requests the agreement. Failure,
 * Progress and Success states go to an error display, a progress dialog or the WebView. The
 * binding exists only between onCreateView and onDestroyView, and the WebView's pause, resume and
 * destroy follow the fragment's lifecycle.
 */
package ru.mirefen.mobile.appatomnew.presentation.agreement

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.CustomWebViewClient
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentAgreementBinding

class AgreementFragment : BaseFragment() {
    private var _binding: FragmentAgreementBinding? = null
    /**
     * Reading this throws when it is outside the span from onCreateView to onDestroyView.
     */
    private val binding get() = _binding ?: throw RuntimeException("FragmentAgreementBinding == null")

    /**
     * This is lazy so that requireActivity is called only when onAttach first reads it, after the
     * fragment has an activity.
     */
    private val component: ApplicationComponent by lazy { createComponent(this) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * This is lazy because viewModelFactory is filled in only by the injection in onAttach. A
     * provider scoped to this fragment returns the same instance when the view is re-created.
     */
    private val viewModel by lazy { createViewModel(this) }

    public override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the factory is ready before anything reads
        // viewModel.
        component.injectAgreementFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle. Back first steps through the
        // WebView's own history, and only then leaves the screen. For example, after two links are
        // followed inside the agreement, two presses go back page by page.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) binding.webView.goBack()
                else findNavController().navigateUp()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAgreementBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the binding is dropped, because after that it can no
        // longer be reached.
        binding.webView.destroy()
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // WebView processing is paused while the fragment is not in front, and onResume restores
        // it.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        observeState()

        // The agreement is requested for every new view, since an event that was already handled
        // is not shown again.
        viewModel.requestAgreement()
    }

    /**
     * Observing with viewLifecycleOwner binds the observer to the current view, so it is removed
     * in onDestroyView and a new one is added for each new view.
     */
    fun observeState() = viewModel.state.observe(viewLifecycleOwner) {
        handleState(it)
    }

    /**
     * A null event, or one whose content was already taken, is ignored.
     */
    private fun handleState(event: Event<AgreementViewModel.AgreementState>?) {
        event?.getContentIfNotHandled()?.also { state ->
            when (state) {
                is AgreementViewModel.AgreementState.Failure -> showError(state.code, state.message)
                is AgreementViewModel.AgreementState.Progress -> showProgressDialog(state.loading)
                is AgreementViewModel.AgreementState.Success -> {
                    with(binding.webView) {
                        setVisible(true)
                        // The client and the JavaScript setting are applied on each Success before
                        // the link loads. The link is empty when the response carried none.
                        webViewClient = CustomWebViewClient()
                        settings.javaScriptEnabled = true
                        loadUrl(state.link)
                    }
                }
            }
        }
    }

    companion object {
        private fun createViewModel(f: AgreementFragment) = ViewModelProvider(
            f, f.viewModelFactory
        )[AgreementViewModel::class.java]

        private fun createComponent(f: AgreementFragment) = (f.requireActivity().application as App).component
    }
}
