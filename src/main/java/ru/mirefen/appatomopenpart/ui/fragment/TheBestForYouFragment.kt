/*
 * Shows a screen with two lists, one of stories and one of categories, each filled from a view
 * model LiveData through its own ViewModelAdapter. Before inflating, it checks the activity's
 * intent for a deep link and opens the linked content details. Observers on the view model's
 * selection LiveData open the Search, Stories or Content fragment and then clear the value, so
 * each choice is handled once. refreshLive finishes the activity. Stories are loaded last, after
 * both adapters are attached.
 */
package ru.mirefen.appatomopenpart.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mirefen.appatomopenpart.base.BaseFragment
import ru.mirefen.appatomopenpart.base.ViewModelAdapter
import ru.mirefen.appatomopenpart.enums.fromName
import ru.mirefen.appatomopenpart.ui.activity.MainOrmpActivity
import ru.mirefen.appatomopenpart.ui.vm.ItemCategoryTheBestForYouViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemStoryTheBestForYouViewModel
import ru.mirefen.appatomopenpart.ui.vm.TheBestForYouViewModel
import ru.mirefen.atomopenpart.BR
import ru.mirefen.atomopenpart.R
import ru.mirefen.atomopenpart.databinding.FragmentTheBestForYouBinding

class TheBestForYouFragment : BaseFragment() {

    private val viewModel = TheBestForYouViewModel()

    /**
     * This is a getter, so every read builds a new adapter. Callers read it once into a local, so
     * the adapter set on the list is the same one that later receives items.
     */
    private val categoriesAdapter get() = object : ViewModelAdapter(viewLifecycleOwner) {
        init {
            putSharedObject(viewModel, BR.h)
            registerCell<ItemCategoryTheBestForYouViewModel>(R.layout.h, BR.i)
        }
    }

    private val storiesAdapter get() = object : ViewModelAdapter(viewLifecycleOwner) {
        init {
            putSharedObject(viewModel, BR.h)
            registerCell<ItemStoryTheBestForYouViewModel>(R.layout.q, BR.i)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val intent = (activity as MainOrmpActivity).intent
        val data = intent.data
        if (data != null) {
            // A deep link opens its content only once per intent
            val deepLinkConsumed = intent.extras?.getBoolean("deepLinkConsumed") ?: false
            if (!deepLinkConsumed) {
                intent.putExtra("deepLinkConsumed", true)
                // The last path segment is taken as the content id: a path ending in 42 opens
                // ContentDetailsFragment(42).
                val idContent = data.pathSegments.last().toInt()
                openFragment(ContentDetailsFragment(idContent))
            }
        }
        val binding = FragmentTheBestForYouBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Any emission closes the activity, whatever its value.
        viewModel.refreshLive.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }

        viewModel.selectedStoryLive.observe(viewLifecycleOwner) {
            if (it != null) {
                openFragment(SearchFragment())
                // Resetting to null keeps the retained value from reopening the fragment when a
                // new view observes again.
                viewModel.selectedStoryLive.value = null
            }
        }

        viewModel.selectedTypeLive.observe(viewLifecycleOwner) {
            if (it != null) {
                // The already loaded stories go along with the chosen type.
                openFragment(StoriesFragment(viewModel.stories, it))
                viewModel.selectedTypeLive.value = null
            }
        }

        viewModel.doneLive.observe(viewLifecycleOwner) {
            if (it != null) {
                // The emitted name is converted with fromName before the content screen is opened.
                openFragment(ContentFragment(it.fromName()))
                viewModel.doneLive.value = null
            }
        }

        bindStories(binding)
        bindCategories(binding)
        return binding.root
    }

    private fun bindCategories(binding: FragmentTheBestForYouBinding) {
        // The adapter is read once here, because each read of the getter makes a new one.
        val adapter = categoriesAdapter
        binding.cardsList.adapter = adapter
        viewModel.categories.observe(viewLifecycleOwner) {
            adapter.setItems(it.toTypedArray())
        }
    }

    private fun bindStories(binding: FragmentTheBestForYouBinding) {
        val adapter = storiesAdapter
        binding.categoriesList.adapter = adapter
        viewModel.storiesLive.observe(viewLifecycleOwner) {
            adapter.setItems(it.toTypedArray())
        }
        // Loading starts only after the observer is attached, so the result reaches the adapter.
        viewModel.loadMainStories(getCategoryName())
    }
}
