/*
 * Inflates or binds activity_personalization, holding its continue button, progress bar, skip text
 * and the TagContainerLayout of choices. Both inflate paths end in bind. bind looks the four views
 * up by id and builds the binding only when all four are found, and otherwise throws.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;
import com.landaren.designsforcricutspace.helpers.tagView.TagContainerLayout;

/**
 * Binding for activity_personalization, whose root is a ConstraintLayout. All four views must be
 * present.
 */
public final class ActivityPersonalizationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TagContainerLayout tagView;

  private ActivityPersonalizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button continueBtn, @NonNull ProgressBar progressBar, @NonNull TextView skipText,
      @NonNull TagContainerLayout tagView) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.progressBar = progressBar;
    this.skipText = skipText;
    this.tagView = tagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and addView below does the attaching, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_personalization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalizationBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds that view's id for the
    // error.
    int id;
    missingId: {
      // The order is continueBtn, progressBar, skipText, then tagView, and only the first missing
      // view is reported.
      id = R.id.continueBtn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.skipText;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tagView;
      // A view with this id that is not a TagContainerLayout fails the assignment with
      // ClassCastException.
      TagContainerLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a ConstraintLayout.
      return new ActivityPersonalizationBinding((ConstraintLayout) rootView, continueBtn,
          progressBar, skipText, tagView);
    }
    // The id is turned into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
