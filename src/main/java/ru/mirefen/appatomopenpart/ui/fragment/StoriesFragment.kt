/*
 * Shows a horizontally paged set of stories, each with an optional vote or question list, above a
 * row of per-story progress bars. onCreateView builds one ItemStoriesViewModel per story, gives
 * each its own vote adapter, and hands the list to both StoriesViewModel and the pager adapter. It
 * then observes the view model's LiveData to drive the pager position, the progress bars,
 * messages, back navigation and link opening. Selecting a page launches playStory in the view
 * lifecycle scope. Lifecycle callbacks pause or resume the current item's player, and onDestroy
 * releases the view model.
 */
package ru.mirefen.appatomopenpart.ui.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.launch
import ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse
import ru.mirefen.appatomopenpart.base.BaseFragment
import ru.mirefen.appatomopenpart.base.ViewModelAdapter
import ru.mirefen.appatomopenpart.ui.vm.ItemQuestionViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemStoriesViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemVoteAnswerViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemVoteTitleViewModel
import ru.mirefen.appatomopenpart.ui.vm.StoriesViewModel
import ru.mirefen.appatomopenpart.utils.ViewUtils
import ru.mirefen.atomopenpart.BR
import ru.mirefen.atomopenpart.R
import ru.mirefen.atomopenpart.databinding.FragmentStoriesBinding

/**
 * The starting page is found with stories.indexOf(initStory), so initStory must equal an element
 * of stories.
 */
