/*
 * getDataBinder and getLayoutId both key on the same tag string, so a layout id and its tag map to
 * each other in both directions. The View[] overload always returns null, so no layout with
 * several roots is handled. convertBrIdToString names variable ids 0 to 3 and returns null for any
 * other id.
 */
package com.landaren.designsforcricutspace;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landaren.designsforcricutspace.databinding.LayoutHomeTopCategoryItemBindingImpl;

/**
 * Maps the app's one data-binding layout, layout_home_top_category_item, to its binding class by
 * the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TOP_CATEGORY_ITEM_TAG = "layout/layout_home_top_category_item_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any other layout id returns null.
    if (layoutId == R.layout.layout_home_top_category_item) {
      Object tag = view.getTag();
      if (TOP_CATEGORY_ITEM_TAG.equals(tag)) {
        return new LayoutHomeTopCategoryItemBindingImpl(component, view);
      }
      // A matching layout id with any other tag, including null, throws, and the message carries
      // the tag that was received.
      throw new IllegalArgumentException(
          "The tag for layout_home_top_category_item is invalid. Received: " + tag);
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 stands for no layout matching this tag.
    return TOP_CATEGORY_ITEM_TAG.equals(tag) ? R.layout.layout_home_top_category_item : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The variable ids that LayoutHomeTopCategoryItemBindingImpl.setVariable takes.
    switch (localId) {
      case 0: return "_all";
      case 1: return "image";
      case 2: return "selection";
      case 3: return "text";
      default: return null;
    }
  }
}
