/*
 * Wraps the chat_bottom_action layout: a LinearLayout root holding four TextView actions for
 * cancel, clear message, use course and user agreement. inflate() builds the view tree and hands
 * it to bind(). bind() looks up each required child by ID in a fixed order. It either returns an
 * instance holding all four or throws, naming the first ID it could not find. Fields are final,
 * and callers attach getRoot() to their own container.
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

public final class ChatBottomActionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnClearMessage;

  @NonNull
  public final TextView btnUseCourse;

  @NonNull
  public final TextView btnUserAgreement;

  /**
   * Stores the given views as they are, with no lookup or null check here; bind() is the checked
   * way to obtain an instance.
   */
  public ChatBottomActionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnClearMessage, @NonNull TextView btnUseCourse,
      @NonNull TextView btnUserAgreement) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClearMessage = btnClearMessage;
    this.btnUseCourse = btnUseCourse;
    this.btnUserAgreement = btnUserAgreement;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add getRoot() to a hierarchy.
    return bind(inflater.inflate(R.layout.chat_bottom_action, null, false));
  }

  @NonNull
  public static ChatBottomActionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that, when a lookup fails and the break skips past the
    // labeled block, the error can name that exact view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClearMessage;
      TextView btnClearMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnClearMessage == null) {
        break missingId;
      }

      id = R.id.btnUseCourse;
      TextView btnUseCourse = ViewBindings.findChildViewById(rootView, id);
      if (btnUseCourse == null) {
        break missingId;
      }

      id = R.id.btnUserAgreement;
      TextView btnUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnUserAgreement == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ChatBottomActionBinding((LinearLayout) rootView, btnCancel, btnClearMessage,
          btnUseCourse, btnUserAgreement);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
