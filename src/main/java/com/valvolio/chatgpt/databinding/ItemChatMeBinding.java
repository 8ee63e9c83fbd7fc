/*
 * Binds the user's own chat message row: a RelativeLayout root holding the message bubble and an
 * action panel. bind() checks five children in order and throws, naming the first missing ID, if
 * any is absent. Only the action panel and message view are kept alongside the root. The copy and
 * delete buttons and the ShapeableImageView icon are checked for presence only.
 */
package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.xiaoyukeji.chatgpt.R;

public final class ItemChatMeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final ShapeTextView chatMessage;

  /**
   * Stores the views without checks; bind() is where presence is verified.
   */
  public ItemChatMeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionPanel,
      @NonNull ShapeTextView chatMessage) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.chatMessage = chatMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_chat_me, null, false));
  }

  @NonNull
  public static ItemChatMeBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so the code after the labeled block can report exactly
    // which lookup failed.
    int id;
    missingId: {
      id = R.id.actionPanel;
      LinearLayout actionPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionPanel == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      MaterialButton btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.chatIcon;
      // Here chatIcon must be a ShapeableImageView, while the AI row expects a RelativeLayout
      // under the same ID.
      ShapeableImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chatMessage;
      ShapeTextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout.
      return new ItemChatMeBinding((RelativeLayout) rootView, actionPanel, chatMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
