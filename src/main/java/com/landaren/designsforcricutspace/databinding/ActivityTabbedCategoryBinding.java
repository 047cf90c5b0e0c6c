/*
 * Binds the activity_tabbed_category layout, whose ConstraintLayout root holds a back button card,
 * a category name, a name-and-image row, a ViewPager and a ScrollingPagerIndicator. inflate
 * creates the layout, optionally adds it to a parent, and always finishes in bind, which resolves
 * five child ids and throws a NullPointerException naming the first one that is absent.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.landaren.designsforcricutspace.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityTabbedCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView backBtn;

  @NonNull
  public final TextView categoryName;

  /**
   * The indicator and viewPager are only located here; linking them to each other is left to the
   * caller.
   */
  @NonNull
  public final ScrollingPagerIndicator indicator;

  @NonNull
  public final LinearLayout nameAndImgLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reachable only through bind, so every stored view has already passed a null check.
   */
  private ActivityTabbedCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView backBtn, @NonNull TextView categoryName,
      @NonNull ScrollingPagerIndicator indicator, @NonNull LinearLayout nameAndImgLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.categoryName = categoryName;
    this.indicator = indicator;
    this.nameAndImgLayout = nameAndImgLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabbedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabbedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the ConstraintLayout root itself; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tabbed_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabbedCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order; if, say, both indicator and viewPager are missing, only
    // indicator is reported, because the block is left at the first null.
    missingId: {
      id = R.id.backBtn;
      CardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.indicator;
      ScrollingPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.nameAndImgLayout;
      LinearLayout nameAndImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameAndImgLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all five lookups succeed, so a root of
      // another type shows up as ClassCastException here rather than as a missing-view message.
      return new ActivityTabbedCategoryBinding((ConstraintLayout) rootView, backBtn, categoryName,
          indicator, nameAndImgLayout, viewPager);
    }
    // The id left from the failing step becomes its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
