/*
 * Gives typed access to the child views of the activity_watchface_video layout, so callers never
 * have to look them up by id themselves. inflate always inflates the layout unattached, adds it to
 * the parent only when asked, and then passes the root to bind. bind resolves every child in a
 * fixed order and either returns a binding with all fields set or throws, so no public field is
 * ever null after construction. The root LinearLayout is held twice: as the private rootView_ that
 * getRoot returns and as the public rootView field.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.telnevio.smartv3.R;
import com.telnevio.smartv3.view.ImageViewRound;
import com.telnevio.smartv3.view.ViewPagerForScrollView;
import com.telnevio.smartv3.view.dial.DialElementView;

public final class ActivityWatchfaceVideoBinding implements ViewBinding {
  /**
   * The root of the inflated layout, returned by getRoot; it is the same object as the public
   * rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final DialElementView controlViewCa;

  @NonNull
  public final DialElementView controlViewDis;

  @NonNull
  public final DialElementView controlViewHr;

  @NonNull
  public final DialElementView controlViewStep;

  @NonNull
  public final ImageViewRound customizeDialBg;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * bind does not find this by id; it casts the root itself, so this field always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout table;

  @NonNull
  public final DialElementView timeDigitalView;

  @NonNull
  public final ImageView timePointView;

  @NonNull
  public final ImageView timeScaleView;

  @NonNull
  public final ViewPagerForScrollView viewPager;

  @NonNull
  public final CardView watchfaceView;

  /**
   * Only bind calls this private constructor. The argument order must match the parameter order,
   * because many parameters share a type, such as the five DialElementView ones, and a swapped
   * pair would still compile but bind the wrong view.
   */
  private ActivityWatchfaceVideoBinding(@NonNull LinearLayout rootView_,
      @NonNull DialElementView controlViewCa, @NonNull DialElementView controlViewDis,
      @NonNull DialElementView controlViewHr, @NonNull DialElementView controlViewStep,
      @NonNull ImageViewRound customizeDialBg, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout rootView, @NonNull TabLayout table,
      @NonNull DialElementView timeDigitalView, @NonNull ImageView timePointView,
      @NonNull ImageView timeScaleView, @NonNull ViewPagerForScrollView viewPager,
      @NonNull CardView watchfaceView) {
    this.rootView_ = rootView_;
    this.controlViewCa = controlViewCa;
    this.controlViewDis = controlViewDis;
    this.controlViewHr = controlViewHr;
    this.controlViewStep = controlViewStep;
    this.customizeDialBg = customizeDialBg;
    this.nestedScrollView = nestedScrollView;
    this.rootView = rootView;
    this.table = table;
    this.timeDigitalView = timeDigitalView;
    this.timePointView = timePointView;
    this.timeScaleView = timeScaleView;
    this.viewPager = viewPager;
    this.watchfaceView = watchfaceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWatchfaceVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchfaceVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params;
    // attaching by hand below lets this method get back the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_watchface_video, parent, false);
    // A true flag needs a non-null parent; the one-argument inflate passes false, so it never
    // takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchfaceVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. If several
    // views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.controlViewCa;
      DialElementView controlViewCa = ViewBindings.findChildViewById(rootView, id);
      if (controlViewCa == null) {
        break missingId;
      }

      id = R.id.controlViewDis;
      DialElementView controlViewDis = ViewBindings.findChildViewById(rootView, id);
      if (controlViewDis == null) {
        break missingId;
      }

      id = R.id.controlViewHr;
      DialElementView controlViewHr = ViewBindings.findChildViewById(rootView, id);
      if (controlViewHr == null) {
        break missingId;
      }

      id = R.id.controlViewStep;
      DialElementView controlViewStep = ViewBindings.findChildViewById(rootView, id);
      if (controlViewStep == null) {
        break missingId;
      }

      id = R.id.customizeDialBg;
      ImageViewRound customizeDialBg = ViewBindings.findChildViewById(rootView, id);
      if (customizeDialBg == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; the root stands in
      // for the rootView field without an id lookup.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.table;
      TabLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.timeDigitalView;
      DialElementView timeDigitalView = ViewBindings.findChildViewById(rootView, id);
      if (timeDigitalView == null) {
        break missingId;
      }

      id = R.id.timePointView;
      ImageView timePointView = ViewBindings.findChildViewById(rootView, id);
      if (timePointView == null) {
        break missingId;
      }

      id = R.id.timeScaleView;
      ImageView timeScaleView = ViewBindings.findChildViewById(rootView, id);
      if (timeScaleView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPagerForScrollView viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.watchface_view;
      CardView watchfaceView = ViewBindings.findChildViewById(rootView, id);
      if (watchfaceView == null) {
        break missingId;
      }

      // The same root goes in twice, first for getRoot and then as the rootView field.
      return new ActivityWatchfaceVideoBinding((LinearLayout) rootView, controlViewCa,
          controlViewDis, controlViewHr, controlViewStep, customizeDialBg, nestedScrollView,
          rootView_, table, timeDigitalView, timePointView, timeScaleView, viewPager, watchfaceView);
    }
    // This is reached only through a break. getResourceName turns the int into the
    // package:type/entry form, so a missing tab layout is reported as ending in ":id/table".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
