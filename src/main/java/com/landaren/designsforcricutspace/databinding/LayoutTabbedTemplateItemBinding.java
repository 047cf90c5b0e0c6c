/*
 * Binds a tabbed template item layout, rooted at a ConstraintLayout, to a thumbnail image view and
 * a second image view named icPremiumTemp. inflate inflates without attaching, optionally adds the
 * root to the parent, then calls bind. bind looks up both children in order and either builds the
 * binding or throws for the first one that is missing. It uses the same two ids as
 * LayoutTemplateChildRowBinding, so either bind accepts any ConstraintLayout root that holds views
 * of those types under those ids.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutTabbedTemplateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icPremiumTemp;

  /**
   * Found by R.id.thumbImage; it must be a ShapeableImageView or the assignment from the lookup
   * fails with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView thumbImage;

  private LayoutTabbedTemplateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icPremiumTemp, @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.icPremiumTemp = icPremiumTemp;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabbedTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTabbedTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the item's own ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_tabbed_template_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTabbedTemplateItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Checked first, so if both children are absent the message names ic_premium_temp.
      id = R.id.ic_premium_temp;
      AppCompatImageView icPremiumTemp = ViewBindings.findChildViewById(rootView, id);
      if (icPremiumTemp == null) {
        break missingId;
      }

      // id is updated before this lookup so that a failure here reports thumbImage and not the
      // earlier id.
      id = R.id.thumbImage;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutTabbedTemplateItemBinding((ConstraintLayout) rootView, icPremiumTemp,
          thumbImage);
    }
    // Only reached by a break; getResourceName turns the failed id into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
