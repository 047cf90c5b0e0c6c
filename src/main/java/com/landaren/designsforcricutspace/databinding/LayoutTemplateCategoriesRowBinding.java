/*
 * Binds a category row layout whose root is a CardView, exposing a title text view found by id and
 * the root itself a second time as viewAllBtn. Only the title needs a lookup, so bind either
 * returns a binding or throws naming R.id.tv_title.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;

public final class LayoutTemplateCategoriesRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Not a separate child: it is the root CardView, the same object that getRoot returns.
   */
  @NonNull
  public final CardView viewAllBtn;

  private LayoutTemplateCategoriesRowBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView tvTitle, @NonNull CardView viewAllBtn) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewAllBtn = viewAllBtn;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTemplateCategoriesRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTemplateCategoriesRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so root is the row's own CardView.
    View root = inflater.inflate(R.layout.layout_template_categories_row, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTemplateCategoriesRowBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The only lookup, so it is the only id that can appear in the exception.
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast of the root, not a lookup; it throws ClassCastException if the root is not a CardView
      // and can never trigger the missing-id path.
      CardView viewAllBtn = (CardView) rootView;

      // Passes the same rootView twice, once as the root and once as viewAllBtn.
      return new LayoutTemplateCategoriesRowBinding((CardView) rootView, tvTitle, viewAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
