/*
 * Provides a search screen over content of the events category. Each text change in the search
 * field rebuilds the results adapter and asks ContentViewModel to search, and the list follows the
 * view model's loading2 data. View model events drive navigation: a selected item opens its
 * details fragment, refreshEvent goes back, and reloadEvent clears the field. The field takes
 * focus and the keyboard when the view is created, and the keyboard is hidden on pause.
 */
package ru.mirefen.appatomopenpart.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mirefen.appatomopenpart.base.BaseFragment
import ru.mirefen.appatomopenpart.base.ViewModelAdapter
import ru.mirefen.appatomopenpart.enums.CategoryType
import ru.mirefen.appatomopenpart.ui.vm.ContentViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemEventViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemInterestingViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemVideoInstructionViewModel
import ru.mirefen.atomopenpart.BR
import ru.mirefen.atomopenpart.R
import ru.mirefen.atomopenpart.databinding.FragmentSearchBinding

class SearchFragment:BaseFragment() {
    /**
     * The view model is created with the fragment instance. The binding, the observers and every
     * adapter built in bindSearch share it.
     */
    private val viewModel : ContentViewModel= ContentViewModel(
        CategoryType.EVENTS
    )
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSearchBinding.inflate(inflater,container,false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // currentQuery receives the navigator from BaseFragment before any observer or search is
        // set up.
        viewModel.currentQuery = getNavigator()

        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
        }
        viewModel.selectedContent.observe(viewLifecycleOwner) {
            if(it!=null)
                openFragment(ContentDetailsFragment(it.id.toInt()))
            // Resetting to null makes the observer fire again with null, which the check above
            // ignores. Without the reset, LiveData would hand the last selection to a new view's
            // observer and reopen the same details screen.
            viewModel.selectedContent.value = null
        }

        viewModel.reloadEvent.observe(viewLifecycleOwner) {
            binding.searchETView.text.clear()
        }


        binding.searchETView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                Log.d("beforeTextChanged","beforeTextChanged")
            }

            override fun afterTextChanged(s: Editable?) {
                Log.d("afterTextChanged","afterTextChanged")
            }

            // Every change of the query starts a new search
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let { bindSearch(binding, it) }
            }
        })
        // Focus is requested before showKeyboard so the soft keyboard opens for the search field.
        binding.searchETView.requestFocus()
        showKeyboard(binding.searchETView)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    /**
     * Each call builds a fresh adapter and installs it on resultsList, replacing the previous one.
     * The adapter shares the view model through BR.b and registers three cell types, each bound
     * through BR.i.
     */
    private fun bindSearch(binding: FragmentSearchBinding, s: String){
        val adapter : ViewModelAdapter = object : ViewModelAdapter(viewLifecycleOwner){
            init {
                putSharedObject(viewModel, BR.b)

                registerCell(
                    ItemInterestingViewModel::class.java, R.layout.l
                ,BR.i
                )
                registerCell(
                    ItemEventViewModel::class.java, R.layout.i
                    ,BR.i
                )
                registerCell(
                    ItemVideoInstructionViewModel::class.java, R.layout.t
                    ,BR.i
                )
            }
        }

        binding.resultsList.adapter = adapter

        // This observer is set up before search is called, so this adapter receives the list that
        // the search publishes. Each list is copied into an array for the adapter.
        viewModel.loading2.observe(viewLifecycleOwner) {
            adapter.items = it.toTypedArray()

        }

        viewModel.search(s)
    }
}
