/*
 * Binds the item_saved_files layout, whose root is a MaterialCardView rather than a
 * ConstraintLayout, so getRoot and the private root field use that type. bind looks up two image
 * views and three text views by id and stops at the first one missing. Both inflate overloads
 * inflate the layout, optionally attach it by hand, and pass the root to bind, which alone calls
 * the private constructor.
 */
package com.bramerel.image.pdfmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.image.pdfmaker.R;

public final class ItemSavedFilesBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so callers get card-specific methods from getRoot without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView ivPdf;

  @NonNull
  public final ShapeableImageView ivThreeDot;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  /**
   * Private; each argument has already passed bind's null check.
   */
  private ItemSavedFilesBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView ivPdf, @NonNull ShapeableImageView ivThreeDot,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.ivPdf = ivPdf;
    this.ivThreeDot = ivThreeDot;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false during inflation, so the card returned here is the layout root;
    // attaching is manual and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_saved_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedFilesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run iv_pdf, iv_three_dot, tv_date, tv_name, tv_size; with only tv_name and tv_size
    // missing, three lookups succeed and the message names tv_name.
    missingId: {
      id = R.id.iv_pdf;
      ShapeableImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.iv_three_dot;
      ShapeableImageView ivThreeDot = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeDot == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a MaterialCardView.
      return new ItemSavedFilesBinding((MaterialCardView) rootView, ivPdf, ivThreeDot, tvDate,
          tvName, tvSize);
    }
    // Reached only by a break; id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
