/*
 * Connects this module's layouts to their data binding classes for the androidx data binding
 * runtime. getDataBinder turns an R.layout id into a local number from 1 to 20 through
 * INTERNAL_LAYOUT_ID_LOOKUP and switches on it. It builds the matching binding only when the
 * view's tag equals that layout's "layout/<name>_0" string. getLayoutId goes the other way, from
 * tag string to resource id, and convertBrIdToString turns binding variable ids into names; both
 * read static holder tables built on first use. Unknown ids give null or 0 rather than exceptions,
 * and the layout tables and switch cases must list the same 20 layouts.
 */
package ru.mirefen.atomopenpart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.mirefen.atomopenpart.databinding.FragmentContentBindingImpl;
import ru.mirefen.atomopenpart.databinding.FragmentContentDetailsBindingImpl;
import ru.mirefen.atomopenpart.databinding.FragmentSearchBindingImpl;
import ru.mirefen.atomopenpart.databinding.FragmentSliderStoriesBindingImpl;
import ru.mirefen.atomopenpart.databinding.FragmentStoriesBindingImpl;
import ru.mirefen.atomopenpart.databinding.FragmentTheBestForYouBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemCategoryTheBestForYouBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemEventBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemImageBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemInterestingBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemInterviewPartBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemSliderImageBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemStoriesBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemStoryQuestionBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemStoryTheBestForYouBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemStoryVoteAnswerBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemStoryVoteTitleBindingImpl;
import ru.mirefen.atomopenpart.databinding.ItemVideoinstructionBindingImpl;
import ru.mirefen.atomopenpart.databinding.ViewingImageFragmentBindingImpl;
import ru.mirefen.atomopenpart.databinding.ViewingVideoFragmentBindingImpl;

