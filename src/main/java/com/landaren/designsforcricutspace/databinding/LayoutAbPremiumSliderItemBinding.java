/*
 * Binds the layout_ab_premium_slider_item layout, a ConstraintLayout root holding one
 * AppCompatImageView. Callers inflate with or without a parent, and bind then resolves
 * premiumSliderImg by ID, raising a NullPointerException with the resource name if it is missing.
 * The image field of a returned binding is therefore never null.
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

public final class LayoutAbPremiumSliderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView premiumSliderImg;

  private LayoutAbPremiumSliderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView premiumSliderImg) {
    this.rootView = rootView;
    this.premiumSliderImg = premiumSliderImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbPremiumSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without parent-derived layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbPremiumSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ab_premium_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbPremiumSliderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so the failure message below can name it.
    missingId: {
      id = R.id.premiumSliderImg;
      AppCompatImageView premiumSliderImg = ViewBindings.findChildViewById(rootView, id);
      if (premiumSliderImg == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new LayoutAbPremiumSliderItemBinding((ConstraintLayout) rootView, premiumSliderImg);
    }
    // Only reached after the lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
