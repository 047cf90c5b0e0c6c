/*
 * Binds a list item layout that is a single TextView, exposing it both as the root and as text1,
 * which are two references to the same object. inflate ends in bind, which does no child lookups
 * and fails only on a null root or one that is not a TextView.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landaren.designsforcricutspace.R;

public final class LayoutSearchListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, so a change made through either reference affects the one view.
   */
  @NonNull
  public final TextView text1;

  private LayoutSearchListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // Fails early with the message "rootView" when null is passed despite the annotation.
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView text1 = (TextView) rootView;

    return new LayoutSearchListItemBinding((TextView) rootView, text1);
  }
}
