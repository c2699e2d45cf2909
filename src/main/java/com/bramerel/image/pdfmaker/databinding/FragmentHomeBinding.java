/*
 * Wraps one inflated fragment_home view tree and keeps direct references to eight of its child
 * views, so callers reach them as fields instead of repeated id lookups. Both inflate overloads
 * turn the layout into a view tree and hand it to bind. bind resolves every child by id, refuses
 * to build the object if any is absent, and passes them all to the private constructor. Callers
 * then show getRoot and work with the public fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bramerel.image.pdfmaker.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which exposes it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bgHome;

  @NonNull
  public final MaterialButton btnExcelToPdf;

  @NonNull
  public final MaterialButton btnImageToPdf;

  @NonNull
  public final MaterialButton btnTextToPdf;

  @NonNull
  public final FrameLayout flAdMob;

  @NonNull
  public final ShapeableImageView ivCrossPromo;

  @NonNull
  public final ShapeableImageView ivRemoveAds;

  @NonNull
  public final MaterialTextView tvAdsTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after each lookup
   * returned a non-null view.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bgHome, @NonNull MaterialButton btnExcelToPdf,
      @NonNull MaterialButton btnImageToPdf, @NonNull MaterialButton btnTextToPdf,
      @NonNull FrameLayout flAdMob, @NonNull ShapeableImageView ivCrossPromo,
      @NonNull ShapeableImageView ivRemoveAds, @NonNull MaterialTextView tvAdsTitle) {
    this.rootView = rootView;
    this.bgHome = bgHome;
    this.btnExcelToPdf = btnExcelToPdf;
    this.btnImageToPdf = btnImageToPdf;
    this.btnTextToPdf = btnTextToPdf;
    this.flAdMob = flAdMob;
    this.ivCrossPromo = ivCrossPromo;
    this.ivRemoveAds = ivRemoveAds;
    this.tvAdsTitle = tvAdsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the layout are not applied against
    // any container; use the three-argument overload when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so parent only supplies layout params and inflate returns
    // the layout's own root rather than parent. Attaching is then done by hand; if attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom, so the message names the earliest missing id: with both
    // btn_image_to_pdf and tv_ads_title absent, id still holds btn_image_to_pdf when the break
    // fires.
    missingId: {
      id = R.id.bg_home;
      ShapeableImageView bgHome = ViewBindings.findChildViewById(rootView, id);
      if (bgHome == null) {
        break missingId;
      }

      id = R.id.btn_excel_to_pdf;
      MaterialButton btnExcelToPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnExcelToPdf == null) {
        break missingId;
      }

      id = R.id.btn_image_to_pdf;
      MaterialButton btnImageToPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnImageToPdf == null) {
        break missingId;
      }

      id = R.id.btn_text_to_pdf;
      MaterialButton btnTextToPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnTextToPdf == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob;
      FrameLayout flAdMob = ViewBindings.findChildViewById(rootView, id);
      if (flAdMob == null) {
        break missingId;
      }

      id = R.id.iv_cross_promo;
      ShapeableImageView ivCrossPromo = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPromo == null) {
        break missingId;
      }

      id = R.id.iv_remove_ads;
      ShapeableImageView ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAds == null) {
        break missingId;
      }

      id = R.id.tv_ads_title;
      MaterialTextView tvAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdsTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; a root of any other type fails
      // here with ClassCastException, after all eight lookups have succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bgHome, btnExcelToPdf,
          btnImageToPdf, btnTextToPdf, flAdMob, ivCrossPromo, ivRemoveAds, tvAdsTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
