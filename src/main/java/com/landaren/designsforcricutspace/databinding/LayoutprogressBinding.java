/*
 * Binds a progress layout, rooted at a LinearLayout, to a circular progress indicator and a text
 * view. inflate inflates without attaching, optionally adds the root to a parent, then calls bind,
 * which finds both children by id and either returns a binding holding them or throws naming the
 * first one that is missing.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutprogressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Indicator found by R.id.progress; the binding sets none of its progress values.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Text view found by R.id.text; non-null in every constructed binding.
   */
  @NonNull
  public final AppCompatTextView text;

  private LayoutprogressBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressIndicator progress, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.progress = progress;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutprogressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false during inflation, so root is this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.layoutprogress, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutprogressBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Checked first, so if both children are absent the message names progress.
      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // id is reassigned before this lookup so a failure here reports text instead of progress.
      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutprogressBinding((LinearLayout) rootView, progress, text);
    }
    // Reached only by a break; id is the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
