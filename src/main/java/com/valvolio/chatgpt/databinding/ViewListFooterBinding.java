/*
 * Binds a list footer layout that has no child IDs to verify, so bind() only rejects a null view
 * and wraps the root cast to LinearLayout.
 */
package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xiaoyukeji.chatgpt.R;

public final class ViewListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ViewListFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return bind(inflater.inflate(R.layout.view_list_footer, null, false));
  }

  @NonNull
  public static ViewListFooterBinding bind(@NonNull View rootView) {
    // Explicit check despite @NonNull, which is not enforced at runtime; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewListFooterBinding((LinearLayout) rootView);
  }
}
