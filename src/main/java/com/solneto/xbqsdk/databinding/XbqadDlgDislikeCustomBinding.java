/*
 * Checks that the custom dislike dialog layout holds its list view and its prompt text, then wraps
 * the root LinearLayout. Only the root is kept, so callers must find the two children themselves.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.solneto.xbqsdk.R;

public final class XbqadDlgDislikeCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public XbqadDlgDislikeCustomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqadDlgDislikeCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller adds getRoot to its dialog or container.
    return bind(inflater.inflate(R.layout.xbqad_dlg_dislike_custom, null, false));
  }

  @NonNull
  public static XbqadDlgDislikeCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_dislike_custom;
      // Both lookups only check that the view is present. A missing one jumps to the throw below
      // with its ID name, and the views that are found are dropped after the check.
      TTDislikeListView lvDislikeCustom = ViewBindings.findChildViewById(rootView, id);
      if (lvDislikeCustom == null) {
        break missingId;
      }

      id = R.id.tv_personalize_prompt;
      TextView tvPersonalizePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalizePrompt == null) {
        break missingId;
      }

      return new XbqadDlgDislikeCustomBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
