/*
 * Lists FAQ categories from FaqViewModel in a RecyclerView. The application component injects the
 * ViewModelFactory in onAttach, and the view model is created lazily from it on first use, so
 * injection must happen before anything reads viewModel. onViewCreated sets up the toolbar,
 * observes progress and uiState, attaches the adapter and then asks the view model to load data;
 * each observed Event drives either the progress dialog or the choice between the list and the
 * empty header.
 */
package ru.mirefen.mobile.appatomnew.presentation.faq

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.core.extension.setVisible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.databinding.FragmentFaqListBinding

class FaqFragment: BaseFragment() {

    private var binding: FragmentFaqListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val dBinding: FragmentFaqListBinding
        get() = binding!! ?: throw RuntimeException("FragmentPollsListBinding == null")

    /**
     * Resolved from the App instance on first access, which is onAttach, when the host activity is
     * already available.
     */
    private val componentLazy: Lazy<ApplicationComponent> = lazy { resolveComponent() }
    private val component: ApplicationComponent
        get() = componentLazy.value

    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory
    private val viewModelLazy: Lazy<FaqViewModel> = lazy { createViewModel() }
    private val viewModel: FaqViewModel
        get() = viewModelLazy.value

    /**
     * The adapter is held by the fragment rather than the view, so a recreated view reattaches the
     * same instance.
     */
    private val adapterLazy: Lazy<FingerprintAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        createAdapter()
    }
    private val adapter: FingerprintAdapter
        get() = adapterLazy.value

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before any later
        // callback can create the view model.
        component.injectFaqFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFaqListBinding.inflate(inflater, container, false)
        return dBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the destroyed RecyclerView be released while the fragment
        // keeps the adapter.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        observeViewModel()
        setupRecyclerView()
        fetchFaqs()
    }

    private fun fetchFaqs() {
        viewModel.obtainFaqData()
    }

    private fun setupRecyclerView() {
        with(dBinding.recyclerView){
            itemAnimator = null
            adapter = this@FaqFragment.adapter
        }
    }

    override fun setupToolbar() {
        with(dBinding.toolbar){
            setNavigationOnClickListener { view->
                navigateBack(this, view)
            }
        }
    }

    private fun navigateBack(toolbar: Toolbar, view: View) {
        toolbar.findNavController().navigateUp()
    }

    override fun observeViewModel() {
        with(viewModel){
            // Observers are tied to viewLifecycleOwner, so they stop with the view and are
            // registered again for each new view.
            progress.observe(viewLifecycleOwner){ event ->
                onLoadingEvent(event)
            }

            uiState.observe(viewLifecycleOwner){ event ->
                onUiStateEvent(event)
            }
        }
    }

    private fun onUiStateEvent(event: Event<FaqViewModel.UiState>?) {
        // A null event, or one whose getContentIfNotHandled returns null, is ignored.
        val uiState = event?.getContentIfNotHandled() ?: return
        when(uiState){
            is FaqViewModel.UiState.Data -> {
                // An empty list hides the RecyclerView and shows headerText instead, leaving the
                // adapter's items as they were.
                if (uiState.faqs.isNotEmpty()) {
                    with(dBinding) {
                        headerText.setVisible(false)
                        recyclerView.setVisible(true)
                    }
                    adapter.setItems(uiState.faqs)

                } else {
                    with(dBinding) {
                        recyclerView.setVisible(false)
                        headerText.setVisible(true)
                    }
                }
            }
        }
    }

    private fun onLoadingEvent(event: Event<LoadingState>?) {
        val loadingState = event?.getContentIfNotHandled() ?: return
        // The state is cast to LoadingState.Progress and its loading flag shows or hides the
        // progress dialog.
        showProgressDialog((loadingState as LoadingState.Progress).loading)
    }

    private fun createViewModel(): FaqViewModel {
        return ViewModelProvider(this, viewModelFactory)[FaqViewModel::class.java]
    }

    private fun createAdapter(): FingerprintAdapter {
        return FingerprintAdapter(createCategoryItems())
    }

    private fun createCategoryItems() = listOf(
        FaqCategoryFingerprint()
    )

    private fun resolveComponent(): ApplicationComponent {
        return (requireActivity().application as App).component
    }
}
