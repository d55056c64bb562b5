/*
 * Inflates and binds the account-switching bottom view, whose root is a NestedScrollView that also
 * fills the scrollView field. inflate builds the tree from the layout resource, attaches it to the
 * parent only when asked, and then calls bind. bind finds six required children in order: a
 * button, a constraint layout, two images, a list and a title. It throws a NullPointerException
 * naming the first one missing.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.mirefen.mobile.R;

public final class BottomViewChangeAccountBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnAddAccount;

  @NonNull
  public final ConstraintLayout accountLayout;

  /**
   * Same object as rootView; bind fills both from the root argument.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only located here; filling the list is left to the caller.
   */
  @NonNull
  public final RecyclerView accountList;

  @NonNull
  public final TextView titleText;

  private BottomViewChangeAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout accountLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull RecyclerView accountList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnAddAccount = actionButton;
    this.accountLayout = accountLayout;
    this.scrollView = scrollView;
    this.firstIcon = firstIcon;
    this.ivClose = secondIcon;
    this.accountList = accountList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomViewChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by hand instead, so the
    // returned binding always wraps the inflated view. parent must be non-null when attachment is
    // requested.
    View root = inflater.inflate(R.layout.bottom_view_change_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomViewChangeAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362002;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131362051;
      ConstraintLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = 2131362318;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131362356;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131362710;
      RecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = 2131363291;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomViewChangeAccountBinding((NestedScrollView) rootView, actionButton,
          accountLayout, scrollView, firstIcon, secondIcon, accountList, titleText);
    }
    // Only reached through a break, so id holds the failed lookup's identifier. For example, it
    // holds the list's identifier if the first four lookups succeed and the list lookup does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
