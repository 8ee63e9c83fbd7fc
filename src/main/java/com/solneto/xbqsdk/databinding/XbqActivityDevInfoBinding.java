/*
 * Binds the dev info layout to typed fields: inflate builds xbq_activity_dev_info with no parent,
 * and bind finds the toolbar, the info text, the two log checkboxes and the view-log button below
 * the root. It then stores them alongside the LinearLayout root that getRoot returns.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;

/**
 * Holds the views of the dev info screen.
 */
public final class XbqActivityDevInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under the titlebar id, not under an id named toolbar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final CheckBox ckbLogSwitch;

  @NonNull
  public final CheckBox ckbLogToFile;

  @NonNull
  public final Button btnViewLog;

  /**
   * Stores the views without any checks; bind calls it only after all five lookups succeed.
   */
  public XbqActivityDevInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull TextView tvInfo, @NonNull CheckBox ckbLogSwitch, @NonNull CheckBox ckbLogToFile, @NonNull Button btnViewLog) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvInfo = tvInfo;
    this.ckbLogSwitch = ckbLogSwitch;
    this.ckbLogToFile = ckbLogToFile;
    this.btnViewLog = btnViewLog;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityDevInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root stays unattached, and its layout_ attributes give it no
    // LayoutParams.
    return bind(inflater.inflate(R.layout.xbq_activity_dev_info, null, false));
  }

  @NonNull
  public static XbqActivityDevInfoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup's id, which the code after
    // the block turns into a name.
    missingId: {
      id = R.id.titlebar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.ckbLogSwitch;
      CheckBox ckbLogSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ckbLogSwitch == null) {
        break missingId;
      }

      id = R.id.ckbLogToFile;
      CheckBox ckbLogToFile = ViewBindings.findChildViewById(rootView, id);
      if (ckbLogToFile == null) {
        break missingId;
      }

      id = R.id.btnViewLog;
      Button btnViewLog = ViewBindings.findChildViewById(rootView, id);
      if (btnViewLog == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new XbqActivityDevInfoBinding((LinearLayout) rootView, toolbar, tvInfo, ckbLogSwitch, ckbLogToFile, btnViewLog);
    }
    // getResourceName gives the package:type/entry form, so the message names the id as the layout
    // declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
