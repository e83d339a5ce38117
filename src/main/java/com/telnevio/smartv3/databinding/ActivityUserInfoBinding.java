/*
 * Binds the activity_user_info layout to final fields: a round avatar image, three LinearLayout
 * rows (email, phone and receive phone), and nine PFMedium views for profile values and a
 * free-point tip. inflate produces the tree and passes its root to bind. bind looks up thirteen
 * children and builds the instance only if all of them are present. The first missing id ends
 * binding with a NullPointerException that names it, so callers never get a binding with absent
 * views.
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
import com.telnevio.smartv3.view.ImageViewRound;
import com.telnevio.smartv3.view.text.PFMedium;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field holds the same object.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageViewRound ivAvatar;

  @NonNull
  public final LinearLayout llEmailItem;

  @NonNull
  public final LinearLayout llPhoneItem;

  @NonNull
  public final LinearLayout llReceivePhoneItem;

  /**
   * The same LinearLayout as rootLayout, exposed publicly. bind derives both from one cast of its
   * argument.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PFMedium tvBirthday;

  @NonNull
  public final PFMedium tvEmail;

  @NonNull
  public final PFMedium tvGender;

  @NonNull
  public final PFMedium tvHeight;

  @NonNull
  public final PFMedium tvNickname;

  @NonNull
  public final PFMedium tvPhone;

  @NonNull
  public final PFMedium tvReceivePhone;

  @NonNull
  public final PFMedium tvWeight;

  @NonNull
  public final PFMedium userInfoGetFreePointTip;

  /**
   * Parameter order must match the call at the end of bind. rootLayout comes first, then the
   * fields in alphabetical order, with rootView falling between the row layouts and the text
   * views.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageViewRound ivAvatar, @NonNull LinearLayout llEmailItem,
      @NonNull LinearLayout llPhoneItem, @NonNull LinearLayout llReceivePhoneItem,
      @NonNull LinearLayout rootView, @NonNull PFMedium tvBirthday, @NonNull PFMedium tvEmail,
      @NonNull PFMedium tvGender, @NonNull PFMedium tvHeight, @NonNull PFMedium tvNickname,
      @NonNull PFMedium tvPhone, @NonNull PFMedium tvReceivePhone, @NonNull PFMedium tvWeight,
      @NonNull PFMedium userInfoGetFreePointTip) {
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.llEmailItem = llEmailItem;
    this.llPhoneItem = llPhoneItem;
    this.llReceivePhoneItem = llReceivePhoneItem;
    this.rootView = rootView;
    this.tvBirthday = tvBirthday;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvHeight = tvHeight;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvReceivePhone = tvReceivePhone;
    this.tvWeight = tvWeight;
    this.userInfoGetFreePointTip = userInfoGetFreePointTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, and addView below attaches only when asked. That call needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw after this block, with id still naming that view.
    missingId: {
      id = R.id.iv_avatar;
      ImageViewRound ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_email_item;
      LinearLayout llEmailItem = ViewBindings.findChildViewById(rootView, id);
      if (llEmailItem == null) {
        break missingId;
      }

      id = R.id.ll_phone_item;
      LinearLayout llPhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneItem == null) {
        break missingId;
      }

      id = R.id.ll_receive_phone_item;
      LinearLayout llReceivePhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (llReceivePhoneItem == null) {
        break missingId;
      }

      // The root cast sits in the middle of the lookups. If the layout root is not a LinearLayout,
      // ClassCastException is thrown here before any tv_ view is checked, so a missing text view
      // would not be the one reported.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      id = R.id.tv_birthday;
      PFMedium tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_email;
      PFMedium tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      PFMedium tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_height;
      PFMedium tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      PFMedium tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      PFMedium tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_receive_phone;
      PFMedium tvReceivePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivePhone == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      PFMedium tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.user_info_getFreePoint_tip;
      // This is the last lookup; the instance is built only after it succeeds.
      PFMedium userInfoGetFreePointTip = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGetFreePointTip == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((LinearLayout) rootView, ivAvatar, llEmailItem,
          llPhoneItem, llReceivePhoneItem, rootViewLayout, tvBirthday, tvEmail, tvGender, tvHeight,
          tvNickname, tvPhone, tvReceivePhone, tvWeight, userInfoGetFreePointTip);
    }
    // Example: if tv_weight is absent, id equals R.id.tv_weight at this point. The message is then
    // "Missing required view with ID: " followed by its package:id/tv_weight name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
