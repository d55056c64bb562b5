/*
 * Holds typed references to the twenty-five id-bearing views of the fragment_content_details
 * layout (toolbar, collapsing header, cards, texts, images, buttons, list and floating button) and
 * the ContentDetailsViewModel bound to it. Instances come from either inflate overload, which
 * inflates the layout and casts the result to this type. A concrete subclass supplies setViewModel
 * and does the actual binding, storing the model in the protected field shared here.
 */
package ru.mirefen.atomopenpart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import ru.mirefen.appatomopenpart.ui.vm.ContentDetailsViewModel;
import ru.mirefen.atomopenpart.R;

/**
 * Every view field is final and assigned once in the constructor, so callers may hold these
 * references for as long as the binding lives.
 */
public abstract class FragmentContentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ShapeableImageView thumbnailImage;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final CardView summaryCard;

  /**
   * Written by the subclass when a model is set; it is null until then.
   */
  protected ContentDetailsViewModel mViewModel;

  /**
   * The parameters arrive in a different order from the field declarations; each one is assigned
   * by name, so the two orders need not match, but a subclass must pass the views in exactly this
   * parameter order or the wrong view lands in a field of compatible type.
   */
  protected FragmentContentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, ImageView logoImage, ConstraintLayout bottomContainer,
      CollapsingToolbarLayout collapsingToolbar, MaterialButton secondaryButton,
      RelativeLayout headerLayout, ImageView headerImage, TextView valueText, TextView footerText,
      TextView captionText, ImageView iconImage, MaterialCardView infoCard,
      ShapeableImageView thumbnailImage, ImageView badgeImage, CardView summaryCard,
      TextView titleText, RecyclerView recyclerView, ImageView coverImage, TextView subtitleText,
      TextView labelText, MaterialButton primaryButton, TextView detailText, Toolbar toolbar,
      ConstraintLayout container, TextView summaryText) {
    // The local field count tells ViewDataBinding how many observable slots the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.valueText = valueText;
    this.footerText = footerText;
    this.captionText = captionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.logoImage = logoImage;
    this.secondaryButton = secondaryButton;
    this.primaryButton = primaryButton;
    this.headerLayout = headerLayout;
    this.headerImage = headerImage;
    this.bottomContainer = bottomContainer;
    this.labelText = labelText;
    this.toolbar = toolbar;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.thumbnailImage = thumbnailImage;
    this.fab = fab;
    this.container = container;
    this.infoCard = infoCard;
    this.collapsingToolbar = collapsingToolbar;
    this.coverImage = coverImage;
    this.summaryCard = summaryCard;
  }

  /**
   * An implementation is expected to keep the model in mViewModel and schedule a rebind of the
   * views that depend on it.
   */
  public abstract void setViewModel(@Nullable ContentDetailsViewModel viewModel);

  @NonNull
  public static FragmentContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component currently registered as the DataBindingUtil default; when none has been
    // set it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentContentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if the layout's binding class is this type or a subclass of it;
    // attachToRoot and root behave as for LayoutInflater.inflate.
    return (FragmentContentDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_content_details, root, attachToRoot, component);
  }
}
