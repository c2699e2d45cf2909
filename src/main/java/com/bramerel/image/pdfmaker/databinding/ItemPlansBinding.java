/*
 * Binds the item_plans layout: bind finds four child views by id, stopping at the first one
 * missing, and the private constructor stores them with the root. Both inflate overloads inflate
 * the layout without attaching, optionally add it to the parent by hand, then call bind, so each
 * instance holds four found views.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.bramerel.image.pdfmaker.R;

public final class ItemPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cl3Month is a separate nested ConstraintLayout under the root, not the root itself; only the
   * root goes through the cast in bind.
   */
  @NonNull
  public final ConstraintLayout cl3Month;

  @NonNull
  public final MaterialCardView cv3Month;

  @NonNull
  public final MaterialTextView tx3Month;

  @NonNull
  public final MaterialTextView txt3Price;

  /**
   * Private, so bind's checks run before any instance exists.
   */
  private ItemPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl3Month, @NonNull MaterialCardView cv3Month,
      @NonNull MaterialTextView tx3Month, @NonNull MaterialTextView txt3Price) {
    this.rootView = rootView;
    this.cl3Month = cl3Month;
    this.cv3Month = cv3Month;
    this.tx3Month = tx3Month;
    this.txt3Price = txt3Price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params; if attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in the order cl3Month, cv3Month, tx3Month, txt3Price; if cv3Month and txt3Price are
    // both absent, the message names cv3Month.
    missingId: {
      id = R.id.cl3Month;
      ConstraintLayout cl3Month = ViewBindings.findChildViewById(rootView, id);
      if (cl3Month == null) {
        break missingId;
      }

      id = R.id.cv3Month;
      MaterialCardView cv3Month = ViewBindings.findChildViewById(rootView, id);
      if (cv3Month == null) {
        break missingId;
      }

      id = R.id.tx3Month;
      MaterialTextView tx3Month = ViewBindings.findChildViewById(rootView, id);
      if (tx3Month == null) {
        break missingId;
      }

      id = R.id.txt3Price;
      MaterialTextView txt3Price = ViewBindings.findChildViewById(rootView, id);
      if (txt3Price == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemPlansBinding((ConstraintLayout) rootView, cl3Month, cv3Month, tx3Month,
          txt3Price);
    }
    // Converts the id left from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
