/*
 * Binds a search layout made of a badge, search button, edit frame, magnifier icon, plate, text
 * field, close, go and voice buttons, and a submit area. The text field is expected to be an
 * appcompat SearchView.SearchAutoComplete. bind() checks all ten in order and throws with the
 * resource name of the first one missing. None of the children are stored, and the binding exposes
 * only the LinearLayout root.
 */
package com.valvolio.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaoyukeji.chatgpt.R;

public final class MysearchViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public MysearchViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MysearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached from any parent; the caller is responsible for adding the root
    // to a hierarchy.
    return bind(inflater.inflate(R.layout.mysearch_view, null, false));
  }

  @NonNull
  public static MysearchViewBinding bind(@NonNull View rootView) {
    // Updated before every lookup; if a lookup returns null, the break leaves the block and this
    // value picks the view named in the exception.
    int id;
    missingId: {
      id = R.id.search_badge;
      TextView searchBadge = ViewBindings.findChildViewById(rootView, id);
      if (searchBadge == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_close_btn;
      ImageView searchCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseBtn == null) {
        break missingId;
      }

      id = R.id.search_edit_frame;
      LinearLayout searchEditFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchEditFrame == null) {
        break missingId;
      }

      id = R.id.search_go_btn;
      ImageView searchGoBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchGoBtn == null) {
        break missingId;
      }

      id = R.id.search_mag_icon;
      ImageView searchMagIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchMagIcon == null) {
        break missingId;
      }

      id = R.id.search_plate;
      LinearLayout searchPlate = ViewBindings.findChildViewById(rootView, id);
      if (searchPlate == null) {
        break missingId;
      }

      id = R.id.search_src_text;
      // The generic return type of the lookup is inferred from this declaration, so a view of
      // another class under this ID surfaces as a ClassCastException at the assignment rather than
      // as null.
      SearchView.SearchAutoComplete searchSrcText = ViewBindings.findChildViewById(rootView, id);
      if (searchSrcText == null) {
        break missingId;
      }

      id = R.id.search_voice_btn;
      ImageView searchVoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchVoiceBtn == null) {
        break missingId;
      }

      id = R.id.submit_area;
      LinearLayout submitArea = ViewBindings.findChildViewById(rootView, id);
      if (submitArea == null) {
        break missingId;
      }

      // Reached only when all ten children were found; they are discarded and only the root is
      // kept.
      return new MysearchViewBinding((LinearLayout) rootView);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
