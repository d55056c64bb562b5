/*
 * Binds the view_web_pay layout, whose root is a CoordinatorLayout, and exposes an app bar, a
 * toolbar, a WebView and two nested bindings for included payment-result layouts. bind resolves
 * app_bar first, then finds each included root by ID and binds it through its own binding class,
 * then resolves the toolbar and the WebView. The first missing ID ends the method with a
 * NullPointerException naming it. inflate only creates the tree and optionally attaches it before
 * delegating to bind.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.mirefen.mobile.R;

public final class ViewWebPayBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BottomViewPaymentFailedBinding paymentFailedBinding;

  @NonNull
  public final BottomViewPaymentSuccessBinding paymentSuccessBinding;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the constructor's webView parameter, which bind finds under the webView ID.
   */
  @NonNull
  public final WebView wvPay;

  private ViewWebPayBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BottomViewPaymentFailedBinding paymentFailedBinding,
      @NonNull BottomViewPaymentSuccessBinding paymentSuccessBinding, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.paymentFailedBinding = paymentFailedBinding;
    this.paymentSuccessBinding = paymentSuccessBinding;
    this.toolbar = toolbar;
    this.wvPay = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_web_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWebPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.app_bar);
      if (appBar == null) {
        id = R.id.app_bar;
        break missingId;
      }

      // The included layout's root carries the payment_failed ID, so it is found here as a plain
      // View and then handed to the nested binding class.
      View paymentFailed;
      paymentFailed = ViewBindings.findChildViewById(rootView, R.id.payment_failed);
      if (paymentFailed == null) {
        id = R.id.payment_failed;
        break missingId;
      }
      // This nested bind runs before the toolbar and WebView are looked up; nothing here catches
      // what it throws, so an exception from the included layout surfaces before a missing toolbar
      // would be reported.
      BottomViewPaymentFailedBinding paymentFailedBinding = BottomViewPaymentFailedBinding.bind(paymentFailed);

      View paymentSuccess;
      paymentSuccess = ViewBindings.findChildViewById(rootView, R.id.payment_success);
      if (paymentSuccess == null) {
        id = R.id.payment_success;
        break missingId;
      }
      // Same pattern as the failed view: the success view is found by ID first and only then
      // bound, so a missing payment_success ID gets the missing-ID message from this method.
      BottomViewPaymentSuccessBinding paymentSuccessBinding = BottomViewPaymentSuccessBinding.bind(paymentSuccess);

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
      if (webView == null) {
        id = R.id.webView;
        break missingId;
      }

      // The root cast is the last step, so it runs only once all five lookups and both nested
      // binds have succeeded.
      return new ViewWebPayBinding((CoordinatorLayout) rootView, appBar, paymentFailedBinding,
          paymentSuccessBinding, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
