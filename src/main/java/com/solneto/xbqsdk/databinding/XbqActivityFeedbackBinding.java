/*
 * Turns the feedback layout into a holder of typed references. inflate builds the tree detached
 * and calls bind. bind checks six ids in order and fails on the first one it cannot find.
 * Otherwise it passes every view it found, plus the root, to the constructor. Callers use the
 * three text inputs, the submit button and the toolbar through public final fields that never
 * change.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solneto.xbqsdk.R;
import com.solneto.xbqsdk.ad.csj.TTExpressBannerView;

public final class XbqActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTExpressBannerView adView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText etContactPhone;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The three TextInputEditText parameters come in the order phone, content, title. They share a
   * type, so passing them in another order compiles fine but binds the wrong fields.
   */
  public XbqActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull TTExpressBannerView adView, @NonNull MaterialButton submitButton,
      @NonNull TextInputEditText contactPhoneInput, @NonNull TextInputEditText contentInput,
      @NonNull TextInputEditText titleInput, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnSubmit = submitButton;
    this.etContactPhone = contactPhoneInput;
    this.etContent = contentInput;
    this.etTitle = titleInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate uses no parent and does not attach, so it returns the layout root itself, ready for
    // the caller to place.
    return bind(inflater.inflate(R.layout.xbq_activity_feedback, null, false));
  }

  @NonNull
  public static XbqActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Ids are checked in the order written, which here is also alphabetical. If both etContent and
    // etTitle are missing, only etContent is reported.
    missingId: {
      id = R.id.adview;
      TTExpressBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.etContactPhone;
      TextInputEditText contactPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneInput == null) {
        break missingId;
      }

      id = R.id.etContent;
      TextInputEditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a wrong root type
      // surfaces as a ClassCastException.
      return new XbqActivityFeedbackBinding((LinearLayout) rootView, adView, submitButton,
          contactPhoneInput, contentInput, titleInput, toolbar);
    }
    // getResourceName turns the last id tried into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
