/*
 * Binds the activity_wash_settings layout to final fields: one AbhSettingsHeader and three
 * AbhSettingsItem views (interval, repeat and time range). inflate builds the tree and delegates
 * to bind. bind resolves the four children in order and throws a NullPointerException naming the
 * first one that is absent.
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

public final class ActivityWashSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public root field refers to this same LinearLayout.
   */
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

  @NonNull
  public final LinearLayout root;

  /**
   * Private, so instances exist only after bind has found all four children.
   */
  private ActivityWashSettingsBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityWashSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWashSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params. If attachToParent is true,
    // addView is called and parent must not be null.
    View root = inflater.inflate(R.layout.activity_wash_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWashSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks straight to the throw, skipping the remaining lookups and the
    // constructor.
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

      // If the layout root is not a LinearLayout, this cast throws ClassCastException after all
      // four lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityWashSettingsBinding((LinearLayout) rootView, itemHeader, itemInterval,
          itemRepeat, itemTimeRange, root);
    }
    // getResourceName maps id back to its name, so a missing item_repeat is reported as its
    // package:id/item_repeat name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
