/*
 * Binds the dialog_convert layout: a LinearLayout root with cancel and convert buttons, an image
 * view and a text view for the selected file. The one-argument inflate builds a detached tree, and
 * the three-argument form may add it to a parent. Both end in bind, which finds the four children
 * by id and returns an instance only when all are present.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bramerel.image.pdfmaker.R;

public final class DialogConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConvert;

  @NonNull
  public final ShapeableImageView icExcelDialog;

  @NonNull
  public final MaterialTextView tvFileSelected;

  private DialogConvertBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnConvert, @NonNull ShapeableImageView icExcelDialog,
      @NonNull MaterialTextView tvFileSelected) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConvert = btnConvert;
    this.icExcelDialog = icExcelDialog;
    this.tvFileSelected = tvFileSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; false keeps the inflater from adding the view,
    // which the next step does when asked.
    View root = inflater.inflate(R.layout.dialog_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to one shared error path. Since id is
    // reassigned just before each search, that path reports the first missing child in the order
    // checked, for example tv_file_selected if the other three exist.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_convert;
      MaterialButton btnConvert = ViewBindings.findChildViewById(rootView, id);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.ic_excel_dialog;
      ShapeableImageView icExcelDialog = ViewBindings.findChildViewById(rootView, id);
      if (icExcelDialog == null) {
        break missingId;
      }

      id = R.id.tv_file_selected;
      MaterialTextView tvFileSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSelected == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws.
      return new DialogConvertBinding((LinearLayout) rootView, btnCancel, btnConvert, icExcelDialog,
          tvFileSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
