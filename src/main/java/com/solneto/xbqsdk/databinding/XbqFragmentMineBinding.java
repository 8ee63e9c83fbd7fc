/*
 * Binds the views of the mine-screen layout to typed fields so callers can use them without
 * repeated lookups. inflate builds the layout with no parent and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and stops at the first one that is missing.
 * On success the root, cast to LinearLayout, and ten child views are stored in final fields that
 * getRoot and callers read. If any child is missing, bind throws instead of returning a partial
 * binding.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.solneto.xbqsdk.R;
import com.solneto.xbqsdk.ad.csj.TTExpressBannerView;

public final class XbqFragmentMineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTExpressBannerView adBanner;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView notLogin;

  @NonNull
  public final MaterialButton notLogin1;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  /**
   * Stores the given views unchanged; only bind checks that they exist, so a direct constructor
   * call skips that check.
   */
  public XbqFragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull TTExpressBannerView adBanner, @NonNull AppCompatImageView btnBack,
      @NonNull Button btnExit, @NonNull ImageView ivHead, @NonNull ImageView ivVip,
      @NonNull TextView notLogin, @NonNull MaterialButton notLogin1,
      @NonNull RecyclerView recyclerview, @NonNull TextView tvUserName,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.btnBack = btnBack;
    this.btnExit = btnExit;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.notLogin = notLogin;
    this.notLogin1 = notLogin1;
    this.recyclerview = recyclerview;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attach false means no parent layout params are applied, and
    // the caller must add getRoot to a container itself.
    return bind(inflater.inflate(R.layout.xbq_fragment_mine, null, false));
  }

  @NonNull
  public static XbqFragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the ID that was
    // searched, so the error after the block names exactly that view.
    missingId: {
      // The adBanner field is looked up under the adview ID, not under an ID matching its name.
      id = R.id.adview;
      TTExpressBannerView adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.notLogin;
      TextView notLogin = ViewBindings.findChildViewById(rootView, id);
      if (notLogin == null) {
        break missingId;
      }

      id = R.id.notLogin1;
      MaterialButton notLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (notLogin1 == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // viewCenter must exist for bind to succeed, even though it is not kept in a field or passed
      // to the constructor.
      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException after all lookups have passed.
      return new XbqFragmentMineBinding((LinearLayout) rootView, adBanner, btnBack, btnExit, ivHead,
          ivVip, notLogin, notLogin1, recyclerview, tvUserName, tvUserType);
    }
    // getResourceName turns the numeric ID into its full resource name, such as
    // package:id/btnExit, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
