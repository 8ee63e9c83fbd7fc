/*
 * Binds the web screen layout: inflate builds xbq_activity_webview with no parent, and bind
 * fetches the toolbar under the titlebar id and then the WebView, failing on the first one that is
 * absent.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;

/**
 * Holds the views of the web page screen.
 */
public final class XbqActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  public XbqActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.xbq_activity_webview, null, false));
  }

  @NonNull
  public static XbqActivityWebviewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.titlebar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is only found, not configured: bind sets no settings or clients on it.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root itself must be a LinearLayout for this cast to pass.
      return new XbqActivityWebviewBinding((LinearLayout) rootView, toolbar, webView);
    }
    // For example, a layout without the webView id ends here, with that id's resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
