/*
 * Binds the login tab layout: inflate builds xbq_fragment_login, alone or against a parent, and
 * bind finds the user name field, password field, login button, register text and back button in
 * that order. Any absent view ends bind with a NullPointerException naming its id. Otherwise the
 * views and the LinearLayout root are kept as final fields.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solneto.xbqsdk.R;

/**
 * Holds the views of the login tab.
 */
public final class XbqFragmentLoginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final Button btnBack;

  public XbqFragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserName, @NonNull EditText etPassword, @NonNull Button btnLogin, @NonNull TextView tvRegister, @NonNull Button btnBack) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.etPassword = etPassword;
    this.btnLogin = btnLogin;
    this.tvRegister = tvRegister;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.xbq_fragment_login, null, false));
  }

  @NonNull
  public static XbqFragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true; attaching is left to the addView
    // below, after the inflater has built the root's LayoutParams from parent.
    View root = inflater.inflate(R.layout.xbq_fragment_login, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbqFragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The register binding looks up the same etUserName and etPassword ids; each binding
      // searches only under its own root.
      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new XbqFragmentLoginBinding((LinearLayout) rootView, etUserName, etPassword, btnLogin, tvRegister, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
