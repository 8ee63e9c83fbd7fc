package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xiaoyukeji.chatgpt.R;

/**
 * Holds the views of R.layout.activity_chat. Every field is non-null whenever bind returns.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout btnSendMsg;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MaterialToolbar titlebar;

  public ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull ShapeRelativeLayout btnSendMsg,
      @NonNull EditText etMessage, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MaterialToolbar titlebar) {
    this.rootView = rootView;
    this.btnSendMsg = btnSendMsg;
    this.etMessage = etMessage;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached and the root's layout_* attributes are not
    // resolved against a parent. The caller must add getRoot() to a hierarchy.
    return bind(inflater.inflate(R.layout.activity_chat, null, false));
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // The lookup order decides which view is named when several are missing: btnSendMsg is checked
    // first, titlebar last.
    missingId: {
      id = R.id.btnSendMsg;
      ShapeRelativeLayout btnSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMsg == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      MaterialToolbar titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ActivityChatBinding((LinearLayout) rootView, btnSendMsg, etMessage, recyclerview,
          refreshLayout, titlebar);
    }
    // getResourceName throws Resources.NotFoundException if id is not a valid resource, replacing
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
