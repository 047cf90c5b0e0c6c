/*
 * Binds layout_personalize_item, whose root is a CardView that also serves as bgCardView. bind
 * needs only one lookup, categoryName, and throws a NullPointerException naming that ID if it is
 * missing. Otherwise every field of the returned binding is non-null.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;

public final class LayoutPersonalizeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView bgCardView;

  @NonNull
  public final TextView categoryName;

  private LayoutPersonalizeItemBinding(@NonNull CardView rootView, @NonNull CardView bgCardView,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.bgCardView = bgCardView;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPersonalizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPersonalizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_personalize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPersonalizeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done here: bgCardView is the root itself, so rootView and bgCardView refer to
      // the same object, and the cast throws ClassCastException if the root is not a CardView.
      CardView bgCardView = (CardView) rootView;

      // This is the only lookup, so categoryName is the only ID the failure message can name.
      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      return new LayoutPersonalizeItemBinding((CardView) rootView, bgCardView, categoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
