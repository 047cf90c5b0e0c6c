/*
 * Gives typed access to the four TextViews of the layout_discount_offer_dialog layout, whose root
 * is a LinearLayout. inflate creates the tree and passes it to bind, which checks continueBtn,
 * discountPriceText, missOfferTxtBtn and originalPriceText in that order. bind stops at the first
 * one absent and throws a NullPointerException that names it, so a returned binding has all four
 * fields set.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;

public final class LayoutDiscountOfferDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueBtn;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView missOfferTxtBtn;

  @NonNull
  public final TextView originalPriceText;

  private LayoutDiscountOfferDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continueBtn, @NonNull TextView discountPriceText,
      @NonNull TextView missOfferTxtBtn, @NonNull TextView originalPriceText) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.discountPriceText = discountPriceText;
    this.missOfferTxtBtn = missOfferTxtBtn;
    this.originalPriceText = originalPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountOfferDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountOfferDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout's root; addView runs
    // afterward only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_discount_offer_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountOfferDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which ID is reported: if both discountPriceText and
    // originalPriceText are missing, id is R.id.discountPriceText at the break, so only that one
    // is named.
    missingId: {
      id = R.id.continueBtn;
      TextView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.discountPriceText;
      TextView discountPriceText = ViewBindings.findChildViewById(rootView, id);
      if (discountPriceText == null) {
        break missingId;
      }

      id = R.id.missOfferTxtBtn;
      TextView missOfferTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (missOfferTxtBtn == null) {
        break missingId;
      }

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutDiscountOfferDialogBinding((LinearLayout) rootView, continueBtn,
          discountPriceText, missOfferTxtBtn, originalPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
