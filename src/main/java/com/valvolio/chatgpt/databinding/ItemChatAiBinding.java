/*
 * Binds one AI chat message row: a RelativeLayout root with the sender name, the message bubble
 * and an action panel. bind() requires seven child views, checks them in a fixed order and throws
 * with the name of the first missing one. It keeps only the root, the action panel, the message
 * view and the name view. The copy, delete and star buttons and the icon container are verified
 * but not stored, so code that needs them must look them up from getRoot().
 */
package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.shape.view.ShapeTextView;
import com.xiaoyukeji.chatgpt.R;

public final class ItemChatAiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final ShapeTextView chatMessage;

  @NonNull
  public final TextView tvAiName;

  /**
   * Takes already-resolved views without checking them; bind() is the checked way to build one.
   */
  public ItemChatAiBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout actionPanel,
      @NonNull ShapeTextView chatMessage, @NonNull TextView tvAiName) {
    this.rootView = rootView;
    this.actionPanel = actionPanel;
    this.chatMessage = chatMessage;
    this.tvAiName = tvAiName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the row has no parent until the caller adds
    // getRoot() to one.
    return bind(inflater.inflate(R.layout.item_chat_ai, null, false));
  }

  @NonNull
  public static ItemChatAiBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after any break it identifies the view that was
    // absent.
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

      id = R.id.btnStar;
      MaterialButton btnStar = ViewBindings.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.chatIcon;
      RelativeLayout chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chatMessage;
      ShapeTextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.tvAiName;
      TextView tvAiName = ViewBindings.findChildViewById(rootView, id);
      if (tvAiName == null) {
        break missingId;
      }

      // Every lookup above passed; the cast fails with ClassCastException if the layout root is
      // not a RelativeLayout.
      return new ItemChatAiBinding((RelativeLayout) rootView, actionPanel, chatMessage, tvAiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
