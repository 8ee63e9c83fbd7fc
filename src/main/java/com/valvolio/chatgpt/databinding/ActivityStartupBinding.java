package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.solneto.xbqsdk.ad.csj.TTSplashView;
import com.xiaoyukeji.chatgpt.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  public final TTSplashView rootView;

  @NonNull
  public final ShapeableImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TTSplashView ttSplashView;

  public ActivityStartupBinding(@NonNull TTSplashView rootView,
      @NonNull TTSplashView ttSplashView, @NonNull ShapeableImageView ivAppIcon,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
    this.ttSplashView = ttSplashView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_startup, null, false));
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a TTSplashView throws
    // ClassCastException ahead of any missing-view error.
    TTSplashView ttSplashView = (TTSplashView) rootView;

    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // bottomPanel and titlepanel must exist for bind to succeed but are not kept in fields.
      id = R.id.bottomPanel;
      ShapeLinearLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ShapeableImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.titlepanel;
      LinearLayout titlepanel = ViewBindings.findChildViewById(rootView, id);
      if (titlepanel == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The constructor takes rootView and ttSplashView as separate arguments, but here both refer
      // to the same object. Argument order differs from field order.
      return new ActivityStartupBinding((TTSplashView) rootView, ttSplashView, ivAppIcon,
          tvAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
