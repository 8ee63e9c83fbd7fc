/*
 * Binds the login layout, whose only required child is the ViewPager2. inflate builds
 * xbq_activity_login with no parent, and bind fetches the pager, throwing a NullPointerException
 * that names the id when the pager is absent.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.solneto.xbqsdk.R;

/**
 * Holds the pager of the SDK login screen (login tab, register tab).
 */
public final class XbqActivityLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public XbqActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is not attached anywhere yet.
    return bind(inflater.inflate(R.layout.xbq_activity_login, null, false));
  }

  @NonNull
  public static XbqActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // This is the single lookup; a layout without a viewPager id never yields a binding.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new XbqActivityLoginBinding((LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
