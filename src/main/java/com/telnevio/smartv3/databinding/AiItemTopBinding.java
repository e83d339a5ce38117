/*
 * Gives typed access to the fifteen child views of the ai_item_top layout, whose root is a
 * LinearLayout: image views, four LinearLayout groups, a CardView, and PFMedium and DINCondBold
 * text views. Callers get an instance from inflate, which inflates unattached, attaches by hand
 * when asked and then delegates to bind, or they call bind on a root they have already inflated.
 * bind looks up each child by id in a fixed order and throws at the first one missing, so every
 * public field is non-null once construction succeeds. The root has no public field of its own and
 * is reachable only through getRoot.
 */
package com.telnevio.smartv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.smartv3.R;
import com.telnevio.smartv3.view.ImageViewRound;
import com.telnevio.smartv3.view.text.DINCondBold;
import com.telnevio.smartv3.view.text.PFMedium;

public final class AiItemTopBinding implements ViewBinding {
  /**
   * Set from the view passed to bind by a cast, not by an id lookup; only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PFMedium distanceUnit;

  @NonNull
  public final ImageViewRound ivAvatar;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final LinearLayout llCalories;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final CardView searchItem;

  @NonNull
  public final DINCondBold tvCalorie;

  @NonNull
  public final DINCondBold tvDistance;

  @NonNull
  public final PFMedium tvNickname;

  @NonNull
  public final DINCondBold tvStep;

  @NonNull
  public final DINCondBold tvTemperature;

  @NonNull
  public final PFMedium tvTitle;

  @NonNull
  public final DINCondBold tvWeatherTime;

  /**
   * Only bind constructs this. The argument order must follow the parameter list exactly: five
   * DINCondBold, three PFMedium and four LinearLayout values share types, so a swap would compile
   * and bind the wrong view.
   */
  private AiItemTopBinding(@NonNull LinearLayout rootView, @NonNull PFMedium distanceUnit,
      @NonNull ImageViewRound ivAvatar, @NonNull ImageView ivWeather,
      @NonNull LinearLayout llCalories, @NonNull LinearLayout llDistance,
      @NonNull LinearLayout llSteps, @NonNull LinearLayout llWeather,
      @NonNull CardView searchItem, @NonNull DINCondBold tvCalorie, @NonNull DINCondBold tvDistance,
      @NonNull PFMedium tvNickname, @NonNull DINCondBold tvStep, @NonNull DINCondBold tvTemperature,
      @NonNull PFMedium tvTitle, @NonNull DINCondBold tvWeatherTime) {
    this.rootView = rootView;
    this.distanceUnit = distanceUnit;
    this.ivAvatar = ivAvatar;
    this.ivWeather = ivWeather;
    this.llCalories = llCalories;
    this.llDistance = llDistance;
    this.llSteps = llSteps;
    this.llWeather = llWeather;
    this.searchItem = searchItem;
    this.tvCalorie = tvCalorie;
    this.tvDistance = tvDistance;
    this.tvNickname = tvNickname;
    this.tvStep = tvStep;
    this.tvTemperature = tvTemperature;
    this.tvTitle = tvTitle;
    this.tvWeatherTime = tvWeatherTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached layout with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.ai_item_top, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemTopBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The checks run in this order and stop at the first failure. If both iv_avatar and tvStep are
    // absent, the break happens at iv_avatar, and only that id appears in the message.
    missingId: {
      id = R.id.distanceUnit;
      PFMedium distanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnit == null) {
        break missingId;
      }

      // Ids mix snake_case and camelCase, but the field names are camelCase either way, so
      // iv_avatar binds to ivAvatar.
      id = R.id.iv_avatar;
      ImageViewRound ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivWeather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.llCalories;
      LinearLayout llCalories = ViewBindings.findChildViewById(rootView, id);
      if (llCalories == null) {
        break missingId;
      }

      id = R.id.llDistance;
      LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.llSteps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.llWeather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.search_item;
      CardView searchItem = ViewBindings.findChildViewById(rootView, id);
      if (searchItem == null) {
        break missingId;
      }

      id = R.id.tvCalorie;
      DINCondBold tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      DINCondBold tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      PFMedium tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvStep;
      DINCondBold tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      DINCondBold tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PFMedium tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeatherTime;
      DINCondBold tvWeatherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherTime == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all fifteen lookups succeed, and it throws
      // ClassCastException if the root is another type.
      return new AiItemTopBinding((LinearLayout) rootView, distanceUnit, ivAvatar, ivWeather,
          llCalories, llDistance, llSteps, llWeather, searchItem, tvCalorie, tvDistance, tvNickname,
          tvStep, tvTemperature, tvTitle, tvWeatherTime);
    }
    // getResourceName gives the id in the package:type/entry form, for example one ending in
    // ":id/tvStep".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null keeps the rule that no field of a built instance is
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
