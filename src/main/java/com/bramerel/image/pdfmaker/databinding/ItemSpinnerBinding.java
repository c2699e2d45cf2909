/*
 * Binds the item_spinner layout: bind finds an image view and two text views by id and stores
 * them, with the root, through the private constructor. Each inflate overload inflates without
 * attaching, adds the root to parent only when asked, then calls bind, which throws before
 * construction if any view is missing.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bramerel.image.pdfmaker.R;

public final class ItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivFirst;

  @NonNull
  public final MaterialTextView tvCount;

  @NonNull
  public final MaterialTextView tvFolderName;

  /**
   * Private, so every instance comes from bind after all three lookups succeeded.
   */
  private ItemSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivFirst, @NonNull MaterialTextView tvCount,
      @NonNull MaterialTextView tvFolderName) {
    this.rootView = rootView;
    this.ivFirst = ivFirst;
    this.tvCount = tvCount;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is iv_first, tv_count, tv_folder_name; if tv_count and tv_folder_name are both
    // missing, the message names tv_count.
    missingId: {
      id = R.id.iv_first;
      ShapeableImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.tv_count;
      MaterialTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      MaterialTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
      return new ItemSpinnerBinding((ConstraintLayout) rootView, ivFirst, tvCount, tvFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
