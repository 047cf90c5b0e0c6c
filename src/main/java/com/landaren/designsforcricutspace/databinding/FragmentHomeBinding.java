/*
 * Holds direct references to the thirteen child views of the fragment_home layout plus its
 * ConstraintLayout root, so callers avoid repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind, which resolves every child by ID and fails fast with the name of
 * the first ID it cannot find. The constructor is private, so bind is the only way to get an
 * instance, and every public field of an instance that exists is non-null. getRoot returns the
 * inflated root for the caller to place in the view hierarchy.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landaren.designsforcricutspace.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, the type of the layout's top element, and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTxt;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final AppCompatImageView crossIcSearch;

  @NonNull
  public final RelativeLayout headingLayout;

  @NonNull
  public final AppCompatImageView icPremiumBtn;

  @NonNull
  public final AppCompatImageView menuIcon;

  @NonNull
  public final TextView personalizedText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatAutoCompleteTextView searchEdit;

  @NonNull
  public final ImageView searchIconIc;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final LinearLayout sortByLayout;

  @NonNull
  public final RecyclerView topRecycler;

  /**
   * Receives views already resolved and null-checked by bind, so no check is repeated here.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTxt,
      @NonNull RecyclerView categoriesRecycler, @NonNull AppCompatImageView crossIcSearch,
      @NonNull RelativeLayout headingLayout, @NonNull AppCompatImageView icPremiumBtn,
      @NonNull AppCompatImageView menuIcon, @NonNull TextView personalizedText,
      @NonNull RecyclerView recycler, @NonNull AppCompatAutoCompleteTextView searchEdit,
      @NonNull ImageView searchIconIc, @NonNull RelativeLayout searchLayout,
      @NonNull LinearLayout sortByLayout, @NonNull RecyclerView topRecycler) {
    this.rootView = rootView;
    this.cancelTxt = cancelTxt;
    this.categoriesRecycler = categoriesRecycler;
    this.crossIcSearch = crossIcSearch;
    this.headingLayout = headingLayout;
    this.icPremiumBtn = icPremiumBtn;
    this.menuIcon = menuIcon;
    this.personalizedText = personalizedText;
    this.recycler = recycler;
    this.searchEdit = searchEdit;
    this.searchIconIc = searchIconIc;
    this.searchLayout = searchLayout;
    this.sortByLayout = sortByLayout;
    this.topRecycler = topRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot is
    // always false, so the call returns the layout's own root rather than the parent. Attaching
    // happens next through addView, only when attachToParent is true, and that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step writes id before searching, so any break leaves id holding the
    // first ID that was not found, and the code after the block runs only on failure. Example: if
    // searchEdit is absent, the first eight lookups succeed, id is R.id.searchEdit at the break,
    // and the exception names that resource.
    missingId: {
      id = R.id.cancelTxt;
      TextView cancelTxt = ViewBindings.findChildViewById(rootView, id);
      if (cancelTxt == null) {
        break missingId;
      }

      id = R.id.categoriesRecycler;
      RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = R.id.crossIcSearch;
      AppCompatImageView crossIcSearch = ViewBindings.findChildViewById(rootView, id);
      if (crossIcSearch == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      RelativeLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.icPremiumBtn;
      AppCompatImageView icPremiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (icPremiumBtn == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      AppCompatImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.personalizedText;
      TextView personalizedText = ViewBindings.findChildViewById(rootView, id);
      if (personalizedText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.searchEdit;
      AppCompatAutoCompleteTextView searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.searchIconIc;
      ImageView searchIconIc = ViewBindings.findChildViewById(rootView, id);
      if (searchIconIc == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.sortByLayout;
      LinearLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByLayout == null) {
        break missingId;
      }

      id = R.id.topRecycler;
      RecyclerView topRecycler = ViewBindings.findChildViewById(rootView, id);
      if (topRecycler == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentHomeBinding((ConstraintLayout) rootView, cancelTxt, categoriesRecycler,
          crossIcSearch, headingLayout, icPremiumBtn, menuIcon, personalizedText, recycler,
          searchEdit, searchIconIc, searchLayout, sortByLayout, topRecycler);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
