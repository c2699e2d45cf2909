/*
 * Binds the item_spinner_title layout, which has one required child text view. Both inflate
 * overloads inflate the layout, optionally attach it by hand, and pass the root to bind, which
 * looks up that single view and throws if it is absent.
 */
package com.bramerel.image.pdfmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.bramerel.image.pdfmaker.R;

public final class ItemSpinnerTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTitle;

  /**
   * Private; only bind creates instances.
   */
  private ItemSpinnerTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_spinner_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerTitleBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block, so the failure throws right where the
    // lookup fails.
    int id = R.id.tv_title;
    MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      // The message carries the resource name of tv_title, just as the multi-view bindings report
      // their first missing id.
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemSpinnerTitleBinding((ConstraintLayout) rootView, tvTitle);
  }
}
