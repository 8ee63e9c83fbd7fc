/*
 * Binds the VIP hint dialog layout, whose root is a MaterialCardView. bind() verifies that the buy
 * button, close icon and message text all exist under the root, and throws with the first missing
 * ID. The instance keeps only the root, so callers reach those children through getRoot().
 */
package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.xiaoyukeji.chatgpt.R;

public final class DialogVipHintBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public DialogVipHintBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the card is detached until the caller attaches it.
    return bind(inflater.inflate(R.layout.dialog_vip_hint, null, false));
  }

  @NonNull
  public static DialogVipHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These three lookups only confirm that the views exist; their results are dropped once the
      // check passes.
      id = R.id.btnBuyVip;
      MaterialButton btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogVipHintBinding((MaterialCardView) rootView);
    }
    // After a failed lookup, id still holds the ID that returned null, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