class StoriesFragment(
    private val stories: List<MainStoryResponse>,
    private val initStory: MainStoryResponse
) : BaseFragment() {

    /**
     * Created directly with the fragment, so it lives as long as this fragment instance.
     */
    private val viewModel = StoriesViewModel()

    /**
     * Holds one inner ProgressBar per story, in pager order, because progress updates index it by
     * the view model's current index.
     */
    private var progressBars = arrayListOf<ProgressBar>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val fragmentManager = requireActivity().supportFragmentManager
        // Releases the stories once another fragment is on top
        fragmentManager.addOnBackStackChangedListener(object :
            FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val fragments = fragmentManager.fragments
                // When another fragment becomes the top one, the listener removes itself before
                // calling onDestroy, so the release runs once per listener.
                if (fragments.last() != this@StoriesFragment) {
                    fragmentManager.removeOnBackStackChangedListener(this)
                    this@StoriesFragment.onDestroy()
                }
            }
        })

        val binding = FragmentStoriesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // ADJUST_NOTHING keeps the soft keyboard from resizing or panning the story layout.
        activity?.window?.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }

        viewModel.linkLive.observe(viewLifecycleOwner) { handleMessage(it) }
        viewModel.finishLive.observe(viewLifecycleOwner) { handleBackPressed(it) }
        viewModel.indexLive.observe(viewLifecycleOwner) {
            binding.viewPager.setCurrentItem(it, true)
        }
        viewModel.durationLive.observe(viewLifecycleOwner) {
            onStoryDurationChanged(it)
        }
        viewModel.progressLive.observe(viewLifecycleOwner) {
            updateProgressBars(it)
        }

        val storiesAdapter = createStoriesAdapter()
        // The adapter items are built in this order: a question header if isVoteNegative, then a
        // title and one answer per vote answer if isVotePositive. Only the answer whose id equals
        // selectedAnswerId starts checked; for answers 1, 2 and 3 with selected 2, only the second
        // is checked.
        val storyModels = stories.map {
            val answerModels = mutableListOf<ItemVoteAnswerViewModel>()
            val modelsArray = mutableListOf<Any>()

            if (it.isVoteNegative) {
                val answerHeader = ItemQuestionViewModel(it.vote)
                modelsArray.add(answerHeader)
            }
            if (it.isVotePositive) {
                val voteHeader = ItemVoteTitleViewModel(it)
                modelsArray.add(voteHeader)

                it.vote.answers.forEach { answer ->
                    val check = it.vote.selectedAnswerId == answer.id
                    val voteAnswerModel = ItemVoteAnswerViewModel(answer, MutableLiveData(check))
                    answerModels.add(voteAnswerModel)
                }

                modelsArray.addAll(answerModels)
            }
            // answerModels holds the same instances added to the vote list, so checked-state
            // changes made through the story model show in the adapter.
            val storyModel = ItemStoriesViewModel(it, answerModels, getHostDelegate())
            val voteAdapter = createVoteAdapter(storyModel)
            voteAdapter.items = modelsArray.toTypedArray()

            storyModel.voteResult.value = voteAdapter
            storyModel
        }
        // Both lists keep the order of stories, so a pager position is also an index into
        // viewModel.stories and progressBars.
        viewModel.stories = storyModels
        storiesAdapter.items = storyModels.toTypedArray()

        val storiesPager = binding.viewPager
        storiesPager.adapter = storiesAdapter
        val pageScope = viewLifecycleOwner.lifecycleScope

        storiesPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Lifts the pause once a swipe has settled.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) viewModel.applyPause(false)
            }

            override fun onPageSelected(position: Int) {
                // Runs in the view lifecycle scope, so the launched work is cancelled when the
                // view is destroyed.
                pageScope.launch {
                    viewModel.playStory(position)
                }
            }
        })

        addProgressBars(requireContext(), binding.indicatorsLayout, stories.size)

        viewModel.pathLive.observe(viewLifecycleOwner) { handleLinkAction(it) }

        val currentIndex = stories.indexOf(initStory)

        viewModel.init(requireContext())
        storiesPager.setCurrentItem(currentIndex, false)

        return binding.root
    }

    private fun createStoriesAdapter(): ViewModelAdapter {
        val adapter = object : ViewModelAdapter(viewLifecycleOwner) {
            init {
                // Every story cell gets the shared StoriesViewModel bound as BR.storiesViewModel,
                // next to its own ItemStoriesViewModel.
                putSharedObject(viewModel, BR.storiesViewModel)
                registerCell(ItemStoriesViewModel::class.java, R.layout.item_story, BR.storyItem)
            }
        }
        return adapter
    }

    private fun createVoteAdapter(storyModel: ItemStoriesViewModel): ViewModelAdapter {
        return object : ViewModelAdapter(viewLifecycleOwner) {
            init {
                // Each vote adapter shares only its own story model, so vote cells act on that one
                // story.
                putSharedObject(storyModel, BR.storyModel)
                registerCell(ItemVoteTitleViewModel::class.java, R.layout.item_vote_title, BR.voteTitle)
                registerCell(ItemVoteAnswerViewModel::class.java, R.layout.item_vote_answer, BR.voteAnswer)
                registerCell(ItemQuestionViewModel::class.java, R.layout.item_question, BR.question)
            }
        }
    }

    private fun addProgressBars(
        context: Context, progressViewGroup: LinearLayout, storiesCount: Int
    ) {
        progressViewGroup.removeAllViews()
        progressBars = arrayListOf()
        // A count of zero leaves the row empty. Every bar is 3dp tall with a 5dp end margin and
        // weight 1, so all bars split the width evenly.
        for (i in 1..storiesCount) {
            val progressBar = View.inflate(context, R.layout.item_story_progress, null)
            val height = ViewUtils.dpToPx(context, 3)
            val progressParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height).apply {
                marginEnd = ViewUtils.dpToPx(context, 5)
                weight = 1f
            }
            progressBar.layoutParams = progressParams
            val progress = progressBar.findViewById<ProgressBar>(R.id.progress_bar)
            progressViewGroup.addView(progressBar)
            // The inner ProgressBar is stored, not the inflated wrapper view.
            progressBars.add(progress)
        }
    }

    private fun openStory(path: String) {
        // A link type of 0 opens path as an external URI; any other type treats path as a numeric
        // id. For example, type "1" with path "42" opens ContentDetailsFragment(42).
        val currentStoryModel = viewModel.currentItem!!
        val isLink =
            Integer.parseInt(currentStoryModel.story.link.type) == 0

        if (isLink) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(path)))
        else openFragment(ContentDetailsFragment(path.toInt()), false)
    }

    override fun onDestroy() {
        viewModel.release()
        super.onDestroy()
    }

    override fun onPause() {
        // Stops playback and hides the loading indicator whenever the fragment leaves the
        // foreground.
        viewModel.currentItem?.player?.value?.pause()
        hideProgress()
        super.onPause()
    }

    override fun onStart() {
        // Both onStart and onResume resume the current player, so playback restarts after either
        // callback.
        viewModel.currentItem?.player?.value?.play()
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        viewModel.currentItem?.player?.value?.play()
    }

    /**
     * Bars before the current story are shown full (1 of 1) and bars after it empty (0 of 1). The
     * current bar gets the raw progress against the max set in onStoryDurationChanged. With 5 bars
     * and current index 2, bars 0 and 1 are full, bars 3 and 4 are empty, and bar 2 shows
     * progress. A null index changes nothing.
     */
    private fun updateProgressBars(progress: Long) {
        progressBars.forEachIndexed { index, progressBar ->
            viewModel.currentIndex?.toInt()?.let { currentIndex ->
                when {
                    index < currentIndex -> {
                        progressBar.max = 1
                        progressBar.progress = 1
                    }
                    index > currentIndex -> {
                        progressBar.max = 1
                        progressBar.progress = 0
                    }
                    else -> progressBar.progress = progress.toInt()
                }
            }
        }
    }

    /**
     * The max of the current bar is set to the duration, so progressLive values must use the same
     * unit.
     */
    private fun onStoryDurationChanged(duration: Long) {
        hideProgress()
        val currentIndex = viewModel.currentIndex!!
        progressBars[currentIndex.toInt()].apply {
            max = duration.toInt()
        }
    }

    private fun handleMessage(message: String?) {
        message?.let {
            showMessage(it)
            // Clearing the value stops LiveData from redelivering the same message to a later
            // observer.
            viewModel.linkLive.value = null
        }
    }

    private fun handleBackPressed(finish: Unit?) {
        // finishLive carries Unit; a null value is ignored.
        finish?.let { requireActivity().onBackPressed() }
    }

    private fun handleLinkAction(path: String?) {
        path?.let { openStory(it) }
    }
}
