/*
 * Binds the privacy dialog layout: either inflate overload builds xbq_dialog_privacy and passes
 * the root to bind. bind finds the content text and the confirm and cancel buttons and wraps them
 * with the LinearLayout root. The three-argument inflate lets a parent shape the root's
 * LayoutParams while deciding separately whether to attach it.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solneto.xbqsdk.R;

/**
 * Holds the views of the privacy dialog.
 */
public final class XbqDialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnCancel;

  public XbqDialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull Button btnConfirm, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.xbq_dialog_privacy, null, false));
  }

  @NonNull
  public static XbqDialogPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root LayoutParams from parent
    // without adding it; a null parent behaves like the one-argument form.
    View root = inflater.inflate(R.layout.xbq_dialog_privacy, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbqDialogPrivacyBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Reached only once all three lookups succeed; the root must be a LinearLayout.
      return new XbqDialogPrivacyBinding((LinearLayout) rootView, tvContent, btnConfirm, btnCancel);
    }
    // id still holds the lookup that broke out of the block, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
