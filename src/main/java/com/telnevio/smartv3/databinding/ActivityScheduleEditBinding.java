/*
 * Wraps the activity_schedule_edit layout so callers get typed references to its views instead of
 * looking each up by id. Both inflate overloads build the view tree and pass it to bind, which
 * finds every required child, fails on the first one absent, and stores them in final fields.
 * getRoot then returns the tree's top LinearLayout.
 */
package com.telnevio.smartv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.smartv3.R;
import com.telnevio.smartv3.view.AbhSettingsItem;
import com.telnevio.smartv3.view.text.PFMedium;

public final class ActivityScheduleEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final PFMedium edtTip;

  @NonNull
  public final AbhSettingsItem itemAdvance;

  @NonNull
  public final AbhSettingsItem itemTime;

  @NonNull
  public final AbhSettingsItem itemTitle;

  /**
   * Refers to the same LinearLayout object as rootView, exposed publicly as root.
   */
  @NonNull
  public final LinearLayout root;

  private ActivityScheduleEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull PFMedium edtTip, @NonNull AbhSettingsItem itemAdvance,
      @NonNull AbhSettingsItem itemTime, @NonNull AbhSettingsItem itemTitle,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.edtTip = edtTip;
    this.itemAdvance = itemAdvance;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is never attached and no parent-dependent layout params
   * are resolved.
   */
  @NonNull
  public static ActivityScheduleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root itself. When attachToParent is true, parent
   * must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityScheduleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order, from edt_content to item_title. If edt_tip and item_time
   * are both absent, the error names edt_tip. It never returns null.
   */
  @NonNull
  public static ActivityScheduleEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.edt_tip;
      PFMedium edtTip = ViewBindings.findChildViewById(rootView, id);
      if (edtTip == null) {
        break missingId;
      }

      id = R.id.item_advance;
      AbhSettingsItem itemAdvance = ViewBindings.findChildViewById(rootView, id);
      if (itemAdvance == null) {
        break missingId;
      }

      id = R.id.item_time;
      AbhSettingsItem itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      AbhSettingsItem itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but only after all
      // five children were found.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityScheduleEditBinding((LinearLayout) rootView, edtContent, edtTip,
          itemAdvance, itemTime, itemTitle, root);
    }
    // Turns the numeric id into its resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
