/*
 * A fragment that shows the support issue history. It loads issues through SupportListViewModel
 * when the view is created and on pull-to-refresh, and draws them with a FingerprintAdapter
 * holding date and issue fingerprints. Dependencies are injected in onAttach, before the view
 * model is lazily built from the injected factory. Three streams drive the UI: progress toggles a
 * dialog, uiState fills the list or shows an empty message, and messages shows a toast. A tap on a
 * file goes back to the view model with the file URL and a flag naming its list.
 */
package ru.mirefen.mobile.appatomnew.presentation.support.supportlist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import ru.mirefen.mobile.App
import ru.mirefen.mobile.appatomnew.core.extension.visible
import ru.mirefen.mobile.appatomnew.core.ui.Event
import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.FingerprintAdapter
import ru.mirefen.mobile.appatomnew.di.ApplicationComponent
import ru.mirefen.mobile.appatomnew.domain.common.BaseFragment
import ru.mirefen.mobile.appatomnew.domain.state.ErrorState
import ru.mirefen.mobile.appatomnew.domain.state.LoadingState
import ru.mirefen.mobile.appatomnew.presentation.ViewModelFactory
import ru.mirefen.mobile.appatomnew.presentation.payment.history.fingerprints.DateFingerprint
import ru.mirefen.mobile.databinding.SupportListBinding

class SupportListView : BaseFragment() {

	@Inject		lateinit var viewModelFactory : ViewModelFactory

	/**
	 * Taken from the App's application component. It needs an attached activity, so first use
	 * cannot come before onAttach.
	 */
	private val appComponent : ApplicationComponent by lazy { resolveComponent() }

	private val viewModel : SupportListViewModel by lazy { createViewModel() }

	private var _binding : SupportListBinding? = null

	/**
	 * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
	 */
	private val binding : SupportListBinding
		get() = _binding!! ?: throw RuntimeException("SupportListBinding == null")

	/**
	 * Built once per fragment instance and attached to each new RecyclerView in setupRecyclerView.
	 */
	private val adapter by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

	companion object {
		fun createInstance() = SupportListView()
	}

	override fun onAttach(context : Context) {
		// Injection runs before super.onAttach so that viewModelFactory is set before anything can
		// create the view model.
		appComponent.injectSupportListView(this)
		super.onAttach(context)
	}

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)
	}

	override fun onCreateView(
		inflater : LayoutInflater, container : ViewGroup?,
		savedInstanceState : Bundle?
	): View? {
		_binding = SupportListBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		// The adapter outlives the view, so it is detached first to let the RecyclerView release
		// its holders before the binding is cleared.
		binding.recyclerView.adapter = null
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupRecyclerView()
		observeViewModel()
		setupRefresh()

		// Issues are fetched on every view creation, including a return from the back stack.
		loadIssues()
	}

	override fun observeViewModel() {
		viewModel.run {
			progress.observe(viewLifecycleOwner, ::onLoadingEvent)
			uiState.observe(viewLifecycleOwner, ::onUiStateEvent)
			messages.observe(viewLifecycleOwner, ::onErrorEvent)
		}
	}

	private fun loadIssues() {
		viewModel.getIssues()
	}

	private fun onLoadingEvent(event : Event<LoadingState>?) {
		event?.getContentIfNotHandled()?.let {
			showProgressDialog((it as LoadingState.Progress).loading)
		}
	}

	private fun onUiStateEvent(event : Event<SupportListViewModel.SupportListUiState>?) {
		event?.getContentIfNotHandled()?.let {
			when (it) {
				is SupportListViewModel.SupportListUiState.Data -> {
					// Stops the refresh spinner whether or not any issues came back.
					binding.swipeRefresh.isRefreshing = false

					if (it.data.isNotEmpty()) {
						binding.messageText.visible = false
						binding.recyclerView.visible = true

						// Submits a new list copy, so the adapter does not share the view model's
						// collection.
						adapter.submitList(it.data.toList())
					}
					else {
						binding.recyclerView.visible = false
						binding.messageText.visible = true
					}
				}
			}
		}
	}

	private fun onErrorEvent(e : Event<ErrorState>?) {
		e?.getContentIfNotHandled()?.let {
			when (val failure = it as ErrorState.Failure) {
				is ErrorState.Failure ->
					Toast.makeText(
						activity,
						"Не удалось открыть файл (${failure.message})",
						Toast.LENGTH_LONG
					).show()

			}
		}
	}

	private fun resolveComponent() : ApplicationComponent =
		(requireActivity().application as App).component

	private fun createFingerprints() =
		listOf(
			DateFingerprint(),
			SupportHistoryFingerprint(::onFileSelected),

		)

	private fun onFileSelected(url: String, isResponse: Boolean) {
		openFile(url, isResponse)
	}

	private fun openFile(url: String, isResponse: Boolean) {
		viewModel.getFileUrl(url, requireActivity(), isResponse)
	}

	private fun createAdapter() = FingerprintAdapter(createFingerprints())

	private fun setupRecyclerView() {
		binding.recyclerView.run {
			itemAnimator = null
			adapter = this@SupportListView.adapter
		}
	}

	fun setupRefresh() {
		binding.swipeRefresh.setOnRefreshListener(::onRefresh)
	}

	private fun onRefresh() {
		loadIssues()
	}

	private fun createViewModel() =
		ViewModelProvider(this, viewModelFactory).get(SupportListViewModel::class.java)
}
