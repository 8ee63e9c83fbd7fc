/*
 * Builds a holder for the other-settings layout. inflate creates the tree detached and calls bind.
 * bind checks nine ids in a fixed order, and every one must exist. It keeps five of the found
 * views, plus the root, as final fields: the ad view, two action buttons, the toolbar and one
 * description text. The instance holds only these references and does no work after construction.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;
import com.solneto.xbqsdk.ad.csj.TTExpressBannerView;

public final class XbqActivityOtherSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTExpressBannerView adView;

  @NonNull
  public final Button backgroundPermissionButton;

  @NonNull
  public final Button batteryWhiteListButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView batteryOptimizeDesc;

  /**
   * The two Button parameters share a type, so they must be passed in this order: background
   * permission first, then battery whitelist. Swapping them compiles but binds each field to the
   * wrong button.
   */
  public XbqActivityOtherSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TTExpressBannerView adView, @NonNull Button backgroundPermissionButton,
      @NonNull Button batteryWhiteListButton, @NonNull MaterialToolbar toolbar,
      @NonNull TextView batteryOptimizeDesc) {
    this.rootView = rootView;
    this.adView = adView;
    this.backgroundPermissionButton = backgroundPermissionButton;
    this.batteryWhiteListButton = batteryWhiteListButton;
    this.toolbar = toolbar;
    this.batteryOptimizeDesc = batteryOptimizeDesc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives back the layout root itself, unattached.
    return bind(inflater.inflate(R.layout.xbq_activity_other_setting, null, false));
  }

  @NonNull
  public static XbqActivityOtherSettingBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.adview;
      TTExpressBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnSetBackgroundPermisson;
      Button backgroundPermissionButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPermissionButton == null) {
        break missingId;
      }

      id = R.id.btnSetBatteryWhiteList;
      Button batteryWhiteListButton = ViewBindings.findChildViewById(rootView, id);
      if (batteryWhiteListButton == null) {
        break missingId;
      }

      // This title, the next two and tvOtherSettingPrompt are checked only for presence. The
      // layout must still contain them or bind throws, yet no field holds them.
      id = R.id.title_battery_optimization;
      TextView titleBatteryOptimization = ViewBindings.findChildViewById(rootView, id);
      if (titleBatteryOptimization == null) {
        break missingId;
      }

      id = R.id.title_power_saving;
      TextView titlePowerSaving = ViewBindings.findChildViewById(rootView, id);
      if (titlePowerSaving == null) {
        break missingId;
      }

      id = R.id.title_run_background_permisson;
      TextView titleRunBackgroundPermisson = ViewBindings.findChildViewById(rootView, id);
      if (titleRunBackgroundPermisson == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBatteryOptimizeDesc;
      TextView batteryOptimizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizeDesc == null) {
        break missingId;
      }

      id = R.id.tvOtherSettingPrompt;
      TextView otherSettingPrompt = ViewBindings.findChildViewById(rootView, id);
      if (otherSettingPrompt == null) {
        break missingId;
      }

      // All nine lookups have passed by this point. Only then is the root cast to LinearLayout,
      // and a mismatch fails with a ClassCastException.
      return new XbqActivityOtherSettingBinding((LinearLayout) rootView, adView,
          backgroundPermissionButton, batteryWhiteListButton, toolbar, batteryOptimizeDesc);
    }
    // For example, if btnSetBatteryWhiteList is absent, id holds that value when the block exits.
    // The message then ends with its full resource name, and the seven later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
