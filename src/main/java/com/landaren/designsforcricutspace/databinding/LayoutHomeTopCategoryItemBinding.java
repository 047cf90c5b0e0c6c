/*
 * Base type for a data-bound top-category item. It exposes the card, image and text views of
 * layout_home_top_category_item and stores three bindable values: text, image and selection. The
 * setters are abstract, and the subclass decides how each value reaches the views; the getters
 * here only return what was stored. Every inflate and bind path ends in ViewDataBinding, which
 * creates the binding for this layout ID using the given binding component.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landaren.designsforcricutspace.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutHomeTopCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView bgCard;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView ivText;

  /**
   * These bindable fields use nullable boxed types, so a value may be null until a setter runs.
   */
  @Bindable
  protected String mText;

  @Bindable
  protected Integer mImage;

  @Bindable
  protected Boolean mSelection;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 0.
   */
  protected LayoutHomeTopCategoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView bgCard, AppCompatImageView ivImage,
      AppCompatTextView ivText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCard = bgCard;
    this.ivImage = ivImage;
    this.ivText = ivText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setImage(@Nullable Integer image);

  @Nullable
  public Integer getImage() {
    return mImage;
  }

  public abstract void setSelection(@Nullable Boolean selection);

  @Nullable
  public Boolean getSelection() {
    return mSelection;
  }

  @NonNull
  public static LayoutHomeTopCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeTopCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, with root and attachToRoot used
    // as in LayoutInflater.
    return ViewDataBinding.<LayoutHomeTopCategoryItemBinding>inflateInternal(inflater, R.layout.layout_home_top_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeTopCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeTopCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeTopCategoryItemBinding>inflateInternal(inflater, R.layout.layout_home_top_category_item, null, false, component);
  }

  /**
   * Not marked NonNull, unlike the inflate overloads.
   */
  public static LayoutHomeTopCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeTopCategoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for this view and layout ID; the cast assumes the
    // view was inflated from this layout.
    return (LayoutHomeTopCategoryItemBinding)bind(component, view, R.layout.layout_home_top_category_item);
  }
}
