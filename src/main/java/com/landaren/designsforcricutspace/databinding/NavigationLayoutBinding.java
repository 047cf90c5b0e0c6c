/*
 * Connects the views of the navigation_layout resource to typed fields. Both inflate overloads
 * build the view tree and pass its root to bind, which can also be given a view inflated
 * elsewhere. bind looks up each of the nine required children by id, in a fixed order. It returns
 * a binding only when all nine are found, and otherwise throws, so callers never get a partly
 * filled object.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;

/**
 * All fields are final and are set only by the private constructor, which only bind calls after
 * every lookup has succeeded, so each public view field is non-null.
 */
public final class NavigationLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding contract
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ConstraintLayout headingLayout;

  @NonNull
  public final NestedScrollView here;

  @NonNull
  public final LinearLayout rateUsNavBtn;

  @NonNull
  public final LinearLayout supportNavBtn;

  @NonNull
  public final LinearLayout there;

  @NonNull
  public final LinearLayout twitterIconNavBar;

  @NonNull
  public final TextView upgradeProText;

  @NonNull
  public final LinearLayout upgradeToProNavBtn;

  private NavigationLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull ConstraintLayout headingLayout, @NonNull NestedScrollView here,
      @NonNull LinearLayout rateUsNavBtn, @NonNull LinearLayout supportNavBtn,
      @NonNull LinearLayout there, @NonNull LinearLayout twitterIconNavBar,
      @NonNull TextView upgradeProText, @NonNull LinearLayout upgradeToProNavBtn) {
    this.rootView = rootView;
    this.appName = appName;
    this.headingLayout = headingLayout;
    this.here = here;
    this.rateUsNavBtn = rateUsNavBtn;
    this.supportNavBtn = supportNavBtn;
    this.there = there;
    this.twitterIconNavBar = twitterIconNavBar;
    this.upgradeProText = upgradeProText;
    this.upgradeToProNavBtn = upgradeToProNavBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false creates a detached tree, so the root's layout_
    // attributes get no parent to produce layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout params. Attaching is then done
    // by addView, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup that fails breaks out of this labelled block, while success returns from inside
    // it. Code after the block therefore runs only on failure, with id holding the first missing
    // view, since the lookups stop at the first null.
    missingId: {
      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      ConstraintLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.here;
      NestedScrollView here = ViewBindings.findChildViewById(rootView, id);
      if (here == null) {
        break missingId;
      }

      id = R.id.rateUsNavBtn;
      LinearLayout rateUsNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateUsNavBtn == null) {
        break missingId;
      }

      id = R.id.supportNavBtn;
      LinearLayout supportNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportNavBtn == null) {
        break missingId;
      }

      id = R.id.there;
      LinearLayout there = ViewBindings.findChildViewById(rootView, id);
      if (there == null) {
        break missingId;
      }

      id = R.id.twitterIconNavBar;
      LinearLayout twitterIconNavBar = ViewBindings.findChildViewById(rootView, id);
      if (twitterIconNavBar == null) {
        break missingId;
      }

      id = R.id.upgradeProText;
      TextView upgradeProText = ViewBindings.findChildViewById(rootView, id);
      if (upgradeProText == null) {
        break missingId;
      }

      id = R.id.upgradeToProNavBtn;
      LinearLayout upgradeToProNavBtn = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToProNavBtn == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, so binding a view whose root is
      // another type throws ClassCastException rather than the missing-view error.
      return new NavigationLayoutBinding((ConstraintLayout) rootView, appName, headingLayout, here,
          rateUsNavBtn, supportNavBtn, there, twitterIconNavBar, upgradeProText,
          upgradeToProNavBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if here
    // is the first missing view, the message ends with id/here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
