/*
 * Gives typed access to the views of the activity_sedentariness_settings layout: one header item,
 * three settings items and the root LinearLayout. Each inflate overload creates the tree and
 * passes it to bind. bind resolves each child by id and throws on the first that is missing, so a
 * returned binding always has every field filled.
 */
package com.telnevio.smartv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.smartv3.R;
import com.telnevio.smartv3.view.AbhSettingsHeader;
import com.telnevio.smartv3.view.AbhSettingsItem;

public final class ActivitySedentarinessSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbhSettingsHeader itemHeader;

  @NonNull
  public final AbhSettingsItem itemInterval;

  @NonNull
  public final AbhSettingsItem itemRepeat;

  @NonNull
  public final AbhSettingsItem itemTimeRange;

  /**
   * Refers to the same object as the private rootView, which getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  private ActivitySedentarinessSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AbhSettingsHeader itemHeader, @NonNull AbhSettingsItem itemInterval,
      @NonNull AbhSettingsItem itemRepeat, @NonNull AbhSettingsItem itemTimeRange,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.itemHeader = itemHeader;
    this.itemInterval = itemInterval;
    this.itemRepeat = itemRepeat;
    this.itemTimeRange = itemTimeRange;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, leaving the caller to place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivitySedentarinessSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, so addView here is the only attachment. A null parent
   * with attachToParent true fails with a NullPointerException.
   */
  @NonNull
  public static ActivitySedentarinessSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sedentariness_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks item_header, item_interval, item_repeat, then item_time_range. Only the first absent id
   * reaches the exception message, so fixing one missing view can reveal the next.
   */
  @NonNull
  public static ActivitySedentarinessSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_header;
      AbhSettingsHeader itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.item_interval;
      AbhSettingsItem itemInterval = ViewBindings.findChildViewById(rootView, id);
      if (itemInterval == null) {
        break missingId;
      }

      id = R.id.item_repeat;
      AbhSettingsItem itemRepeat = ViewBindings.findChildViewById(rootView, id);
      if (itemRepeat == null) {
        break missingId;
      }

      id = R.id.item_time_range;
      AbhSettingsItem itemTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeRange == null) {
        break missingId;
      }

      // Cast happens after the lookups. A non-LinearLayout root that contains all four children
      // fails here with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivitySedentarinessSettingsBinding((LinearLayout) rootView, itemHeader,
          itemInterval, itemRepeat, itemTimeRange, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
