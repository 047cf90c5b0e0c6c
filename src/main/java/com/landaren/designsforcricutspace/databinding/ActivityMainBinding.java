/*
 * Inflates or binds activity_main and exposes its drawer and navigation view. Both inflate
 * overloads inflate without attaching, add the root to the parent themselves when asked, and then
 * call bind. bind holds the one lookup and the error path.
 */
package com.landaren.designsforcricutspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.landaren.designsforcricutspace.R;
import com.landaren.designsforcricutspace.helpers.views.navigationView.Advance3DDrawerLayout;

/**
 * Binding for activity_main. The root Advance3DDrawerLayout doubles as drawerLayout, so rootView
 * and drawerLayout are the same object.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final Advance3DDrawerLayout rootView;

  @NonNull
  public final Advance3DDrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull Advance3DDrawerLayout rootView,
      @NonNull Advance3DDrawerLayout drawerLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public Advance3DDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false even when attaching, so root is the inflated layout
    // itself rather than the parent. addView then attaches it. Passing attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits early to the shared error below, with id holding the view that was
    // not found.
    missingId: {
      // No lookup is done: the root is reused as the drawer. A root of another type throws
      // ClassCastException.
      Advance3DDrawerLayout drawerLayout = (Advance3DDrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      // A missing nav_view breaks out, and the resource name of its id goes into the
      // NullPointerException.
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((Advance3DDrawerLayout) rootView, drawerLayout, navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
