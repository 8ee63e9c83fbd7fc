/*
 * Binds the empty-state layout, whose root is a ShapeLinearLayout; with no required children,
 * bind() only guards against null and casts the root.
 */
package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.xiaoyukeji.chatgpt.R;

public final class ViewNoDataBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  public ViewNoDataBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so callers add getRoot() to their container.
    return bind(inflater.inflate(R.layout.view_no_data, null, false));
  }

  @NonNull
  public static ViewNoDataBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ShapeLinearLayout.
    return new ViewNoDataBinding((ShapeLinearLayout) rootView);
  }
}
