/*
 * Shows one content item, looked up by id, and moves to a type-specific screen once the item's
 * info arrives. The fragment wires its view model's LiveData fields to navigation actions: opening
 * URLs, a calendar entry, image and video viewers, and going back. Most handlers use a one-shot
 * pattern: they skip null, act, then reset the field to null so the action does not fire again.
 * The interview-part list is bound through a data-binding adapter whose cells share the parent
 * view model. The details request is sent only after the observers are attached.
 */
package ru.mirefen.appatomopenpart.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.mirefen.appatomopenpart.api.models.responses.ContentInfoResponse
import ru.mirefen.appatomopenpart.api.models.responses.MainStoryResponse
import ru.mirefen.appatomopenpart.api.models.responses.StoryLinkResponse
import ru.mirefen.appatomopenpart.base.BaseFragment
import ru.mirefen.appatomopenpart.base.ViewModelAdapter
import ru.mirefen.appatomopenpart.enums.CategoryType
import ru.mirefen.appatomopenpart.enums.fromValue
import ru.mirefen.appatomopenpart.ui.vm.ContentDetailsViewModel
import ru.mirefen.appatomopenpart.ui.vm.ItemInterviewPartViewModel
import ru.mirefen.atomopenpart.BR
import ru.mirefen.atomopenpart.R
import ru.mirefen.atomopenpart.databinding.FragmentContentDetailsBinding

class ContentDetailsFragment(private val contentId: Int) : BaseFragment() {
    /**
     * Created with the fragment object, so it outlives each view recreated in onCreateView.
     */
    private val viewModel = ContentDetailsViewModel(contentId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentContentDetailsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@ContentDetailsFragment.viewModel
        }
        viewModel.setCurrentState(getViewModelContext())
        // Every observer is registered before loadContentInfo is called in setupInterviewParts, so
        // a result delivered at once still reaches its handler.
        viewModel.firstImage.observe(viewLifecycleOwner) { string -> logFirstImage(string) }
        viewModel.backEvent.observe(viewLifecycleOwner) { any -> onBackRequested(any) }
        viewModel.playEvent.observe(viewLifecycleOwner) { any -> onLinkRequested(any) }
        // The value of formattedDate is used as a start time in milliseconds for a calendar entry.
        viewModel.formattedDate.observe(viewLifecycleOwner) { long -> onCalendarRequested(long) }
        viewModel.downloadEvent.observe(viewLifecycleOwner) { any -> onImagesRequested(any) }
        viewModel.durationText.observe(viewLifecycleOwner) { string -> onLinkReady(string) }
        viewModel.shareEvent.observe(viewLifecycleOwner) { any -> onVideoRequested(any) }
        viewModel.pendingInfo.observe(viewLifecycleOwner) { string -> ignoreString(string) }
        viewModel.contentInfo
            .observe(viewLifecycleOwner) { contentInfoResponse -> onContentInfo(contentInfoResponse) }
        setupInterviewParts(binding)

