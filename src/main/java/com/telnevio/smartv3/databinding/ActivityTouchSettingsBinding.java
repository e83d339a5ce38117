/*
 * Binds the views of the activity_touch_settings layout to typed final fields. The inflate methods
 * build the view tree from that layout and hand its root to bind. bind looks up each required
 * child by id in a fixed order and builds an instance only when every lookup succeeds. The first
 * id that cannot be found ends the whole binding with a NullPointerException naming that id, so no
 * partly filled instance exists. Every field is set once, in the private constructor.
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
import com.telnevio.smartv3.view.SettingsPanel;

public final class ActivityTouchSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the whole inflated tree, cast from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingsPanel itemContainer;

  @NonNull
  public final AbhSettingsItem itemDouble;

  @NonNull
  public final AbhSettingsHeader itemHeader;

  @NonNull
  public final AbhSettingsHeader itemHeaderCustom;

  @NonNull
  public final AbhSettingsHeader itemHeaderMusic;

  @NonNull
  public final AbhSettingsHeader itemHeaderPhoto;

  @NonNull
  public final AbhSettingsHeader itemHeaderSlide;

  @NonNull
  public final AbhSettingsHeader itemHeaderTouchRepair;

  @NonNull
  public final AbhSettingsItem itemLong;

  @NonNull
  public final AbhSettingsItem itemSingle;

  /**
   * This is the same object as rootView, because bind casts its one argument and passes the result
   * for both parameters.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Private, so instances come only from bind, after all ten lookups have returned non-null views.
   */
  private ActivityTouchSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsPanel itemContainer, @NonNull AbhSettingsItem itemDouble,
      @NonNull AbhSettingsHeader itemHeader, @NonNull AbhSettingsHeader itemHeaderCustom,
      @NonNull AbhSettingsHeader itemHeaderMusic, @NonNull AbhSettingsHeader itemHeaderPhoto,
      @NonNull AbhSettingsHeader itemHeaderSlide, @NonNull AbhSettingsHeader itemHeaderTouchRepair,
      @NonNull AbhSettingsItem itemLong, @NonNull AbhSettingsItem itemSingle,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemDouble = itemDouble;
    this.itemHeader = itemHeader;
    this.itemHeaderCustom = itemHeaderCustom;
    this.itemHeaderMusic = itemHeaderMusic;
    this.itemHeaderPhoto = itemHeaderPhoto;
    this.itemHeaderSlide = itemHeaderSlide;
    this.itemHeaderTouchRepair = itemHeaderTouchRepair;
    this.itemLong = itemLong;
    this.itemSingle = itemSingle;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent, when given, only supplies layout params.
    // Attaching happens below through addView, so bind gets the same root either way. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_touch_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Labeled block: every break jumps past the return to the throw below, and id still holds the
    // lookup that failed.
    missingId: {
      id = R.id.item_container;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id. That null is the only way the break is taken.
      SettingsPanel itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.item_double;
      AbhSettingsItem itemDouble = ViewBindings.findChildViewById(rootView, id);
      if (itemDouble == null) {
        break missingId;
      }

      id = R.id.item_header;
      AbhSettingsHeader itemHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.item_header_custom;
      AbhSettingsHeader itemHeaderCustom = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderCustom == null) {
        break missingId;
      }

      id = R.id.item_header_music;
      AbhSettingsHeader itemHeaderMusic = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderMusic == null) {
        break missingId;
      }

      id = R.id.item_header_photo;
      AbhSettingsHeader itemHeaderPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderPhoto == null) {
        break missingId;
      }

      id = R.id.item_header_slide;
      AbhSettingsHeader itemHeaderSlide = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderSlide == null) {
        break missingId;
      }

      id = R.id.item_header_touch_repair;
      AbhSettingsHeader itemHeaderTouchRepair = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderTouchRepair == null) {
        break missingId;
      }

      id = R.id.item_long;
      AbhSettingsItem itemLong = ViewBindings.findChildViewById(rootView, id);
      if (itemLong == null) {
        break missingId;
      }

      id = R.id.item_single;
      AbhSettingsItem itemSingle = ViewBindings.findChildViewById(rootView, id);
      if (itemSingle == null) {
        break missingId;
      }

      // This cast assumes the layout's top element is a LinearLayout. Any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      return new ActivityTouchSettingsBinding((LinearLayout) rootView, itemContainer, itemDouble,
          itemHeader, itemHeaderCustom, itemHeaderMusic, itemHeaderPhoto, itemHeaderSlide,
          itemHeaderTouchRepair, itemLong, itemSingle, root);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its full
    // resource name, so a missing item_single is reported as its package:id/item_single name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
