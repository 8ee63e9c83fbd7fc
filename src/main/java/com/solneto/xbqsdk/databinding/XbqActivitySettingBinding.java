/*
 * Builds a holder for the settings layout, whose root is a RelativeLayout. inflate creates it
 * detached and defers to bind. bind checks five ids in order and throws on the first one missing.
 * Otherwise it passes every view it found, with the root, to the constructor. The toolbar is typed
 * as the appcompat Toolbar, and the final fields give callers the ad view, three buttons and that
 * toolbar.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solneto.xbqsdk.R;
import com.solneto.xbqsdk.ad.csj.TTExpressBannerView;

public final class XbqActivitySettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TTExpressBannerView adView;

  @NonNull
  public final Button deleteAccountButton;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final MaterialButton otherSettingButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * deleteAccountButton and logoutButton are both Button, so their order here must match what bind
   * passes. Swapping them compiles but exposes each button under the other's name.
   */
  public XbqActivitySettingBinding(@NonNull RelativeLayout rootView,
      @NonNull TTExpressBannerView adView, @NonNull Button deleteAccountButton,
      @NonNull Button logoutButton, @NonNull MaterialButton otherSettingButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.deleteAccountButton = deleteAccountButton;
    this.logoutButton = logoutButton;
    this.otherSettingButton = otherSettingButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the RelativeLayout root, attached to nothing.
    return bind(inflater.inflate(R.layout.xbq_activity_setting, null, false));
  }

  @NonNull
  public static XbqActivitySettingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.adview;
      TTExpressBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btn_delete_account;
      Button deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      // The view with id btn_login_out is exposed as logoutButton.
      id = R.id.btn_login_out;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.btnOtherSetting;
      MaterialButton otherSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingButton == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // If the titlebar view is not an appcompat Toolbar, this assignment throws a
      // ClassCastException, not the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, not LinearLayout, and only after all five lookups
      // pass.
      return new XbqActivitySettingBinding((RelativeLayout) rootView, adView, deleteAccountButton,
          logoutButton, otherSettingButton, toolbar);
    }
    // id holds the first id whose lookup returned null. For example, if btn_delete_account is
    // missing, the message names it and the later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
