/*
 * Holds typed references to the views of the activity_premium layout, so callers reach them
 * without doing their own lookups. Either inflate overload inflates that layout and hands its root
 * to bind. bind resolves every required child id in a fixed order and, only when all are found,
 * passes them to the private constructor; the object keeps no other state. The first id that
 * cannot be found ends binding with a NullPointerException naming that id, so a layout edit that
 * drops or renames a view fails at bind time rather than at first use.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; bind casts the view it receives to NestedScrollView, so the
   * layout root must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as plain View, so the lookup accepts a view of any class that carries this id.
   */
  @NonNull
  public final View animationIv;

  @NonNull
  public final RelativeLayout buyPremiumBtn;

  @NonNull
  public final AppCompatButton buyPremiumBtnReal;

  /**
   * check1 through check5 are five separate AppCompatImageView references, each resolved by its
   * own id; none is derived from another.
   */
  @NonNull
  public final AppCompatImageView check1;

  @NonNull
  public final AppCompatImageView check2;

  @NonNull
  public final AppCompatImageView check3;

  @NonNull
  public final AppCompatImageView check4;

  @NonNull
  public final AppCompatImageView check5;

  @NonNull
  public final TextView continueLimitedTxt;

  @NonNull
  public final CardView getProCardBtn;

  @NonNull
  public final RelativeLayout heading;

  /**
   * ic1 through ic5 work the same way: one lookup and one null check per field.
   */
  @NonNull
  public final AppCompatImageView ic1;

  @NonNull
  public final AppCompatImageView ic2;

  @NonNull
  public final AppCompatImageView ic3;

  @NonNull
  public final AppCompatImageView ic4;

  @NonNull
  public final AppCompatImageView ic5;

  @NonNull
  public final AppCompatTextView lifeTimePackageDetailText;

  @NonNull
  public final AppCompatTextView lifeTimePackageText;

  @NonNull
  public final LinearLayout premiumContentLayout;

  @NonNull
  public final RecyclerView premiumSliderRecycler;

  @NonNull
  public final TextView premiumTextHeading;

  @NonNull
  public final AppCompatTextView privacyPolicyTxt;

  /**
   * The field keeps the layout's id name as it stands; bind finds it through R.id.sdfsdf.
   */
  @NonNull
  public final TextView sdfsdf;

  @NonNull
  public final HorizontalScrollView sliderRecyclerParent;

  @NonNull
  public final AppCompatTextView termsConditionsTxt;

  /**
   * Private, so instances come only from bind after every argument has passed its null check; each
   * parameter is stored as given, so each public field points at the live view inside the inflated
   * hierarchy.
   */
  private ActivityPremiumBinding(@NonNull NestedScrollView rootView, @NonNull View animationIv,
      @NonNull RelativeLayout buyPremiumBtn, @NonNull AppCompatButton buyPremiumBtnReal,
      @NonNull AppCompatImageView check1, @NonNull AppCompatImageView check2,
      @NonNull AppCompatImageView check3, @NonNull AppCompatImageView check4,
      @NonNull AppCompatImageView check5, @NonNull TextView continueLimitedTxt,
      @NonNull CardView getProCardBtn, @NonNull RelativeLayout heading,
      @NonNull AppCompatImageView ic1, @NonNull AppCompatImageView ic2,
      @NonNull AppCompatImageView ic3, @NonNull AppCompatImageView ic4,
      @NonNull AppCompatImageView ic5, @NonNull AppCompatTextView lifeTimePackageDetailText,
      @NonNull AppCompatTextView lifeTimePackageText, @NonNull LinearLayout premiumContentLayout,
      @NonNull RecyclerView premiumSliderRecycler, @NonNull TextView premiumTextHeading,
      @NonNull AppCompatTextView privacyPolicyTxt, @NonNull TextView sdfsdf,
      @NonNull HorizontalScrollView sliderRecyclerParent,
      @NonNull AppCompatTextView termsConditionsTxt) {
    this.rootView = rootView;
    this.animationIv = animationIv;
    this.buyPremiumBtn = buyPremiumBtn;
    this.buyPremiumBtnReal = buyPremiumBtnReal;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.check4 = check4;
    this.check5 = check5;
    this.continueLimitedTxt = continueLimitedTxt;
    this.getProCardBtn = getProCardBtn;
    this.heading = heading;
    this.ic1 = ic1;
    this.ic2 = ic2;
    this.ic3 = ic3;
    this.ic4 = ic4;
    this.ic5 = ic5;
    this.lifeTimePackageDetailText = lifeTimePackageDetailText;
    this.lifeTimePackageText = lifeTimePackageText;
    this.premiumContentLayout = premiumContentLayout;
    this.premiumSliderRecycler = premiumSliderRecycler;
    this.premiumTextHeading = premiumTextHeading;
    this.privacyPolicyTxt = privacyPolicyTxt;
    this.sdfsdf = sdfsdf;
    this.sliderRecyclerParent = sliderRecyclerParent;
    this.termsConditionsTxt = termsConditionsTxt;
  }

  /**
   * Returns the same root instance on every call; where it ends up attached is decided by whoever
   * inflated it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the view is inflated detached, and with a null parent the inflater
   * creates no layout params for the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent while attachToParent is false still lets the inflater build the root's layout
   * params from that parent. When attachToParent is true the parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout root itself rather than the
    // parent; bind needs that root, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first null leaves the block, so later ids are never
    // searched and the message names only that first missing one. For example, if check3 is
    // absent, id still holds R.id.check3 at the break, even if check4 onward are missing too.
    missingId: {
      id = R.id.animationIv;
      View animationIv = ViewBindings.findChildViewById(rootView, id);
      if (animationIv == null) {
        break missingId;
      }

      id = R.id.buyPremiumBtn;
      // findChildViewById searches below rootView and its result is cast to the declared local
      // type, so a view of another class under this id fails with a ClassCastException rather than
      // a null.
      RelativeLayout buyPremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumBtn == null) {
        break missingId;
      }

      id = R.id.buyPremiumBtnReal;
      AppCompatButton buyPremiumBtnReal = ViewBindings.findChildViewById(rootView, id);
      if (buyPremiumBtnReal == null) {
        break missingId;
      }

      id = R.id.check1;
      AppCompatImageView check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      AppCompatImageView check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      AppCompatImageView check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check4;
      AppCompatImageView check4 = ViewBindings.findChildViewById(rootView, id);
      if (check4 == null) {
        break missingId;
      }

      id = R.id.check5;
      AppCompatImageView check5 = ViewBindings.findChildViewById(rootView, id);
      if (check5 == null) {
        break missingId;
      }

      id = R.id.continueLimitedTxt;
      TextView continueLimitedTxt = ViewBindings.findChildViewById(rootView, id);
      if (continueLimitedTxt == null) {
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

      id = R.id.ic1;
      AppCompatImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.ic2;
      AppCompatImageView ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.ic3;
      AppCompatImageView ic3 = ViewBindings.findChildViewById(rootView, id);
      if (ic3 == null) {
        break missingId;
      }

      id = R.id.ic4;
      AppCompatImageView ic4 = ViewBindings.findChildViewById(rootView, id);
      if (ic4 == null) {
        break missingId;
      }

      id = R.id.ic5;
      AppCompatImageView ic5 = ViewBindings.findChildViewById(rootView, id);
      if (ic5 == null) {
        break missingId;
      }

      id = R.id.lifeTimePackageDetailText;
      AppCompatTextView lifeTimePackageDetailText = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimePackageDetailText == null) {
        break missingId;
      }

      id = R.id.lifeTimePackageText;
      AppCompatTextView lifeTimePackageText = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimePackageText == null) {
        break missingId;
      }

      id = R.id.premiumContentLayout;
      LinearLayout premiumContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumContentLayout == null) {
        break missingId;
      }

      id = R.id.premiumSliderRecycler;
      // The RecyclerView is only located here; the binding sets no adapter or layout manager on
      // it.
      RecyclerView premiumSliderRecycler = ViewBindings.findChildViewById(rootView, id);
      if (premiumSliderRecycler == null) {
        break missingId;
      }

      id = R.id.premiumTextHeading;
      TextView premiumTextHeading = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextHeading == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTxt;
      AppCompatTextView privacyPolicyTxt = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTxt == null) {
        break missingId;
      }

      id = R.id.sdfsdf;
      TextView sdfsdf = ViewBindings.findChildViewById(rootView, id);
      if (sdfsdf == null) {
        break missingId;
      }

      id = R.id.sliderRecyclerParent;
      // sliderRecyclerParent and premiumSliderRecycler are looked up independently by id; bind
      // does not check that one contains the other.
      HorizontalScrollView sliderRecyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (sliderRecyclerParent == null) {
        break missingId;
      }

      id = R.id.termsConditionsTxt;
      AppCompatTextView termsConditionsTxt = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTxt == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned non-null. The root cast happens last, so a root
      // of another type throws ClassCastException only after every child id was found.
      return new ActivityPremiumBinding((NestedScrollView) rootView, animationIv, buyPremiumBtn,
          buyPremiumBtnReal, check1, check2, check3, check4, check5, continueLimitedTxt,
          getProCardBtn, heading, ic1, ic2, ic3, ic4, ic5, lifeTimePackageDetailText,
          lifeTimePackageText, premiumContentLayout, premiumSliderRecycler, premiumTextHeading,
          privacyPolicyTxt, sdfsdf, sliderRecyclerParent, termsConditionsTxt);
    }
    // Converts the numeric id kept at the break into its full resource name, ending in a form such
    // as "id/check3", so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind's @NonNull contract for every caller,
    // including both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
