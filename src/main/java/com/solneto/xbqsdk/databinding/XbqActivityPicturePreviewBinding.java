/*
 * Builds a holder for the picture-preview layout. inflate builds the tree with no parent and calls
 * bind. bind requires four ids in order and passes every view it found, with the root, to the
 * constructor. The fields are final, so the ViewPager2, the image-number text, the toolbar and the
 * ad view stay fixed for the life of the binding.
 */
package com.solneto.xbqsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.solneto.xbqsdk.R;
import com.solneto.xbqsdk.ad.csj.TTExpressBannerView;

public final class XbqActivityPicturePreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TTExpressBannerView adView;

  @NonNull
  public final TextView imageNumber;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each argument is stored as given. Non-null is guaranteed only when the instance comes from
   * bind.
   */
  public XbqActivityPicturePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull TTExpressBannerView adView, @NonNull TextView imageNumber,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adView = adView;
    this.imageNumber = imageNumber;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static XbqActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent and no attach returns the layout's own root, detached.
    return bind(inflater.inflate(R.layout.xbq_activity_picture_preview, null, false));
  }

  @NonNull
  public static XbqActivityPicturePreviewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.adview;
      TTExpressBannerView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.imageNumber;
      TextView imageNumber = ViewBindings.findChildViewById(rootView, id);
      if (imageNumber == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four lookups succeed. A different root type
      // throws a ClassCastException here.
      return new XbqActivityPicturePreviewBinding((LinearLayout) rootView, adView, imageNumber,
          toolbar, viewPager);
    }
    // The failing lookup's id is still in id, so its full resource name goes into the message. For
    // example, a missing imageNumber is reported even if titlebar and viewPager are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
