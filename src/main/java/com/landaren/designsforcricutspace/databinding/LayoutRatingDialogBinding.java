/*
 * Binds the rating dialog layout, rooted at a RelativeLayout, to typed fields for a rating bar and
 * five text views. Both inflate overloads end in bind, which resolves each child by id in field
 * order and throws on the first one that is absent, so a returned binding holds all six views.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;

public final class LayoutRatingDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot: the view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyStarsText;

  @NonNull
  public final TextView enhTx;

  @NonNull
  public final TextView notReallyLayoutBtn;

  @NonNull
  public final TextView plzGiveUsMinuteTv;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView yesRatingDialog;

  private LayoutRatingDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyStarsText, @NonNull TextView enhTx, @NonNull TextView notReallyLayoutBtn,
      @NonNull TextView plzGiveUsMinuteTv, @NonNull RatingBar ratingBar,
      @NonNull TextView yesRatingDialog) {
    this.rootView = rootView;
    this.emptyStarsText = emptyStarsText;
    this.enhTx = enhTx;
    this.notReallyLayoutBtn = notReallyLayoutBtn;
    this.plzGiveUsMinuteTv = plzGiveUsMinuteTv;
    this.ratingBar = ratingBar;
    this.yesRatingDialog = yesRatingDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the returned view is the layout's own root; adding it to
    // the parent is done separately below.
    View root = inflater.inflate(R.layout.layout_rating_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so the failure path can name the child that was not found;
      // for example a missing ratingBar after four successful lookups leaves id equal to
      // R.id.ratingBar.
      id = R.id.emptyStarsText;
      TextView emptyStarsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStarsText == null) {
        break missingId;
      }

      id = R.id.enhTx;
      TextView enhTx = ViewBindings.findChildViewById(rootView, id);
      if (enhTx == null) {
        break missingId;
      }

      id = R.id.notReallyLayoutBtn;
      TextView notReallyLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (notReallyLayoutBtn == null) {
        break missingId;
      }

      id = R.id.plzGiveUsMinuteTv;
      TextView plzGiveUsMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (plzGiveUsMinuteTv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.yesRatingDialog;
      TextView yesRatingDialog = ViewBindings.findChildViewById(rootView, id);
      if (yesRatingDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new LayoutRatingDialogBinding((RelativeLayout) rootView, emptyStarsText, enhTx,
          notReallyLayoutBtn, plzGiveUsMinuteTv, ratingBar, yesRatingDialog);
    }
    // Reached only by a break, so id names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
