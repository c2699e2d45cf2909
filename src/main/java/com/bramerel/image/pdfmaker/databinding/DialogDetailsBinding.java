/*
 * Binds the dialog_details layout: a LinearLayout root and six text views, for the cancel and open
 * actions and for the file's name, path, size and modified time. inflate produces the view tree,
 * and bind finds all six by id, throwing on the first one absent. The constructor, called only
 * from bind, therefore receives only views that were found.
 */
package com.bramerel.image.pdfmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.bramerel.image.pdfmaker.R;

public final class DialogDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView tvCancel;

  @NonNull
  public final MaterialTextView tvModified;

  @NonNull
  public final MaterialTextView tvName;

  @NonNull
  public final MaterialTextView tvOpen;

  @NonNull
  public final MaterialTextView tvPath;

  @NonNull
  public final MaterialTextView tvSize;

  private DialogDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView tvCancel,
      @NonNull MaterialTextView tvModified, @NonNull MaterialTextView tvName,
      @NonNull MaterialTextView tvOpen, @NonNull MaterialTextView tvPath,
      @NonNull MaterialTextView tvSize) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvModified = tvModified;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root rather than the parent, so bind gets the
    // layout's own root whichever overload was called; attaching is done separately.
    View root = inflater.inflate(R.layout.dialog_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its search, so on an early exit id names the view that was not
    // found. With tv_name missing, tv_cancel and tv_modified have already been found, and tv_open,
    // tv_path and tv_size are never searched.
    missingId: {
      id = R.id.tv_cancel;
      MaterialTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_modified;
      MaterialTextView tvModified = ViewBindings.findChildViewById(rootView, id);
      if (tvModified == null) {
        break missingId;
      }

      id = R.id.tv_name;
      MaterialTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_open;
      MaterialTextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_path;
      MaterialTextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_size;
      MaterialTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new DialogDetailsBinding((LinearLayout) rootView, tvCancel, tvModified, tvName, tvOpen,
          tvPath, tvSize);
    }
    // The message carries the full resource name, such as package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
