/*
 * Collects typed references to the views of the fragment_recurrent_payment layout, rooted at a
 * ConstraintLayout. These include an amount input with its TextInputLayout, a spinner, a recycler
 * view, swipe-refresh and nested-scroll containers, and several images and labels. inflate builds
 * the tree and passes it to bind, which resolves fourteen children by id in a fixed order and
 * throws on the first one missing. Several field names differ from the ids they are bound to, so
 * the id used in bind is the one to check when editing the layout.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;

public final class FragmentRecurrentPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound to R.id.amount_input.
     */
    @NonNull
    public final TextInputEditText edtPaymentLimit;

    /**
     * Bound to R.id.payment_image_first; paymentDateInfoView below is bound to
     * R.id.payment_image_second.
     */
    @NonNull
    public final ImageView limitInfoView;

    @NonNull
    public final MaterialButton next;

    @NonNull
    public final ImageView paymentDateInfoView;

    @NonNull
    public final ImageView imageThird;

    /**
     * Bound to R.id.payment_text, whereas textSecond is bound to R.id.first_text.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Bound to R.id.payment_recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final Spinner spinner;

    private FragmentRecurrentPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText edtPaymentLimit, @NonNull ImageView limitInfoView,
            @NonNull MaterialButton next, @NonNull ImageView paymentDateInfoView,
            @NonNull ImageView imageThird, @NonNull TextView textFirst,
            @NonNull RelativeLayout relativeLayout, @NonNull SwipeRefreshLayout swipeRefresh,
            @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView,
            @NonNull TextInputLayout inputLayout, @NonNull Toolbar toolbar,
            @NonNull TextView textSecond, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.edtPaymentLimit = edtPaymentLimit;
        this.limitInfoView = limitInfoView;
        this.next = next;
        this.paymentDateInfoView = paymentDateInfoView;
        this.imageThird = imageThird;
        this.textFirst = textFirst;
        this.relativeLayout = relativeLayout;
        this.swipeRefresh = swipeRefresh;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.textSecond = textSecond;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecurrentPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters and returns the new root; the
        // optional addView then attaches it, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_recurrent_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecurrentPaymentBinding bind(@NonNull View rootView) {
        int id;
        // Any break out of this block falls through to the throw with id left at the failed
        // lookup; a successful pass returns from inside the block and never reaches it.
        missingId: {
            id = R.id.amount_input;
            // Assigning the generic result to TextInputEditText inserts a cast, so a different
            // widget under amount_input fails with ClassCastException rather than being reported
            // as missing.
            TextInputEditText edtPaymentLimit = ViewBindings.findChildViewById(rootView, id);
            if (edtPaymentLimit == null) {
                break missingId;
            }

            id = R.id.payment_image_first;
            ImageView limitInfoView = ViewBindings.findChildViewById(rootView, id);
            if (limitInfoView == null) {
                break missingId;
            }

            id = R.id.action_button;
            // next is bound to action_button. This is the same id
            // FragmentRecordFlowBinding binds as actionButton.
            MaterialButton next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.payment_image_second;
            ImageView paymentDateInfoView = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateInfoView == null) {
                break missingId;
            }

            id = R.id.image_third;
            ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
            if (imageThird == null) {
                break missingId;
            }

            id = R.id.payment_text;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.payment_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.first_text;
            // first_text is also bound by FragmentRecordBinding and FragmentRecordFlowBinding;
            // each class searches only under the root it is given, so the shared id does not
            // collide at runtime.
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.spinner;
            // Example trace: if only the spinner is missing, the thirteen earlier lookups succeed,
            // id is R.id.spinner at the break, and the message ends in "id/spinner".
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, so the layout's top-level element must be that
            // type.
            return new FragmentRecurrentPaymentBinding((ConstraintLayout) rootView, edtPaymentLimit,
                    limitInfoView, next, paymentDateInfoView, imageThird, textFirst, relativeLayout,
                    swipeRefresh, scrollView, recyclerView, inputLayout, toolbar, textSecond,
                    spinner);
        }
        // getResourceName turns the integer id into its readable "package:id/name" form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
