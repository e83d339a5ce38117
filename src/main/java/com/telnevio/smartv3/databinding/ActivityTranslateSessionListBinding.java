/*
 * Binds the activity_translate_session_list layout to final fields: a RecyclerView, a
 * SwipeRefreshLayout and an empty-list LinearLayout. inflate creates the tree and passes its root
 * to bind. bind checks the three children in order and throws on the first missing id rather than
 * returning a partial binding.
 */
package com.telnevio.smartv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnevio.smartv3.R;

public final class ActivityTranslateSessionListBinding implements ViewBinding {
  /**
   * Backs getRoot; the public rootView field refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout aiNoteEmptyListLl;

  @NonNull
  public final RecyclerView aiNoteRv;

  @NonNull
  public final SwipeRefreshLayout aiNoteSwipeRefreshLayout;

  /**
   * This is a field, not the bind parameter, and it holds the same root LinearLayout as
   * rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Private, so the only source of instances is bind, after all three lookups have returned
   * non-null views.
   */
  private ActivityTranslateSessionListBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout aiNoteEmptyListLl, @NonNull RecyclerView aiNoteRv,
      @NonNull SwipeRefreshLayout aiNoteSwipeRefreshLayout, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.aiNoteEmptyListLl = aiNoteEmptyListLl;
    this.aiNoteRv = aiNoteRv;
    this.aiNoteSwipeRefreshLayout = aiNoteSwipeRefreshLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityTranslateSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only provides layout params. If attachToParent is
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_translate_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateSessionListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out to the throw below, leaving id set to the view that is missing.
    missingId: {
      id = R.id.aiNoteEmptyListLl;
      LinearLayout aiNoteEmptyListLl = ViewBindings.findChildViewById(rootView, id);
      if (aiNoteEmptyListLl == null) {
        break missingId;
      }

      id = R.id.aiNoteRv;
      RecyclerView aiNoteRv = ViewBindings.findChildViewById(rootView, id);
      if (aiNoteRv == null) {
        break missingId;
      }

      id = R.id.aiNoteSwipeRefreshLayout;
      SwipeRefreshLayout aiNoteSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiNoteSwipeRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. The same cast is
      // repeated in the constructor call for rootLayout.
      LinearLayout rootViewLayout = (LinearLayout) rootView;

      return new ActivityTranslateSessionListBinding((LinearLayout) rootView, aiNoteEmptyListLl,
          aiNoteRv, aiNoteSwipeRefreshLayout, rootViewLayout);
    }
    // For example, a missing aiNoteRv gives a message ending in id/aiNoteRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
