/*
 * Lists content of one category and routes a selected item to the next screen. The category given
 * at construction chooses the view model query, the cell layout the adapter registers and the
 * value sent to findContent. Selection, video and back events arrive as LiveData from the view
 * model. Handlers clear selection and video values after acting, so they fire once. Video items
 * open the player directly; all other items open ContentDetailsFragment by id.
 */
package ru.mirefen.appatomopenpart.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mirefen.appatomopenpart.api.models.responses.ContentResponse
import ru.mirefen.appatomopenpart.base.BaseFragment
import ru.mirefen.appatomopenpart.base.ViewModelAdapter
import ru.mirefen.appatomopenpart.enums.CategoryType
import ru.mirefen.appatomopenpart.ui.vm.ContentViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemEventViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemInterestingViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemVideoInstructionViewModel
import ru.mirefen.atomopenpart.BR
import ru.mirefen.atomopenpart.R
import ru.mirefen.atomopenpart.databinding.FragmentContentBinding

class ContentFragment(private val categoryType: CategoryType) : BaseFragment() {
    private val viewModel = ContentViewModel(categoryType)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentContentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ContentFragment.viewModel
        }
        viewModel.setCurrentQuery(getViewModelContext())
        // The value is ignored, so any emission, including null, triggers back navigation.
        viewModel.refreshEvent.observe(viewLifecycleOwner) { requireActivity().onBackPressed() }
        viewModel.videoUrl.observe(viewLifecycleOwner) { onVideoLinkReady(it) }
        viewModel.selectedContent.observe(viewLifecycleOwner) { onContentResponse(it) }
        viewModel.favoriteState.observe(viewLifecycleOwner) { onVideoLinkHandled(it) }
        setupStories(binding)

        return binding.root
    }

    private fun createStoriesAdapter() = object : ViewModelAdapter(viewLifecycleOwner) {
        init {
            putSharedObject(viewModel, BR.parentViewModel)
            // STORY and NONE register no cell type, so their items have no layout.
            when (categoryType) {
                CategoryType.INTERESTING -> {
                    registerCell(ItemInterestingViewModel::class.java, R.layout.item_interesting, BR.item)
                }
                CategoryType.VIDEO_INSTRUCTIONS -> {
                    registerCell(ItemVideoInstructionViewModel::class.java, R.layout.item_video_instruction, BR.item)
                }
                CategoryType.EVENTS -> {
                    registerCell(ItemEventViewModel::class.java, R.layout.item_event, BR.item)
                }
                else -> {}
            }
        }
    }

    private fun onVideoLinkHandled(it: String?) {
        if (it != null) openFragment(ViewingVideoFragment(it, viewModel.videoTitle.value!!))
        viewModel.favoriteState.value = null
    }

    private fun onContentResponse(it: ContentResponse?) {
        if (it == null) return
        // Video items are resolved through the view model, whose result comes back through
        // videoUrl. Other items go straight to the details screen, with the id converted to Int.
        if (categoryType == CategoryType.VIDEO_INSTRUCTIONS) {
            viewModel.openVideo(it)
        } else {
            openFragment(ContentDetailsFragment(it.id.toInt()))
        }
        viewModel.selectedContent.value = null
    }

    private fun onVideoLinkReady(link: String?) {
        if (link == null) return
        // videoTitle must already be set when videoUrl emits a link.
        openFragment(ViewingVideoFragment(link, viewModel.videoTitle.value!!))
        viewModel.videoUrl.value = null
    }

    private fun setupStories(binding: FragmentContentBinding) {
        val adapter = createStoriesAdapter()
        binding.recyclerView.adapter = adapter
        // The observer is attached before findContent runs, so an immediate result is not missed.
        viewModel.loading2.observe(viewLifecycleOwner) { updateStories(adapter, it) }

        // The category code is sent as text. For example, EVENTS sends "4".
        viewModel.findContent(categoryType.value.toString())
    }

    private fun updateStories(adapter: ViewModelAdapter, it: List<Any>?) {
        // loading2 must not hold null when observed, or the !! throws.
        adapter.setItems(it!!.toTypedArray())
    }
}
