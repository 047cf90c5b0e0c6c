/*
 * Binds the views of the activity_premium_subs layout, whose root must be a LinearLayout, into
 * public final fields. Both inflate overloads inflate the layout without attaching it, add it to
 * the parent only when asked, and then call bind. bind looks up 16 child ids in field order, stops
 * at the first that is absent, and throws a NullPointerException carrying that id's resource name;
 * otherwise it builds the object through the private constructor.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;

public final class ActivityPremiumSubsBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the activity_premium_subs root must be a
   * LinearLayout or binding ends in a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout acPremiumContinueBtn;

  /**
   * Plain View type, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View animationIv;

  @NonNull
  public final TextView continueFreePlanTxtBtn;

  @NonNull
  public final CardView getProCardBtn;

  @NonNull
  public final RelativeLayout heading;

  @NonNull
  public final TextView premiumBtnDetailText;

  @NonNull
  public final TextView premiumBtnText;

  @NonNull
  public final RecyclerView premiumPackagesRecycler;

  @NonNull
  public final RecyclerView premiumSliderRecycler;

  @NonNull
  public final TextView premiumTextHeading;

  @NonNull
  public final RelativeLayout privacyPolicyBtn;

  @NonNull
  public final RelativeLayout restorePurchaseBtn;

  @NonNull
  public final TextView sdfsdf;

  /**
   * sdfsdfa and sdfsdf are distinct ids, each with its own lookup; they are kept as the layout
   * names them.
   */
  @NonNull
  public final LinearLayout sdfsdfa;

  @NonNull
  public final HorizontalScrollView sliderRecyclerParent;

  @NonNull
  public final RelativeLayout termsOfUseBtn;

  /**
   * Only bind calls this, after checking every view for null, so no field is ever null on a
   * constructed instance.
   */
  private ActivityPremiumSubsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout acPremiumContinueBtn, @NonNull View animationIv,
      @NonNull TextView continueFreePlanTxtBtn, @NonNull CardView getProCardBtn,
      @NonNull RelativeLayout heading, @NonNull TextView premiumBtnDetailText,
      @NonNull TextView premiumBtnText, @NonNull RecyclerView premiumPackagesRecycler,
      @NonNull RecyclerView premiumSliderRecycler, @NonNull TextView premiumTextHeading,
      @NonNull RelativeLayout privacyPolicyBtn, @NonNull RelativeLayout restorePurchaseBtn,
      @NonNull TextView sdfsdf, @NonNull LinearLayout sdfsdfa,
      @NonNull HorizontalScrollView sliderRecyclerParent,
      @NonNull RelativeLayout termsOfUseBtn) {
    this.rootView = rootView;
    this.acPremiumContinueBtn = acPremiumContinueBtn;
    this.animationIv = animationIv;
    this.continueFreePlanTxtBtn = continueFreePlanTxtBtn;
    this.getProCardBtn = getProCardBtn;
    this.heading = heading;
    this.premiumBtnDetailText = premiumBtnDetailText;
    this.premiumBtnText = premiumBtnText;
    this.premiumPackagesRecycler = premiumPackagesRecycler;
    this.premiumSliderRecycler = premiumSliderRecycler;
    this.premiumTextHeading = premiumTextHeading;
    this.privacyPolicyBtn = privacyPolicyBtn;
    this.restorePurchaseBtn = restorePurchaseBtn;
    this.sdfsdf = sdfsdf;
    this.sdfsdfa = sdfsdfa;
    this.sliderRecyclerParent = sliderRecyclerParent;
    this.termsOfUseBtn = termsOfUseBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is expected to place getRoot() itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the call returns the layout root that bind needs; attaching
    // happens separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_premium_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumSubsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id first, then looks it up; on a null the break leaves id set to the
    // failing lookup, which the code after the block turns into the error message.
    missingId: {
      // The resource id here is ac_premium_continue_btn while the field is acPremiumContinueBtn;
      // changing the id in the layout means changing this lookup as well.
      id = R.id.ac_premium_continue_btn;
      RelativeLayout acPremiumContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (acPremiumContinueBtn == null) {
        break missingId;
      }

      id = R.id.animationIv;
      View animationIv = ViewBindings.findChildViewById(rootView, id);
      if (animationIv == null) {
        break missingId;
      }

      id = R.id.continueFreePlanTxtBtn;
      TextView continueFreePlanTxtBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueFreePlanTxtBtn == null) {
        break missingId;
      }

      id = R.id.getProCardBtn;
      CardView getProCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (getProCardBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      RelativeLayout heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.premiumBtnDetailText;
      TextView premiumBtnDetailText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtnDetailText == null) {
        break missingId;
      }

      id = R.id.premiumBtnText;
      TextView premiumBtnText = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtnText == null) {
        break missingId;
      }

      id = R.id.premiumPackagesRecycler;
      // Two RecyclerViews are found by separate ids; the binding attaches no adapter to either, so
      // that is left to the caller.
      RecyclerView premiumPackagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackagesRecycler == null) {
        break missingId;
      }

      id = R.id.premiumSliderRecycler;
      RecyclerView premiumSliderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumSliderRecycler == null) {
        break missingId;
      }

      id = R.id.premiumTextHeading;
      TextView premiumTextHeading = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextHeading == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      RelativeLayout privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      id = R.id.restorePurchaseBtn;
      RelativeLayout restorePurchaseBtn = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseBtn == null) {
        break missingId;
      }

      id = R.id.sdfsdf;
      TextView sdfsdf = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdf == null) {
        break missingId;
      }

      id = R.id.sdfsdfa;
      LinearLayout sdfsdfa = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdfa == null) {
        break missingId;
      }

      id = R.id.sliderRecyclerParent;
      HorizontalScrollView sliderRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (sliderRecyclerParent == null) {
        break missingId;
      }

      id = R.id.termsOfUseBtn;
      RelativeLayout termsOfUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseBtn == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeeded; the LinearLayout cast of the root comes after
      // them.
      return new ActivityPremiumSubsBinding((LinearLayout) rootView, acPremiumContinueBtn,
          animationIv, continueFreePlanTxtBtn, getProCardBtn, heading, premiumBtnDetailText,
          premiumBtnText, premiumPackagesRecycler, premiumSliderRecycler, premiumTextHeading,
          privacyPolicyBtn, restorePurchaseBtn, sdfsdf, sdfsdfa, sliderRecyclerParent,
          termsOfUseBtn);
    }
    // getResourceName turns the stored int id into a readable name such as one ending in
    // "id/termsOfUseBtn", which the exception message then includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
