/*
 * Binds the device_item_ear_phone layout to final fields in a single lookup pass; its
 * RelativeLayout root holds image views, PFMedium and DINCondBold text views and one LinearLayout.
 * inflate inflates unattached, adds the view to the parent only on request, and then calls bind.
 * bind checks nine ids in order and throws, naming the first one that is absent. The root is held
 * twice: as the private rootView behind getRoot and as the public viewPaired field.
 */
package com.telnevio.smartv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.smartv3.R;
import com.telnevio.smartv3.view.text.DINCondBold;
import com.telnevio.smartv3.view.text.PFMedium;

public final class DeviceItemEarPhoneBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance as viewPaired.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout deviceItemEarPhoneTypeLayout;

  @NonNull
  public final ImageView earPhoneLImg;

  @NonNull
  public final ImageView earPhoneRImg;

  @NonNull
  public final ImageView ivConnection;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final DINCondBold tvL;

  @NonNull
  public final PFMedium tvName;

  @NonNull
  public final DINCondBold tvR;

  @NonNull
  public final PFMedium tvVersion;

  /**
   * bind does not find this by id; it casts the root to RelativeLayout, so this is always the root
   * itself, not a child.
   */
  @NonNull
  public final RelativeLayout viewPaired;

  /**
   * Only bind calls this. Four ImageView, two DINCondBold and two PFMedium parameters share types,
   * so the argument order must match exactly or a view lands in the wrong field without any
   * compile error.
   */
  private DeviceItemEarPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deviceItemEarPhoneTypeLayout, @NonNull ImageView earPhoneLImg,
      @NonNull ImageView earPhoneRImg, @NonNull ImageView ivConnection, @NonNull ImageView ivDevice,
      @NonNull DINCondBold tvL, @NonNull PFMedium tvName, @NonNull DINCondBold tvR,
      @NonNull PFMedium tvVersion, @NonNull RelativeLayout viewPaired) {
    this.rootView = rootView;
    this.deviceItemEarPhoneTypeLayout = deviceItemEarPhoneTypeLayout;
    this.earPhoneLImg = earPhoneLImg;
    this.earPhoneRImg = earPhoneRImg;
    this.ivConnection = ivConnection;
    this.ivDevice = ivDevice;
    this.tvL = tvL;
    this.tvName = tvName;
    this.tvR = tvR;
    this.tvVersion = tvVersion;
    this.viewPaired = viewPaired;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemEarPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemEarPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is always the layout root, which bind requires.
    View root = inflater.inflate(R.layout.device_item_ear_phone, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemEarPhoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Lookups stop at the first failure. If tv_l and tv_version are both missing, only tv_l is
    // reported, because the break happens before tv_version is checked.
    missingId: {
      id = R.id.device_item_ear_phone_type_layout;
      LinearLayout deviceItemEarPhoneTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemEarPhoneTypeLayout == null) {
        break missingId;
      }

      id = R.id.ear_phone_l_img;
      ImageView earPhoneLImg = ViewBindings.findChildViewById(rootView, id);
      if (earPhoneLImg == null) {
        break missingId;
      }

      id = R.id.ear_phone_r_img;
      ImageView earPhoneRImg = ViewBindings.findChildViewById(rootView, id);
      if (earPhoneRImg == null) {
        break missingId;
      }

      id = R.id.iv_connection;
      ImageView ivConnection = ViewBindings.findChildViewById(rootView, id);
      if (ivConnection == null) {
        break missingId;
      }

      id = R.id.iv_device;
      ImageView ivDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivDevice == null) {
        break missingId;
      }

      id = R.id.tv_l;
      DINCondBold tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PFMedium tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_r;
      DINCondBold tvR = ViewBindings.findChildViewById(rootView, id);
      if (tvR == null) {
        break missingId;
      }

      id = R.id.tv_version;
      PFMedium tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout viewPaired = (RelativeLayout) rootView;

      return new DeviceItemEarPhoneBinding((RelativeLayout) rootView, deviceItemEarPhoneTypeLayout,
          earPhoneLImg, earPhoneRImg, ivConnection, ivDevice, tvL, tvName, tvR, tvVersion,
          viewPaired);
    }
    // Turns the failed int id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