/**
 * Holds no instance state, only static final tables filled once, so separate instances behave
 * identically; the constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup
 * must stay in step.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
     * is reserved to mean the layout does not belong to this mapper; each value must be unique and
     * have its own case in getDataBinder.
     */
    private static final int LAYOUT_FRAGMENTCONTENT = 1;

    private static final int LAYOUT_FRAGMENTCONTENTDETAILS = 2;

    private static final int LAYOUT_FRAGMENTSEARCH = 3;

    private static final int LAYOUT_FRAGMENTSLIDERSTORIES = 4;

    private static final int LAYOUT_FRAGMENTSTORIES = 5;

    private static final int LAYOUT_FRAGMENTTHEBESTFORYOU = 6;

    private static final int LAYOUT_ITEMCATEGORYTHEBESTFORYOU = 7;

    private static final int LAYOUT_ITEMEVENT = 8;

    private static final int LAYOUT_ITEMIMAGE = 9;

    private static final int LAYOUT_ITEMINTERESTING = 10;

    private static final int LAYOUT_ITEMINTERVIEWPART = 11;

    private static final int LAYOUT_ITEMSLIDERIMAGE = 12;

    private static final int LAYOUT_ITEMSTORIES = 13;

    private static final int LAYOUT_ITEMSTORYQUESTION = 14;

    private static final int LAYOUT_ITEMSTORYTHEBESTFORYOU = 15;

    private static final int LAYOUT_ITEMSTORYVOTEANSWER = 16;

    private static final int LAYOUT_ITEMSTORYVOTETITLE = 17;

    private static final int LAYOUT_ITEMVIDEOINSTRUCTION = 18;

    private static final int LAYOUT_VIEWINGIMAGEFRAGMENT = 19;

    private static final int LAYOUT_VIEWINGVIDEOFRAGMENT = 20;

    /**
     * Translates an R.layout id into the local numbers above; the initial capacity of 20 matches
     * the 20 puts in the static block.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

    static {
        // Filled in the class's static initializer, so the table is complete before any
        // getDataBinder call can read it. Adding a layout needs a new constant, a put here, a
        // switch case, and a tag entry in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_details, LAYOUT_FRAGMENTCONTENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slider_stories, LAYOUT_FRAGMENTSLIDERSTORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stories, LAYOUT_FRAGMENTSTORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_the_best_for_you, LAYOUT_FRAGMENTTHEBESTFORYOU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_the_best_for_you, LAYOUT_ITEMCATEGORYTHEBESTFORYOU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interesting, LAYOUT_ITEMINTERESTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interview_part, LAYOUT_ITEMINTERVIEWPART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slider_image, LAYOUT_ITEMSLIDERIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stories, LAYOUT_ITEMSTORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_question, LAYOUT_ITEMSTORYQUESTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_the_best_for_you, LAYOUT_ITEMSTORYTHEBESTFORYOU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_vote_answer, LAYOUT_ITEMSTORYVOTEANSWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_vote_title, LAYOUT_ITEMSTORYVOTETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videoinstruction, LAYOUT_ITEMVIDEOINSTRUCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewing_image_fragment, LAYOUT_VIEWINGIMAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewing_video_fragment, LAYOUT_VIEWINGVIDEOFRAGMENT);
    }

    /**
     * Returns null rather than throwing when layoutId is not one of this module's layouts; for a
     * known layout, a missing or mismatched tag throws instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown resource ids come back as the SparseIntArray default of 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only this module's layouts pass; for anything else the tag is never read and control
        // falls through to the final return null.
        if(localizedLayoutId > 0) {
            // The tag is the only check that the view came from the expected layout; a null tag is
            // rejected with a plain RuntimeException, not the IllegalArgumentException used for a
            // wrong tag.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every value the lookup can return above 0, 1 to 20, has a case, and every case
            // returns or throws, so no known layout reaches the final return null.
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGMENTCONTENT: {
                    // The tag must match exactly; equals is called on the string literal, so a tag
                    // that is not a String compares false and leads to the throw below.
                    if ("layout/fragment_content_0".equals(tag)) {
                        return new FragmentContentBindingImpl(component, view);
                    }
                    // The message carries the received tag so the offending view can be
                    // identified.
                    throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONTENTDETAILS: {
                    if ("layout/fragment_content_details_0".equals(tag)) {
                        return new FragmentContentDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_content_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSEARCH: {
                    if ("layout/fragment_search_0".equals(tag)) {
                        return new FragmentSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSLIDERSTORIES: {
                    if ("layout/fragment_slider_stories_0".equals(tag)) {
                        return new FragmentSliderStoriesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_slider_stories is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTORIES: {
                    if ("layout/fragment_stories_0".equals(tag)) {
                        return new FragmentStoriesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTHEBESTFORYOU: {
                    if ("layout/fragment_the_best_for_you_0".equals(tag)) {
                        return new FragmentTheBestForYouBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_the_best_for_you is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCATEGORYTHEBESTFORYOU: {
                    if ("layout/item_category_the_best_for_you_0".equals(tag)) {
                        return new ItemCategoryTheBestForYouBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category_the_best_for_you is invalid. Received: " + tag);
                }
                // Example: layoutId R.layout.item_event maps to 8 and lands here; tag
                // "layout/item_event_0" yields ItemEventBindingImpl, while any other tag, such as
                // an Integer, throws IllegalArgumentException.
                case  LAYOUT_ITEMEVENT: {
                    if ("layout/item_event_0".equals(tag)) {
                        return new ItemEventBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMIMAGE: {
                    if ("layout/item_image_0".equals(tag)) {
                        return new ItemImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINTERESTING: {
                    if ("layout/item_interesting_0".equals(tag)) {
                        return new ItemInterestingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_interesting is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMINTERVIEWPART: {
                    if ("layout/item_interview_part_0".equals(tag)) {
                        return new ItemInterviewPartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_interview_part is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSLIDERIMAGE: {
                    if ("layout/item_slider_image_0".equals(tag)) {
                        return new ItemSliderImageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_slider_image is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTORIES: {
                    if ("layout/item_stories_0".equals(tag)) {
                        return new ItemStoriesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_stories is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTORYQUESTION: {
                    if ("layout/item_story_question_0".equals(tag)) {
                        return new ItemStoryQuestionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_story_question is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTORYTHEBESTFORYOU: {
                    if ("layout/item_story_the_best_for_you_0".equals(tag)) {
                        return new ItemStoryTheBestForYouBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_story_the_best_for_you is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTORYVOTEANSWER: {
                    if ("layout/item_story_vote_answer_0".equals(tag)) {
                        return new ItemStoryVoteAnswerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_story_vote_answer is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSTORYVOTETITLE: {
                    if ("layout/item_story_vote_title_0".equals(tag)) {
                        return new ItemStoryVoteTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_story_vote_title is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMVIDEOINSTRUCTION: {
                    if ("layout/item_videoinstruction_0".equals(tag)) {
                        return new ItemVideoinstructionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_videoinstruction is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWINGIMAGEFRAGMENT: {
                    if ("layout/viewing_image_fragment_0".equals(tag)) {
                        return new ViewingImageFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewing_image_fragment is invalid. Received: " + tag);
                }
                // Last of the 20 cases; a new layout needs its own case with the tag string
                // spelled exactly as its key in InnerLayoutIdLookup.
                case  LAYOUT_VIEWINGVIDEOFRAGMENT: {
                    if ("layout/viewing_video_fragment_0".equals(tag)) {
                        return new ViewingVideoFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for viewing_video_fragment is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    /**
     * Array variant of getDataBinder; only the first view's tag is read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same known-layout filter as the single-view variant: 0 means the layout is not this
        // module's.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // A missing tag on a known layout throws, but no binding is built here for any layout,
            // so the method returns null whenever it does not throw.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to its R.layout id, reading InnerLayoutIdLookup.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/item_event_0" gives R.layout.item_event; any unknown string misses, and
        // the null Integer is turned into 0 rather than unboxed, which would throw
        // NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Ids outside 0 to 10 return null, since SparseArray.get has no other default. Example: 8
     * gives "vm", 11 gives null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Each call builds a new list holding one fresh instance of the library's base adapters mapper
     * as this mapper's only dependency; the capacity of 1 matches that single entry.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: the JVM initializes it, and so fills its table, once and only on first access,
     * which here happens in getLayoutId rather than when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings getDataBinder compares against. An initial capacity of 20
         * gives a 32-slot table with threshold 24 at the default 0.75 load factor, so the 20 puts
         * never trigger a resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

        static {
            // Each value is the resource id from this module's R class, written fully qualified;
            // entries run in the same order as local layout numbers 1 to 20.
            sKeys.put("layout/fragment_content_0", ru.mirefen.atomopenpart.R.layout.fragment_content);
            sKeys.put("layout/fragment_content_details_0", ru.mirefen.atomopenpart.R.layout.fragment_content_details);
            sKeys.put("layout/fragment_search_0", ru.mirefen.atomopenpart.R.layout.fragment_search);
            sKeys.put("layout/fragment_slider_stories_0", ru.mirefen.atomopenpart.R.layout.fragment_slider_stories);
            sKeys.put("layout/fragment_stories_0", ru.mirefen.atomopenpart.R.layout.fragment_stories);
            sKeys.put("layout/fragment_the_best_for_you_0", ru.mirefen.atomopenpart.R.layout.fragment_the_best_for_you);
            sKeys.put("layout/item_category_the_best_for_you_0", ru.mirefen.atomopenpart.R.layout.item_category_the_best_for_you);
            sKeys.put("layout/item_event_0", ru.mirefen.atomopenpart.R.layout.item_event);
            sKeys.put("layout/item_image_0", ru.mirefen.atomopenpart.R.layout.item_image);
            sKeys.put("layout/item_interesting_0", ru.mirefen.atomopenpart.R.layout.item_interesting);
            sKeys.put("layout/item_interview_part_0", ru.mirefen.atomopenpart.R.layout.item_interview_part);
            sKeys.put("layout/item_slider_image_0", ru.mirefen.atomopenpart.R.layout.item_slider_image);
            sKeys.put("layout/item_stories_0", ru.mirefen.atomopenpart.R.layout.item_stories);
            sKeys.put("layout/item_story_question_0", ru.mirefen.atomopenpart.R.layout.item_story_question);
            sKeys.put("layout/item_story_the_best_for_you_0", ru.mirefen.atomopenpart.R.layout.item_story_the_best_for_you);
            sKeys.put("layout/item_story_vote_answer_0", ru.mirefen.atomopenpart.R.layout.item_story_vote_answer);
            sKeys.put("layout/item_story_vote_title_0", ru.mirefen.atomopenpart.R.layout.item_story_vote_title);
            sKeys.put("layout/item_videoinstruction_0", ru.mirefen.atomopenpart.R.layout.item_videoinstruction);
            sKeys.put("layout/viewing_image_fragment_0", ru.mirefen.atomopenpart.R.layout.viewing_image_fragment);
            sKeys.put("layout/viewing_video_fragment_0", ru.mirefen.atomopenpart.R.layout.viewing_video_fragment);
        }
    }

    // Binding variable ids mapped to their names
    private static class InnerBrLookup {
        /**
         * Capacity 11 matches ids 0 to 10; inserting in ascending key order means each put lands
         * at the end of SparseArray's sorted key array.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(11);

        static {
            // Id 0 is the data binding "_all" id, which the library uses to stand for every
            // property of a bound object.
            sKeys.put(0, "_all");
            sKeys.put(1, "contentVM");
            sKeys.put(2, "imageVM");
            sKeys.put(3, "interviewPartVM");
            sKeys.put(4, "questionVM");
            sKeys.put(5, "sliderImagesVM");
            sKeys.put(6, "storiesVM");
            sKeys.put(7, "theBestForYouVM");
            sKeys.put(8, "vm");
            sKeys.put(9, "voteAnswerVM");
            sKeys.put(10, "voteTitleVM");
        }
    }
}
