package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.xiaoyukeji.chatgpt.R;

/**
 * Holds the views of R.layout.activity_main. desc1, icon and icon2 are required by bind but not
 * stored in fields.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout btnBaishitong;

  @NonNull
  public final ShapeConstraintLayout btnBiancheng;

  @NonNull
  public final ShapeLinearLayout btnChushi;

  @NonNull
  public final LinearLayout btnFanyi;

  @NonNull
  public final LinearLayout btnJiehuo;

  @NonNull
  public final ShapeLinearLayout btnShiren;

  @NonNull
  public final LinearLayout btnXuanji;

  @NonNull
  public final LinearLayout btnZuojia;

  @NonNull
  public final MaterialToolbar titlebar;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout btnBaishitong, @NonNull ShapeConstraintLayout btnBiancheng,
      @NonNull ShapeLinearLayout btnChushi, @NonNull LinearLayout btnFanyi,
      @NonNull LinearLayout btnJiehuo, @NonNull ShapeLinearLayout btnShiren,
      @NonNull LinearLayout btnXuanji, @NonNull LinearLayout btnZuojia,
      @NonNull MaterialToolbar titlebar) {
    this.rootView = rootView;
    this.btnBaishitong = btnBaishitong;
    this.btnBiancheng = btnBiancheng;
    this.btnChushi = btnChushi;
    this.btnFanyi = btnFanyi;
    this.btnJiehuo = btnJiehuo;
    this.btnShiren = btnShiren;
    this.btnXuanji = btnXuanji;
    this.btnZuojia = btnZuojia;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and left detached; attaching getRoot() is the caller's
    // job.
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order below, and the first null stops the search. The earliest missing
    // view in this order is the one reported.
    missingId: {
      id = R.id.btnBaishitong;
      ShapeConstraintLayout btnBaishitong = ViewBindings.findChildViewById(rootView, id);
      if (btnBaishitong == null) {
        break missingId;
      }

      id = R.id.btnBiancheng;
      ShapeConstraintLayout btnBiancheng = ViewBindings.findChildViewById(rootView, id);
      if (btnBiancheng == null) {
        break missingId;
      }

      id = R.id.btnChushi;
      ShapeLinearLayout btnChushi = ViewBindings.findChildViewById(rootView, id);
      if (btnChushi == null) {
        break missingId;
      }

      id = R.id.btnFanyi;
      LinearLayout btnFanyi = ViewBindings.findChildViewById(rootView, id);
      if (btnFanyi == null) {
        break missingId;
      }

      id = R.id.btnJiehuo;
      LinearLayout btnJiehuo = ViewBindings.findChildViewById(rootView, id);
      if (btnJiehuo == null) {
        break missingId;
      }

      id = R.id.btnShiren;
      ShapeLinearLayout btnShiren = ViewBindings.findChildViewById(rootView, id);
      if (btnShiren == null) {
        break missingId;
      }

      id = R.id.btnXuanji;
      LinearLayout btnXuanji = ViewBindings.findChildViewById(rootView, id);
      if (btnXuanji == null) {
        break missingId;
      }

      id = R.id.btnZuojia;
      LinearLayout btnZuojia = ViewBindings.findChildViewById(rootView, id);
      if (btnZuojia == null) {
        break missingId;
      }

      // desc1 is looked up only so that its absence fails bind; the reference is then dropped.
      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.icon;
      ShapeableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // icon2, like icon and desc1, must exist but is not kept in the binding.
      id = R.id.icon2;
      ShapeableImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MaterialToolbar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise it throws ClassCastException. The
      // constructor takes nine child views; the three lookups not passed to it only gate success.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnBaishitong, btnBiancheng,
          btnChushi, btnFanyi, btnJiehuo, btnShiren, btnXuanji, btnZuojia, titlebar);
    }
    // getResourceName needs a valid resource id, otherwise Resources.NotFoundException replaces
    // this error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
