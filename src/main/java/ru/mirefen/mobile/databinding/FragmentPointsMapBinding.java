/*
 * Binds fragment_points_map to nineteen typed fields under a ConstraintLayout root, among them a
 * MapView from the imported MapKit library, a RecyclerView, a toolbar and several text views.
 * inflate creates the layout and passes it to bind. bind resolves each id under the root in a
 * fixed order, stops and throws at the first one missing, and otherwise hands all the views to the
 * private constructor. Field names match their ids except in one case, noted at that field.
 */
package ru.mirefen.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.yandex.mapkit.mapview.MapView;

import ru.mirefen.mobile.R;

public final class FragmentPointsMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast makes a root that is not a ConstraintLayout fail with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutPoint;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final ImageView imageLocation;

  @NonNull
  public final ImageView imageMarker;

  @NonNull
  public final LinearLayout layoutFilters;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearInfo;

  @NonNull
  public final LinearLayout linearList;

  /**
   * Typed as the MapKit MapView, so the view with id mapView must be that class, or the implicit
   * cast after the lookup throws ClassCastException.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialButton buttonMap;

  @NonNull
  public final RecyclerView listPoints;

  /**
   * Bound from the id textTitle, the only field here whose name does not match its id.
   */
  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textHours;

  @NonNull
  public final TextView textPhone;

  /**
   * Bound from the id toolbar, the same id name the payment root and polls list bindings look up.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are grouped by view type, in field order. Four ConstraintLayouts, four
   * LinearLayouts, two ImageViews and five TextViews share types, so a misplaced argument still
   * compiles and silently binds the wrong view.
   */
  private FragmentPointsMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutPoint,
      @NonNull ConstraintLayout layoutSecond, @NonNull ConstraintLayout layoutThird,
      @NonNull ImageView imageLocation, @NonNull ImageView imageMarker,
      @NonNull LinearLayout layoutFilters, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearInfo, @NonNull LinearLayout linearList,
      @NonNull MapView mapView, @NonNull MaterialButton buttonMap,
      @NonNull RecyclerView listPoints, @NonNull TextView textAddress,
      @NonNull TextView textCount, @NonNull TextView textHeader, @NonNull TextView textHours,
      @NonNull TextView textPhone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutFirst = layoutFirst;
    this.layoutPoint = layoutPoint;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.imageLocation = imageLocation;
    this.imageMarker = imageMarker;
    this.layoutFilters = layoutFilters;
    this.linearBottom = linearBottom;
    this.linearInfo = linearInfo;
    this.linearList = linearList;
    this.mapView = mapView;
    this.buttonMap = buttonMap;
    this.listPoints = listPoints;
    this.textAddress = textAddress;
    this.textCount = textCount;
    this.textHeader = textHeader;
    this.textHours = textHours;
    this.textPhone = textPhone;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout field that bind stored.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so parent only provides layout params, then adds the root to
   * parent when attachToParent is true, which requires parent to be non-null; bind then runs on
   * the result.
   */
  @NonNull
  public static FragmentPointsMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_points_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup records its id before searching, so when one returns null and breaks the labeled
   * block, the id is already the one to report. Lookups run in this order, so with image_marker
   * and text_hours both missing, image_marker is named.
   */
  @NonNull
  public static FragmentPointsMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button_map;
      MaterialButton buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.image_marker;
      ImageView imageMarker = ViewBindings.findChildViewById(rootView, id);
      if (imageMarker == null) {
        break missingId;
      }

      id = R.id.image_location;
      ImageView imageLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageLocation == null) {
        break missingId;
      }

      id = R.id.layout_filters;
      LinearLayout layoutFilters = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilters == null) {
        break missingId;
      }

      id = R.id.layout_point;
      ConstraintLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = R.id.linear_list;
      LinearLayout linearList = ViewBindings.findChildViewById(rootView, id);
      if (linearList == null) {
        break missingId;
      }

      id = R.id.layout_first;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layout_third;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.linear_info;
      LinearLayout linearInfo = ViewBindings.findChildViewById(rootView, id);
      if (linearInfo == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.listPoints;
      RecyclerView listPoints = ViewBindings.findChildViewById(rootView, id);
      if (listPoints == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textAddress = ViewBindings.findChildViewById(rootView, id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.text_hours;
      TextView textHours = ViewBindings.findChildViewById(rootView, id);
      if (textHours == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the arguments follow the constructor's
      // type-grouped order, not this lookup order.
      return new FragmentPointsMapBinding((ConstraintLayout) rootView, layoutFirst, layoutPoint,
          layoutSecond, layoutThird, imageLocation, imageMarker, layoutFilters, linearBottom,
          linearInfo, linearList, mapView, buttonMap, listPoints, textAddress, textCount,
          textHeader, textHours, textPhone, toolbar);
    }
    // The id's full resource name goes into the message of a NullPointerException; for a missing
    // text_hours it ends in id/text_hours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