        return binding.root
    }

    /**
     * Every cell gets the fragment's view model as parentViewModel, so item layouts can call back
     * into it. ItemInterviewPartViewModel items are drawn with item_interview_part.
     */
    private fun createInterviewPartsAdapter() = object : ViewModelAdapter(viewLifecycleOwner) {
        init {
            putSharedObject(viewModel, BR.parentViewModel)
            registerCell(ItemInterviewPartViewModel::class.java, R.layout.item_interview_part, BR.interviewPart)
        }
    }

    // Observed without handling the value.
    private fun ignoreString(string: String?) {
    }

    /**
     * Opens the system calendar editor with an all-day event that repeats every year.
     */
    private fun addToCalendar(timestampMillis: Long) {
        val intent = Intent(Intent.ACTION_EDIT)
        intent.type = "vnd.android.cursor.item/event"
        intent.putExtra("beginTime", timestampMillis)
        intent.putExtra("allDay", true)
        intent.putExtra("rrule", "FREQ=YEARLY")
        // 86400 * 1000 = 86,400,000 ms, one day, which still fits in an Int before it is added to
        // the Long start time.
        intent.putExtra("endTime", timestampMillis + 86400 * 1000)
        // If subtitle has no value yet, the title extra is null.
        intent.putExtra("title", viewModel.subtitle.value)
        startActivity(intent)
    }

    private fun logFirstImage(it: String?) {
        Log.d("do not delete", "first image $it")
    }

    private fun onLinkReady(link: String?) {
        if (link == null) return
        openUrl(link)
        // The reset emits null, which the early return above ignores, so the URL opens once.
        viewModel.durationText.value = null
    }

    private fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun onVideoRequested(unit: Unit?) {
        if (unit == null) return
        // videoUrl and credits must already hold values when shareEvent fires; otherwise the !!
        // throws.
        openFragment(ViewingVideoFragment(viewModel.videoUrl.value!!, viewModel.credits.value!!))
        viewModel.shareEvent.value = null
    }

    private fun onImagesRequested(unit: Unit?) {
        if (unit == null) return
        // images must be set before downloadEvent fires.
        openFragment(ViewingImageFragment(viewModel.images.value!!))
        viewModel.downloadEvent.value = null
    }

    private fun onCalendarRequested(it: Long?) {
        if (it == null) return
        addToCalendar(it)
        viewModel.formattedDate.value = null
    }

    private fun onBackRequested(unit: Unit?) {
        if (unit == null) return
        requireActivity().onBackPressed()
    }

    private fun onLinkRequested(unit: Unit?) {
        if (unit == null) return
        Log.d("debug_test", "link: " + viewModel.credits.value)
        // The credits value is passed as the link and must not be null.
        openLink(viewModel.credits.value!!)
        viewModel.playEvent.value = null
    }

    private fun setupInterviewParts(binding: FragmentContentDetailsBinding) {
        val adapter = createInterviewPartsAdapter()
        binding.recyclerView.adapter = adapter
        viewModel.interviewParts.observe(viewLifecycleOwner) { updateInterviewParts(adapter, it) }

        viewModel.loadContentInfo(getViewModelContext())
    }

    private fun updateInterviewParts(adapter: ViewModelAdapter, it: List<Any>?) {
        // A null list leaves the adapter's current items in place.
        if (it != null) adapter.setItems(it.toTypedArray())
    }

    private fun onContentInfo(contentInfoResponse: ContentInfoResponse) {
        showContent(contentInfoResponse)
    }

    private fun showContent(content: ContentInfoResponse) {
        // The numeric type selects the category, and unknown codes fall to NONE. For example, 3
        // gives VIDEO_INSTRUCTIONS and 7 gives NONE.
        val fragment: BaseFragment? = when (content.type.toInt().fromValue()) {
            CategoryType.STORY -> {
                // The details response is repacked as a story, with the content id as a string and
                // an empty second field. It is shown as a one-item list that also serves as the
                // current story.
                val mainStory = MainStoryResponse(contentId.toString(), "", content.title,
                    content.description, content.text, content.date, content.image,
                    StoryLinkResponse(content.attributes.link.title, content.attributes.link.url),
                    content.attributes.content, content.credits)
                StoriesFragment(listOf(mainStory), mainStory)
            }
            CategoryType.INTERESTING -> {
                Log.d("INTERESTING", "INTERESTING")
                null
            }
            CategoryType.VIDEO_INSTRUCTIONS -> {
                ViewingVideoFragment(content.attributes.videoUrl, content.credits)
            }
            CategoryType.EVENTS -> {
                Log.d("EVENTS", "EVENTS")
                null
            }
            CategoryType.NONE -> {
                Log.d("NONE", "NONE")
                null
            }
        }
        // For INTERESTING, EVENTS and NONE, no fragment is opened and this screen stays as it is.
        if (fragment != null) openFragment(fragment, false)
    }
}
