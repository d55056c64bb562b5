/*
 * Shows a list of stories in a slider and opens on the page whose id matches the given story. Each
 * page is backed by an ItemSliderImagesViewModel that carries its own adapter of vote rows.
 * setupSlider builds all pages up front during onCreateView, then sizes the slider and selects the
 * start page. View model events close the screen on nextEvent and open story links on linkEvent.
 */
package ru.mirefen.appatomopenpart.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse
import ru.mirefen.appatomopenpart.api.models.responses.StoryLinkResponse
import ru.mirefen.appatomopenpart.base.BaseFragment
import ru.mirefen.appatomopenpart.base.ViewModelAdapter
import ru.mirefen.appatomopenpart.ui.vm.ItemQuestionViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemSliderImagesViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemVoteAnswerViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemVoteTitleViewModel
import ru.mirefen.appatomopenpart.ui.vm.SliderStoriesViewModel
import ru.mirefen.appatomopenpart.utils.CustomBrowserTabsManager
import ru.mirefen.atomopenpart.BR
import ru.mirefen.atomopenpart.R
import ru.mirefen.atomopenpart.databinding.FragmentSliderStoriesBinding

/**
 * Shows items in a slider, opening on story.
 */
class SliderStoriesFragment(
    private val items: List<MainStoryResponse>,
    private val story: MainStoryResponse
) : BaseFragment() {
    /**
     * Shared through BR.f with the slider adapter's cells; its nextEvent and linkEvent are
     * observed in onCreateView.
     */
    private val viewModel = SliderStoriesViewModel()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentSliderStoriesBinding.inflate(inflater,container,false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.nextEvent.observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
        }

        setupSlider(binding)

        viewModel.prevEvent.observe(viewLifecycleOwner) {
        }

        viewModel.linkEvent.observe(viewLifecycleOwner) {
            openStoryLink(it)
        }
        return binding.root
    }

    private fun createSliderAdapter(): ViewModelAdapter {
        return object : ViewModelAdapter(viewLifecycleOwner){
            init {
                putSharedObject(viewModel, BR.f)
                registerCell(ItemSliderImagesViewModel::class.java, R.layout.n
                    , BR.i)
            }
        }
    }

    /**
     * Each page gets its own adapter. Its shared object is that page's view model rather than the
     * fragment's, and its three row types each bind through a different variable.
     */
    private fun createVoteAdapter(model: ItemSliderImagesViewModel): ViewModelAdapter {
        return object : ViewModelAdapter(viewLifecycleOwner){
            init {
                putSharedObject(model, BR.f)
                registerCell(ItemVoteTitleViewModel::class.java, R.layout.s
                    , BR.k)
                registerCell(ItemVoteAnswerViewModel::class.java, R.layout.r
                    , BR.j)
                registerCell(ItemQuestionViewModel::class.java, R.layout.p
                    , BR.e)

            }
        }
    }

    /**
     * Only type "0" acts: its path is opened in a browser tab through CustomBrowserTabsManager.
     */
    private fun openStoryLink(response: StoryLinkResponse) {
        when (response.type) {
            "0" -> {
                CustomBrowserTabsManager.openInBrowserTab(requireContext(), response.path)
            }
            "1" -> {

            }
        }
    }

    private fun setupSlider(binding: FragmentSliderStoriesBinding){
        val sliderEntities = ArrayList<ItemSliderImagesViewModel>()

        val adapter = createSliderAdapter()

        // The adapter is attached while still empty; its items are filled in once every page is
        // built.
        binding.storiesSlider.setAdapter(adapter)

        // Start page index. It stays 0 when no story matches, and with duplicate ids the last
        // match wins. For example, with three stories and the given story second, index becomes 1.
        var index = 0
        items.forEachIndexed { i, mainStoryResponse ->
            if(story.id ==  mainStoryResponse.id)
                index = i
            // This local list shadows the items property inside the loop and holds the rows of one
            // page's vote list.
            val items = ArrayList<Any>()
            val votes = ArrayList<ItemVoteAnswerViewModel>()
            // When both flags are set, the question row comes first, then the title and the
            // answers.
            if (mainStoryResponse.isVoteNegative)
                items.add(ItemQuestionViewModel(mainStoryResponse.vote))

            if (mainStoryResponse.isVotePositive) {
                items.add(ItemVoteTitleViewModel(mainStoryResponse))
                for (answer in mainStoryResponse.vote.answers)
                    // Each answer gets a flag saying whether it is the already selected one. With
                    // selectedId 5 and answers 4 and 5, the flags start false and true.
                    votes.add(
                        ItemVoteAnswerViewModel(
                            answer, MutableLiveData(
                                mainStoryResponse.vote.selectedId == answer.id
                            )
                        )
                    )
                items.addAll(votes)
            }
            // The page view model receives only the answer rows in votes, while the adapter below
            // also gets the question and title rows.
            val sliderEntity =
                ItemSliderImagesViewModel(story = mainStoryResponse, votes, getNavigator())

            val adapter = createVoteAdapter(sliderEntity)
            adapter.items = items.toTypedArray()
            // The page's filled vote adapter is stored in its result LiveData.
            sliderEntity.result.value = adapter

            sliderEntities.add(sliderEntity)
        }
        // setSlider gets the page count, and setCurrentItem is called after it with the start
        // index.
        adapter.items = sliderEntities.toTypedArray()
        binding.storiesSlider.setSlider(sliderEntities.size)
        binding.storiesSlider.setCurrentItem(index)
    }
}
