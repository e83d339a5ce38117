/*
 * Holds direct references to the children of the ai_coach_personal_information layout: four
 * RelativeLayout rows, each paired with a PFMedium text view, plus the root LinearLayout. inflate
 * creates the layout unattached, adds it to a parent only when asked, and hands it to bind. bind
 * looks up each child by id and builds an instance only when all of them are present. The root is
 * exposed both through getRoot and through the public rootView field.
 */
package com.telnevio.smartv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.smartv3.R;
import com.telnevio.smartv3.view.text.PFMedium;

public final class AiCoachPersonalInformationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance that bind also passes in as rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RelativeLayout personalLlDateBirthLayout;

  @NonNull
  public final PFMedium personalLlDateBirthTv;

  @NonNull
  public final RelativeLayout personalLlGenderLayout;

  @NonNull
  public final PFMedium personalLlGenderTv;

  @NonNull
  public final RelativeLayout personalLlHeightLayout;

  @NonNull
  public final PFMedium personalLlHeightTv;

  @NonNull
  public final RelativeLayout personalLlWeightLayout;

  @NonNull
  public final PFMedium personalLlWeightTv;

  /**
   * This comes from the root itself rather than an id lookup, so it is always identical to
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind is the only caller. RelativeLayout and PFMedium parameters alternate and must stay in
   * this order, since swapping two rows of the same type would still compile and bind the wrong
   * view.
   */
  private AiCoachPersonalInformationBinding(@NonNull LinearLayout rootView_,
      @NonNull RelativeLayout personalLlDateBirthLayout, @NonNull PFMedium personalLlDateBirthTv,
      @NonNull RelativeLayout personalLlGenderLayout, @NonNull PFMedium personalLlGenderTv,
      @NonNull RelativeLayout personalLlHeightLayout, @NonNull PFMedium personalLlHeightTv,
      @NonNull RelativeLayout personalLlWeightLayout, @NonNull PFMedium personalLlWeightTv,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.personalLlDateBirthLayout = personalLlDateBirthLayout;
    this.personalLlDateBirthTv = personalLlDateBirthTv;
    this.personalLlGenderLayout = personalLlGenderLayout;
    this.personalLlGenderTv = personalLlGenderTv;
    this.personalLlHeightLayout = personalLlHeightLayout;
    this.personalLlHeightTv = personalLlHeightTv;
    this.personalLlWeightLayout = personalLlWeightLayout;
    this.personalLlWeightTv = personalLlWeightTv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AiCoachPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiCoachPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the inflater's caller here so that the returned view is always the
    // layout root, whatever the flag says.
    View root = inflater.inflate(R.layout.ai_coach_personal_information, parent, false);
    // When true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiCoachPersonalInformationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // After a break, id holds the last id assigned, which is the one whose lookup returned null.
    // For example, if only personal_ll_gender_tv is absent, the three checks before it pass and
    // that id is named in the exception.
    missingId: {
      id = R.id.personal_ll_date_birth_layout;
      RelativeLayout personalLlDateBirthLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLlDateBirthLayout == null) {
        break missingId;
      }

      id = R.id.personal_ll_date_birth_tv;
      PFMedium personalLlDateBirthTv = ViewBindings.findChildViewById(rootView, id);
      if (personalLlDateBirthTv == null) {
        break missingId;
      }

      id = R.id.personal_ll_gender_layout;
      RelativeLayout personalLlGenderLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLlGenderLayout == null) {
        break missingId;
      }

      id = R.id.personal_ll_gender_tv;
      PFMedium personalLlGenderTv = ViewBindings.findChildViewById(rootView, id);
      if (personalLlGenderTv == null) {
        break missingId;
      }

      id = R.id.personal_ll_height_layout;
      RelativeLayout personalLlHeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLlHeightLayout == null) {
        break missingId;
      }

      id = R.id.personal_ll_height_tv;
      PFMedium personalLlHeightTv = ViewBindings.findChildViewById(rootView, id);
      if (personalLlHeightTv == null) {
        break missingId;
      }

      id = R.id.personal_ll_weight_layout;
      RelativeLayout personalLlWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLlWeightLayout == null) {
        break missingId;
      }

      id = R.id.personal_ll_weight_tv;
      PFMedium personalLlWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (personalLlWeightTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id; a root that is not a LinearLayout throws
      // ClassCastException here, after all eight lookups have passed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new AiCoachPersonalInformationBinding((LinearLayout) rootView,
          personalLlDateBirthLayout, personalLlDateBirthTv, personalLlGenderLayout,
          personalLlGenderTv, personalLlHeightLayout, personalLlHeightTv, personalLlWeightLayout,
          personalLlWeightTv, rootView_);
    }
    // Converts the failed int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
