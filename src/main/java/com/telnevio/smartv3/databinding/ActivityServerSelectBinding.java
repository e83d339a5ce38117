/*
 * Binds the activity_server_select layout to typed fields for an image button, a PFMedium text
 * view and a nested LinearLayout named taiWanServerLl. Inflation feeds bind, which validates each
 * child and builds the binding. Here the private field rootLayout is what getRoot returns, while
 * the public rootView is the same LinearLayout.
 */
package com.telnevio.smartv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.smartv3.R;
import com.telnevio.smartv3.view.text.PFMedium;

public final class ActivityServerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Refers to the same object as rootLayout. The public name differs from the other bindings,
   * where root plays this role.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton serverSelectImgButton;

  @NonNull
  public final PFMedium serverSelectTv;

  @NonNull
  public final LinearLayout taiWanServerLl;

  private ActivityServerSelectBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout rootView,
      @NonNull ImageButton serverSelectImgButton, @NonNull PFMedium serverSelectTv,
      @NonNull LinearLayout taiWanServerLl) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.serverSelectImgButton = serverSelectImgButton;
    this.serverSelectTv = serverSelectTv;
    this.taiWanServerLl = taiWanServerLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityServerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds to parent only on request; parent must then be non-null.
   */
  @NonNull
  public static ActivityServerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_server_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order server_select_img_button, server_select_tv, taiWanServerLl,
   * and the first absent one is named in the NullPointerException.
   */
  @NonNull
  public static ActivityServerSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before missing children are even checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.server_select_img_button;
      ImageButton serverSelectImgButton = ViewBindings.findChildViewById(rootView, id);
      if (serverSelectImgButton == null) {
        break missingId;
      }

      id = R.id.server_select_tv;
      PFMedium serverSelectTv = ViewBindings.findChildViewById(rootView, id);
      if (serverSelectTv == null) {
        break missingId;
      }

      id = R.id.taiWanServerLl;
      LinearLayout taiWanServerLl = ViewBindings.findChildViewById(rootView, id);
      if (taiWanServerLl == null) {
        break missingId;
      }

      return new ActivityServerSelectBinding((LinearLayout) rootView, root, serverSelectImgButton,
          serverSelectTv, taiWanServerLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
