/*
 * Binds a LinearLayout layout that must contain two TextViews, tv1 and tv2. bind() checks for both
 * in that order and throws, naming the first missing one. The binding itself keeps only the root.
 */
package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyukeji.chatgpt.R;

public final class ViewBeforeVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewBeforeVipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBeforeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return bind(inflater.inflate(R.layout.view_before_vip, null, false));
  }

  @NonNull
  public static ViewBeforeVipBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the exception after the block names whichever of tv1 or tv2
    // was absent.
    int id;
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new ViewBeforeVipBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
