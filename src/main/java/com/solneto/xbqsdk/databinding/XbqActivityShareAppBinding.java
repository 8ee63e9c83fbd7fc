/*
 * Builds a holder for the share-app layout. inflate builds it with no parent and calls bind. bind
 * checks four ids in order and stops at the first one absent. It passes every view it found, with
 * the root, to the constructor, exposing the ad view, the share button, the image and an appcompat
 * Toolbar as final fields.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solneto.xbqsdk.R;
import com.solneto.xbqsdk.ad.csj.TTExpressBannerView;

public final class XbqActivityShareAppBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTExpressBannerView adView;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the arguments directly. Only bind ensures that none is null.
   */
  public XbqActivityShareAppBinding(@NonNull LinearLayout rootView,
      @NonNull TTExpressBannerView adView, @NonNull Button shareButton, @NonNull ImageView image,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adView = adView;
    this.shareButton = shareButton;
    this.image = image;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and attachToRoot false yields the detached layout root for bind to
    // search.
    return bind(inflater.inflate(R.layout.xbq_activity_share_app, null, false));
  }

  @NonNull
  public static XbqActivityShareAppBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.adview;
      TTExpressBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btShare;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The view with id imageView is exposed as the field image.
      id = R.id.imageView;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titlebar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all four lookups succeed. A root of another type
      // throws a ClassCastException.
      return new XbqActivityShareAppBinding((LinearLayout) rootView, adView, shareButton, image,
          toolbar);
    }
    // For example, if btShare is missing, id still holds it when the block exits, and the message
    // gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
