/*
 * Binds fragment_main_screen's views to typed fields in one pass. inflate builds the layout
 * unattached, optionally adds it to the parent, and hands the root to bind; bind walks the ids in
 * declaration order, wraps each included layout (the four sheets and the footer) in its own
 * binding, and either builds the holder through the private constructor or throws
 * NullPointerException naming the first id it could not find. The returned object only holds
 * references; it keeps no other state and does nothing further with the views.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.mirefen.mobile.R;

/**
 * Holds the views of fragment_main_screen. Every field is non-null because bind throws when any
 * view is missing.
 */
public final class FragmentMainScreenBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the view handed to bind, which must be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding, built by passing the view found under this id to
   * BottomViewAccountDetailsBinding.bind, so the sheet's inner views are reached through it.
   */
  @NonNull
  public final BottomViewAccountDetailsBinding accountDetailsSheet;

  /**
   * Plain view fields like this one are the exact objects in the hierarchy, found once in bind and
   * not looked up again.
   */
  @NonNull
  public final ImageView addAccountView;

  @NonNull
  public final BottomViewApplicationAcceptedBinding applicationAcceptedSheet;

  @NonNull
  public final BottomViewBalanceBinding balanceSheet;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * bannerPager and secondPager are independent fields; nothing in this class connects either
   * pager to a TabLayout.
   */
  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final TabLayout bannerTabs;

  @NonNull
  public final ImageView btnChangeAccount;

  @NonNull
  public final BottomViewCommonEventBinding commonEventSheet;

  @NonNull
  public final MaterialCardView dutyCard;

  /**
   * Also a nested binding, made from the view with id footer.
   */
  @NonNull
  public final ComponentFooterMainScreenBinding footer;

  @NonNull
  public final ImageView ivAccountNameEdit;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ProgressBar progressBarAccountName;

  @NonNull
  public final ProgressBar progressBarServices;

  /**
   * Despite its name this is a descendant found by id, not the binding's root; the root is the
   * CoordinatorLayout in rootView.
   */
  @NonNull
  public final SwipeRefreshLayout rootRefreshView;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final ViewPager2 secondPager;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextInputLayout tilAccountName;

  @NonNull
  public final TextView tvAccountName;

  /**
   * Private; bind is the only place that builds an instance, after every view has been found.
   */
  private FragmentMainScreenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomViewAccountDetailsBinding accountDetailsSheet,
      @NonNull ImageView addAccountView,
      @NonNull BottomViewApplicationAcceptedBinding applicationAcceptedSheet,
      @NonNull BottomViewBalanceBinding balanceSheet,
      @NonNull FrameLayout bannerContainer,
      @NonNull ViewPager2 bannerPager,
      @NonNull TabLayout bannerTabs,
      @NonNull ImageView btnChangeAccount,
      @NonNull BottomViewCommonEventBinding commonEventSheet,
      @NonNull MaterialCardView dutyCard,
      @NonNull ComponentFooterMainScreenBinding footer,
      @NonNull ImageView ivAccountNameEdit,
      @NonNull ImageView ivProfile,
      @NonNull LinearLayout listLayout,
      @NonNull ProgressBar progressBarAccountName,
      @NonNull ProgressBar progressBarServices,
      @NonNull SwipeRefreshLayout rootRefreshView,
      @NonNull RecyclerView rvServices,
      @NonNull TextInputEditText searchInput,
      @NonNull ViewPager2 secondPager,
      @NonNull TextView statusText,
      @NonNull TabLayout tabLayout,
      @NonNull TextInputLayout tilAccountName,
      @NonNull TextView tvAccountName) {
    // Assignments only; the constructor does no checks, relying on bind having rejected any
    // missing view.
    this.rootView = rootView;
    this.accountDetailsSheet = accountDetailsSheet;
    this.addAccountView = addAccountView;
    this.applicationAcceptedSheet = applicationAcceptedSheet;
    this.balanceSheet = balanceSheet;
    this.bannerContainer = bannerContainer;
    this.bannerPager = bannerPager;
    this.bannerTabs = bannerTabs;
    this.btnChangeAccount = btnChangeAccount;
    this.commonEventSheet = commonEventSheet;
    this.dutyCard = dutyCard;
    this.footer = footer;
    this.ivAccountNameEdit = ivAccountNameEdit;
    this.ivProfile = ivProfile;
    this.listLayout = listLayout;
    this.progressBarAccountName = progressBarAccountName;
    this.progressBarServices = progressBarServices;
    this.rootRefreshView = rootRefreshView;
    this.rvServices = rvServices;
    this.searchInput = searchInput;
    this.secondPager = secondPager;
    this.statusText = statusText;
    this.tabLayout = tabLayout;
    this.tilAccountName = tilAccountName;
    this.tvAccountName = tvAccountName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout, narrowing ViewBinding's View return type, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false; parent, when given, only supplies layout
    // parameters, and the attach happens below.
    View root = inflater.inflate(R.layout.fragment_main_screen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the view already added to parent.
    return bind(root);
  }

  /**
   * Can be used on its own for a view inflated elsewhere, as long as it is a CoordinatorLayout
   * with all 24 ids below it.
   */
  @NonNull
  public static FragmentMainScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block: every break jumps past the return to the error code below, while success
    // returns from inside the block.
    missingId: {
      // id is set before each lookup so that after a break it still holds the failing id; for
      // example, if bannerPager and dutyCard are both absent the message names bannerPager,
      // because it comes first.
      id = R.id.accountDetailsSheet;
      View accountDetailsSheet = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsSheet == null) {
        break missingId;
      }
      // An included layout is found as a plain View and then wrapped by its own binding's bind.
      BottomViewAccountDetailsBinding binding_accountDetailsSheet = BottomViewAccountDetailsBinding.bind(accountDetailsSheet);

      id = R.id.addAccountView;
      // ViewBindings.findChildViewById returns null when no view below rootView has the id;
      // rootView itself is not checked.
      ImageView addAccountView = ViewBindings.findChildViewById(rootView, id);
      if (addAccountView == null) {
        break missingId;
      }

      id = R.id.applicationAcceptedSheet;
      View applicationAcceptedSheet = ViewBindings.findChildViewById(rootView, id);
      if (applicationAcceptedSheet == null) {
        break missingId;
      }
      BottomViewApplicationAcceptedBinding binding_applicationAcceptedSheet = BottomViewApplicationAcceptedBinding.bind(applicationAcceptedSheet);

      id = R.id.balanceSheet;
      // Same pattern as the first sheet: look up the include, break if absent, otherwise bind it.
      View balanceSheet = ViewBindings.findChildViewById(rootView, id);
      if (balanceSheet == null) {
        break missingId;
      }
      BottomViewBalanceBinding binding_balanceSheet = BottomViewBalanceBinding.bind(balanceSheet);

      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bannerPager;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.bannerTabs;
      TabLayout bannerTabs = ViewBindings.findChildViewById(rootView, id);
      if (bannerTabs == null) {
        break missingId;
      }

      id = R.id.btnChangeAccount;
      ImageView btnChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAccount == null) {
        break missingId;
      }

      id = R.id.commonEventSheet;
      View commonEventSheet = ViewBindings.findChildViewById(rootView, id);
      if (commonEventSheet == null) {
        break missingId;
      }
      BottomViewCommonEventBinding binding_commonEventSheet = BottomViewCommonEventBinding.bind(commonEventSheet);

      id = R.id.dutyCard;
      MaterialCardView dutyCard = ViewBindings.findChildViewById(rootView, id);
      if (dutyCard == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer's included layout is wrapped the same way as the sheets.
      ComponentFooterMainScreenBinding binding_footer = ComponentFooterMainScreenBinding.bind(footer);

      id = R.id.ivAccountNameEdit;
      ImageView ivAccountNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountNameEdit == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.progressBarAccountName;
      ProgressBar progressBarAccountName = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAccountName == null) {
        break missingId;
      }

      id = R.id.progressBarServices;
      ProgressBar progressBarServices = ViewBindings.findChildViewById(rootView, id);
      if (progressBarServices == null) {
        break missingId;
      }

      id = R.id.rootRefreshView;
      SwipeRefreshLayout rootRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (rootRefreshView == null) {
        break missingId;
      }

      id = R.id.rvServices;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.secondPager;
      ViewPager2 secondPager = ViewBindings.findChildViewById(rootView, id);
      if (secondPager == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tilAccountName;
      TextInputLayout tilAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tilAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      // Last lookup; getting past it means every required view exists.
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast of rootView throws ClassCastException
      // if the layout's root is not a CoordinatorLayout.
      return new FragmentMainScreenBinding((CoordinatorLayout) rootView, binding_accountDetailsSheet, addAccountView, binding_applicationAcceptedSheet, binding_balanceSheet, bannerContainer, bannerPager, bannerTabs, btnChangeAccount, binding_commonEventSheet, dutyCard, binding_footer, ivAccountNameEdit, ivProfile, listLayout, progressBarAccountName, progressBarServices, rootRefreshView, rvServices, searchInput, secondPager, statusText, tabLayout, tilAccountName, tvAccountName);
    }
    // Only reached through a break; getResourceName turns the numeric id left in id into its
    // qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
