/*
 * Binds the register tab layout: inflate builds xbq_fragment_register, unattached or against a
 * parent. bind then finds the user name, password and confirm fields, the privacy checkbox, and
 * the register and back buttons. Lookups run in that order, and the first absent view ends bind
 * with a NullPointerException naming its id. A layout missing two views therefore reports only the
 * earlier one.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solneto.xbqsdk.R;

/**
 * Holds the views of the register tab.
 */
public final class XbqFragmentRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final CheckBox ckbReadPrivacyAlready;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnBack;

  /**
   * Takes the views as found and does no checks of its own, so bind is where absent views are
   * caught.
   */
  public XbqFragmentRegisterBinding(@NonNull LinearLayout rootView, @NonNull EditText etUserName, @NonNull EditText etPassword, @NonNull EditText etPasswordConfirm, @NonNull CheckBox ckbReadPrivacyAlready, @NonNull Button btnRegister, @NonNull Button btnBack) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.ckbReadPrivacyAlready = ckbReadPrivacyAlready;
    this.btnRegister = btnRegister;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes until it is added
    // somewhere.
    return bind(inflater.inflate(R.layout.xbq_fragment_register, null, false));
  }

  @NonNull
  public static XbqFragmentRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so the inflater only builds LayoutParams from parent; attaching,
    // if asked for, happens in the addView below.
    View root = inflater.inflate(R.layout.xbq_fragment_register, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbqFragmentRegisterBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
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

      id = R.id.etPasswordConfirm;
      EditText etPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordConfirm == null) {
        break missingId;
      }

      // The checkbox is only required to exist; its checked state is not read here.
      id = R.id.ckbReadPrivacyAlready;
      CheckBox ckbReadPrivacyAlready = ViewBindings.findChildViewById(rootView, id);
      if (ckbReadPrivacyAlready == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // All six lookups returned views; the root must be a LinearLayout for this cast.
      return new XbqFragmentRegisterBinding((LinearLayout) rootView, etUserName, etPassword, etPasswordConfirm, ckbReadPrivacyAlready, btnRegister, btnBack);
    }
    // getResourceName turns id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
