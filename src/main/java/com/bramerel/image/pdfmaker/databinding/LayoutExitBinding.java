/*
 * Binds the layout_exit layout, holding its ConstraintLayout root and one required FrameLayout
 * child. Both inflate overloads inflate the layout, attach it by hand only when asked, and pass it
 * to bind, which looks up the frame layout, throws if it is missing, and otherwise builds the
 * instance.
 */
package com.bramerel.image.pdfmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.image.pdfmaker.R;

public final class LayoutExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdMob;

  /**
   * Private, so an instance exists only after bind found the frame layout.
   */
  private LayoutExitBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdMob) {
    this.rootView = rootView;
    this.flAdMob = flAdMob;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExitBinding bind(@NonNull View rootView) {
    // Single lookup, so failure throws in place with the id's resource name and no labeled block.
    int id = R.id.fl_ad_mob;
    FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
    if (flAdMob == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new LayoutExitBinding((ConstraintLayout) rootView, flAdMob);
  }
}
