package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.xiaoyukeji.chatgpt.R;

/**
 * Holds the views of R.layout.activity_register. All six child views are required and stored.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextView btnReturnLogin;

  @NonNull
  public final MaterialCheckBox ckAgreePolicy;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPasswordConfirm;

  @NonNull
  public final TextInputEditText etUserName;

  public ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRegister, @NonNull TextView btnReturnLogin,
      @NonNull MaterialCheckBox ckAgreePolicy, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPasswordConfirm, @NonNull TextInputEditText etUserName) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.btnReturnLogin = btnReturnLogin;
    this.ckAgreePolicy = ckAgreePolicy;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etUserName = etUserName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the caller must add getRoot() to a hierarchy.
    return bind(inflater.inflate(R.layout.activity_register, null, false));
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The order matters only for reporting. When several views are absent, the first one checked
    // here is named.
    missingId: {
      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnReturnLogin;
      TextView btnReturnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnLogin == null) {
        break missingId;
      }

      // The policy checkbox is mandatory in this layout: without it bind throws before the other
      // fields are checked.
      id = R.id.ckAgreePolicy;
      MaterialCheckBox ckAgreePolicy = ViewBindings.findChildViewById(rootView, id);
      if (ckAgreePolicy == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordConfirm;
      TextInputEditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.etUserName;
      TextInputEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException is thrown.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, btnRegister, btnReturnLogin,
          ckAgreePolicy, etPassword, etPasswordConfirm, etUserName);
    }
    // getResourceName throws Resources.NotFoundException if id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
