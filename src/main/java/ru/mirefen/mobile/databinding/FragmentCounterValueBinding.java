/*
 * Gives typed access to the fragment_counter_value layout, whose root is a CoordinatorLayout. It
 * also holds two nested bindings, one for each included sub-layout. inflate builds the tree and
 * passes the root to bind. bind looks up fifteen views by ID in a fixed order. For the two
 * included roots it finds a plain View and hands it to BottomViewCounterInfoBinding.bind or
 * BottomViewPrePaymentCalculationBinding.bind, storing the returned binding instead of the view. A
 * missing view in this layout throws a NullPointerException naming it. Whatever the nested bind
 * calls throw passes straight out of this one.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.mirefen.mobile.R;

public final class FragmentCounterValueBinding implements ViewBinding {
  /**
   * Top of the tree, obtained by casting the argument of bind. The layout root must be a
   * CoordinatorLayout.
   */
  private final CoordinatorLayout rootView;

  public final TextView textView;

  /**
   * Typed only as View, so bind checks that a view with this ID exists but not its class.
   */
  public final View spacerView;

  public final TextView textView2;

  public final TextView textView3;

  public final ConstraintLayout constraintLayout;

  public final MaterialCardView materialCardView;

  /**
   * A child binding built from the included counter info view, not a view itself. Its own fields
   * come from that binding's bind.
   */
  public final BottomViewCounterInfoBinding counterInfoBinding;

  public final LinearLayout linearLayout;

  /**
   * A child binding built from the included pre-payment calculation view in the same way as
   * counterInfoBinding.
   */
  public final BottomViewPrePaymentCalculationBinding prePaymentBinding;

  public final MaterialButton materialButton;

  public final NestedScrollView nestedScrollView;

  public final RecyclerView recyclerView;

  public final MaterialButton materialButton2;

  public final TextView textView4;

  public final TextView textView5;

  /**
   * Private so instances come only from bind, after all fifteen lookups succeeded and both child
   * bindings were built.
   */
  private FragmentCounterValueBinding(CoordinatorLayout rootView,
      TextView textView, View spacerView, TextView textView2,
      TextView textView3, ConstraintLayout constraintLayout,
      MaterialCardView materialCardView,
      BottomViewCounterInfoBinding counterInfoBinding,
      LinearLayout linearLayout,
      BottomViewPrePaymentCalculationBinding prePaymentBinding,
      MaterialButton materialButton, NestedScrollView nestedScrollView,
      RecyclerView recyclerView, MaterialButton materialButton2,
      TextView textView4, TextView textView5) {
    this.rootView = rootView;
    this.textView = textView;
    this.spacerView = spacerView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.constraintLayout = constraintLayout;
    this.materialCardView = materialCardView;
    this.counterInfoBinding = counterInfoBinding;
    this.linearLayout = linearLayout;
    this.prePaymentBinding = prePaymentBinding;
    this.materialButton = materialButton;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.materialButton2 = materialButton2;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static FragmentCounterValueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root is returned. If attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_counter_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCounterValueBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // A null lookup breaks out with id at the failed ID. Later lookups and the nested binds after
    // it are skipped.
    missingId: {
      id = 2131361951;
      // findChildViewById searches below rootView, not rootView itself. The result takes the
      // declared type through a generic cast, so a view of another class under this ID throws
      // ClassCastException.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131362085;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = 2131362180;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131362181;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131362392;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131362405;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = 2131362408;
      // The include root is found as a plain View, since only its presence is checked here before
      // it is handed on.
      View counterInfoView = ViewBindings.findChildViewById(rootView, id);
      if (counterInfoView == null) {
        break missingId;
      }
      // Sits outside the null check, so any exception from this nested bind is not caught. id is
      // not updated for views inside it, so it is not reported through the missing-ID path below.
      BottomViewCounterInfoBinding counterInfoBinding = BottomViewCounterInfoBinding.bind(counterInfoView);

      id = 2131362417;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131362433;
      View prePaymentView = ViewBindings.findChildViewById(rootView, id);
      if (prePaymentView == null) {
        break missingId;
      }
      // Runs only after counterInfoBinding and linearLayout were obtained, because lookups proceed
      // strictly in order.
      BottomViewPrePaymentCalculationBinding prePaymentBinding = BottomViewPrePaymentCalculationBinding.bind(prePaymentView);

      id = 2131362686;
      MaterialButton materialButton = ViewBindings.findChildViewById(rootView, id);
      if (materialButton == null) {
        break missingId;
      }

      id = 2131362703;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = 2131362715;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363101;
      MaterialButton materialButton2 = ViewBindings.findChildViewById(rootView, id);
      if (materialButton2 == null) {
        break missingId;
      }

      id = 2131363241;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131363280;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root cast is the final step. A root that is not a CoordinatorLayout throws
      // ClassCastException after all lookups and both nested binds succeeded.
      return new FragmentCounterValueBinding((CoordinatorLayout) rootView, textView, spacerView,
          textView2, textView3, constraintLayout, materialCardView, counterInfoBinding, linearLayout,
          prePaymentBinding, materialButton, nestedScrollView, recyclerView, materialButton2,
          textView4, textView5);
    }
    // Reports only lookups made directly in this method. Example: if textView is found but
    // spacerView is not, id holds spacerView's ID and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
