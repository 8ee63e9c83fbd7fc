/*
 * Builds a typed holder for the about layout. inflate creates the view tree with no parent and
 * passes it to bind. bind finds seven children by id in a fixed order and passes six of them, with
 * the root, to the constructor. The instance keeps only final references set once, so callers read
 * its fields and hand getRoot to the screen.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;
import com.solneto.xbqsdk.ad.csj.TTExpressBannerView;

public final class XbqActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTExpressBannerView adView;

  @NonNull
  public final AppCompatImageView iconApp;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView kefuQq;

  /**
   * Stores each argument as given, with no checks. Only bind guarantees that no argument is null,
   * so a direct caller must keep that promise itself.
   */
  public XbqActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TTExpressBannerView adView, @NonNull AppCompatImageView iconApp,
      @NonNull MaterialToolbar toolbar, @NonNull TextView appName, @NonNull TextView appVersion,
      @NonNull TextView kefuQq) {
    this.rootView = rootView;
    this.adView = adView;
    this.iconApp = iconApp;
    this.toolbar = toolbar;
    this.appName = appName;
    this.appVersion = appVersion;
    this.kefuQq = kefuQq;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's own root, attached
    // to nothing, so the caller decides where it goes.
    return bind(inflater.inflate(R.layout.xbq_activity_about, null, false));
  }

  @NonNull
  public static XbqActivityAboutBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.adview;
      TTExpressBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.icon_app;
      AppCompatImageView iconApp = ViewBindings.findChildViewById(rootView, id);
      if (iconApp == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // tvDescription has to exist for bind to succeed, though no field keeps it.
      id = R.id.tvDescription;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvKefuqq;
      TextView kefuQq = ViewBindings.findChildViewById(rootView, id);
      if (kefuQq == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups pass. A root that is not a LinearLayout fails
      // here with a ClassCastException, not with the missing-view error below.
      return new XbqActivityAboutBinding((LinearLayout) rootView, adView, iconApp, toolbar, appName,
          appVersion, kefuQq);
    }
    // id still holds the value set just before the lookup that failed. For example, if adview is
    // found but icon_app is not, the message names icon_app and nothing later is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
