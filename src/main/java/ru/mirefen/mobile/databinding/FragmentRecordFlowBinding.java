/*
 * Holds typed references to the views of the fragment_record_flow layout, rooted at a
 * CoordinatorLayout, including a nested BottomViewRecordThemesBinding for the themes container.
 * inflate creates the tree and delegates to bind. bind resolves seventeen children by id in the
 * same order the fields are declared, stops at the first one absent and throws with its resource
 * name. The nested binding is built as soon as its container is found, before the later lookups
 * run. The fields are final, so they keep pointing at the views found at bind time even if the
 * tree later changes.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import ru.mirefen.mobile.R;

public final class FragmentRecordFlowBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ConstraintLayout constraintFirst;

    @NonNull
    public final ConstraintLayout constraintSecond;

    @NonNull
    public final ConstraintLayout constraintThird;

    @NonNull
    public final ConstraintLayout constraintFourth;

    /**
     * Holds a binding built over the view found under R.id.themes_container rather than the raw
     * View itself.
     */
    @NonNull
    public final BottomViewRecordThemesBinding themesContainer;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Bound to R.id.flow_recycler_view, not the R.id.recycler_view id that FragmentRecordBinding
     * uses.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound to R.id.first_text, while textSecond through textSixth use the ids text_second through
     * text_sixth.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textFifth;

    @NonNull
    public final TextView textSixth;

    private FragmentRecordFlowBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond, @NonNull ConstraintLayout constraintFirst,
            @NonNull ConstraintLayout constraintSecond, @NonNull ConstraintLayout constraintThird,
            @NonNull ConstraintLayout constraintFourth,
            @NonNull BottomViewRecordThemesBinding themesContainer,
            @NonNull MaterialButton actionButton, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar, @NonNull TextView textFirst, @NonNull TextView textSecond,
            @NonNull TextView textThird, @NonNull TextView textFourth,
            @NonNull TextView textFifth, @NonNull TextView textSixth) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.constraintFirst = constraintFirst;
        this.constraintSecond = constraintSecond;
        this.constraintThird = constraintThird;
        this.constraintFourth = constraintFourth;
        this.themesContainer = themesContainer;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecordFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes the call return the new root view itself, with the
        // parent used only for its layout parameters. attachToParent then adds that root
        // explicitly, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_record_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecordFlowBinding bind(@NonNull View rootView) {
        int id;
        // This labeled block is the only path to the throw after it. Every lookup assigns id
        // first, so on a break id still holds the id of the view that was not found.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.constraint_first;
            ConstraintLayout constraintFirst = ViewBindings.findChildViewById(rootView, id);
            if (constraintFirst == null) {
                break missingId;
            }

            id = R.id.constraint_second;
            ConstraintLayout constraintSecond = ViewBindings.findChildViewById(rootView, id);
            if (constraintSecond == null) {
                break missingId;
            }

            id = R.id.constraint_third;
            ConstraintLayout constraintThird = ViewBindings.findChildViewById(rootView, id);
            if (constraintThird == null) {
                break missingId;
            }

            id = R.id.constraint_fourth;
            ConstraintLayout constraintFourth = ViewBindings.findChildViewById(rootView, id);
            if (constraintFourth == null) {
                break missingId;
            }

            id = R.id.themes_container;
            // Only the container's existence is checked here, so it is fetched as a plain View;
            // the typed wrapper is built on the next line.
            View themesContainer = ViewBindings.findChildViewById(rootView, id);
            if (themesContainer == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. Any exception it throws leaves
            // this method directly, because only a break reaches the missing-id throw below.
            BottomViewRecordThemesBinding binding_themesContainer = BottomViewRecordThemesBinding.bind(themesContainer);

            id = R.id.action_button;
            // The generic lookup is cast by assignment, so a view with this id that is not a
            // MaterialButton fails with ClassCastException instead of a missing-id error.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.flow_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.first_text;
            // Example trace: if first_text is absent but every earlier view is present, id equals
            // R.id.first_text when the break fires, and the message ends in "id/first_text".
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.text_third;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.text_fourth;
            TextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = R.id.text_fifth;
            TextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            id = R.id.text_sixth;
            TextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            // Casts the root to CoordinatorLayout, so the layout's top-level element must be that
            // type for bind to succeed.
            return new FragmentRecordFlowBinding((CoordinatorLayout) rootView, appBarLayout,
                    imageFirst, imageSecond, constraintFirst, constraintSecond, constraintThird,
                    constraintFourth, binding_themesContainer, actionButton, recyclerView, toolbar,
                    textFirst, textSecond, textThird, textFourth, textFifth, textSixth);
        }
        // Builds the message from the resource name of the last id tried, which is always the one
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
