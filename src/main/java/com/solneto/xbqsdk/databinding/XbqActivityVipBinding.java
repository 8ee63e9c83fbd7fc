/*
 * Binds the purchase screen layout: inflate builds xbq_activity_vip with no parent, and bind finds
 * the toolbar, header container, feature text, product list and pay button. It checks them in that
 * order, so the first absent view fails the bind. getRoot returns the LinearLayout root, and the
 * constructor takes its arguments without checks.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;

/**
 * Holds the views of the product purchase screens (VIP and common products).
 */
public final class XbqActivityVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnPay;

  public XbqActivityVipBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull FrameLayout headerContainer, @NonNull TextView tvFeature, @NonNull RecyclerView recyclerView, @NonNull Button btnPay) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.headerContainer = headerContainer;
    this.tvFeature = tvFeature;
    this.recyclerView = recyclerView;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no LayoutParams until it is added to a parent.
    return bind(inflater.inflate(R.layout.xbq_activity_vip, null, false));
  }

  @NonNull
  public static XbqActivityVipBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The toolbar field is looked up under the titlebar id, the same R.id constant the dev info
      // and web bindings use.
      id = R.id.titlebar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.tvFeature;
      TextView tvFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvFeature == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the RecyclerView's presence is checked; no adapter or layout manager is set here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; a root that is not a LinearLayout
      // throws ClassCastException at this cast.
      return new XbqActivityVipBinding((LinearLayout) rootView, toolbar, headerContainer, tvFeature, recyclerView, btnPay);
    }
    // Runs only after a break, when id is the failed lookup's id; getResourceName turns it into
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
