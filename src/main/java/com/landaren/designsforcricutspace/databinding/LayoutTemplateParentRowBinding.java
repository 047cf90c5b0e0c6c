/*
 * Binds a template parent row layout, rooted at a LinearLayout, to a GIF image view, a
 * RecyclerView and two text views. inflate passes the inflated root to bind after optionally
 * attaching it. bind resolves the four children in order and builds the binding only when all of
 * them are present; otherwise it throws naming the first missing id.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutTemplateParentRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView ivGifPlayer;

  /**
   * Nested list view found by R.id.recycler; the binding only holds the reference and sets no
   * adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * A text view found by R.id.viewAllBtn, unlike the CardView root used as viewAllBtn in
   * LayoutTemplateCategoriesRowBinding.
   */
  @NonNull
  public final AppCompatTextView viewAllBtn;

  private LayoutTemplateParentRowBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView ivGifPlayer, @NonNull RecyclerView recycler,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView viewAllBtn) {
    this.rootView = rootView;
    this.ivGifPlayer = ivGifPlayer;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateParentRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateParentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so root is the row's own LinearLayout; the parent, if
    // any, only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_template_parent_row, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateParentRowBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Lookups run in field order: if iv_gifPlayer and recycler are found but tv_title is not, id
      // is R.id.tv_title at the break and viewAllBtn is never searched.
      id = R.id.iv_gifPlayer;
      GifImageView ivGifPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivGifPlayer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewAllBtn;
      AppCompatTextView viewAllBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAllBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutTemplateParentRowBinding((LinearLayout) rootView, ivGifPlayer, recycler,
          tvTitle, viewAllBtn);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
