/*
 * Wraps one inflated premium-package item layout, rooted at a ConstraintLayout, and gives callers
 * typed references to its nine named child views. Callers either inflate the layout through one of
 * the inflate overloads or bind a view that is already inflated. Both paths end in bind, which
 * looks up each child by resource id and builds the instance only if every child is found. The
 * references are final and set once by the private constructor, so a binding always describes
 * exactly one view tree.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;

public final class LayoutPremiumPackageAbItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView freeTrialText;

  @NonNull
  public final CardView freeTrialTextBg;

  @NonNull
  public final LinearLayout packageNameParentLayout;

  @NonNull
  public final TextView packageNameText;

  @NonNull
  public final CardView packageOffOrExpertyBg;

  @NonNull
  public final TextView packageOffOrExpertyText;

  @NonNull
  public final TextView packagePerWeekText;

  @NonNull
  public final TextView packagePriceText;

  @NonNull
  public final RelativeLayout premiumItemBg;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private LayoutPremiumPackageAbItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView freeTrialText, @NonNull CardView freeTrialTextBg,
      @NonNull LinearLayout packageNameParentLayout, @NonNull TextView packageNameText,
      @NonNull CardView packageOffOrExpertyBg, @NonNull TextView packageOffOrExpertyText,
      @NonNull TextView packagePerWeekText, @NonNull TextView packagePriceText,
      @NonNull RelativeLayout premiumItemBg) {
    this.rootView = rootView;
    this.freeTrialText = freeTrialText;
    this.freeTrialTextBg = freeTrialTextBg;
    this.packageNameParentLayout = packageNameParentLayout;
    this.packageNameText = packageNameText;
    this.packageOffOrExpertyBg = packageOffOrExpertyBg;
    this.packageOffOrExpertyText = packageOffOrExpertyText;
    this.packagePerWeekText = packagePerWeekText;
    this.packagePriceText = packagePriceText;
    this.premiumItemBg = premiumItemBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPremiumPackageAbItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPremiumPackageAbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so inflate returns the layout's own root rather than the
    // parent; the parent is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.layout_premium_package_ab_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPremiumPackageAbItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Each step assigns id before its lookup so that, after a break, id holds the one that
      // failed: if freeTrialText is found but freeTrialTextBg is not, the exception names
      // freeTrialTextBg and the remaining seven lookups never run.
      id = R.id.freeTrialText;
      TextView freeTrialText = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialText == null) {
        break missingId;
      }

      id = R.id.freeTrialTextBg;
      CardView freeTrialTextBg = ViewBindings.findChildViewById(rootView, id);
      if (freeTrialTextBg == null) {
        break missingId;
      }

      id = R.id.packageNameParentLayout;
      LinearLayout packageNameParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageNameParentLayout == null) {
        break missingId;
      }

      id = R.id.packageNameText;
      TextView packageNameText = ViewBindings.findChildViewById(rootView, id);
      if (packageNameText == null) {
        break missingId;
      }

      id = R.id.packageOffOrExpertyBg;
      CardView packageOffOrExpertyBg = ViewBindings.findChildViewById(rootView, id);
      if (packageOffOrExpertyBg == null) {
        break missingId;
      }

      id = R.id.packageOffOrExpertyText;
      TextView packageOffOrExpertyText = ViewBindings.findChildViewById(rootView, id);
      if (packageOffOrExpertyText == null) {
        break missingId;
      }

      id = R.id.packagePerWeekText;
      TextView packagePerWeekText = ViewBindings.findChildViewById(rootView, id);
      if (packagePerWeekText == null) {
        break missingId;
      }

      id = R.id.packagePriceText;
      TextView packagePriceText = ViewBindings.findChildViewById(rootView, id);
      if (packagePriceText == null) {
        break missingId;
      }

      id = R.id.premiumItemBg;
      RelativeLayout premiumItemBg = ViewBindings.findChildViewById(rootView, id);
      if (premiumItemBg == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      return new LayoutPremiumPackageAbItemBinding((ConstraintLayout) rootView, freeTrialText,
          freeTrialTextBg, packageNameParentLayout, packageNameText, packageOffOrExpertyBg,
          packageOffOrExpertyText, packagePerWeekText, packagePriceText, premiumItemBg);
    }
    // Turns the numeric id into its resource name for the message; this line is reached only
    // through a break, so id is always the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
