/*
 * Binds the fragment_gallery layout: a ConstraintLayout root holding ten views. Among them are
 * back, clear, option and next controls, a spinner, a RecyclerView, a progress bar, a Lottie
 * animation view, a total text view and a FrameLayout container. Both inflate overloads end in
 * bind, which looks up all ten children by id in a fixed order and fails on the first absent one.
 * The private constructor therefore only receives views that were found.
 */
package com.bramerel.image.pdfmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.bramerel.image.pdfmaker.R;

public final class FragmentGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBack, btnClear and btnOption are typed as ShapeableImageView; only btnNext is a
   * MaterialButton.
   */
  @NonNull
  public final ShapeableImageView btnBack;

  @NonNull
  public final ShapeableImageView btnClear;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final ShapeableImageView btnOption;

  @NonNull
  public final FrameLayout flAdMobBanner;

  @NonNull
  public final LottieAnimationView lottieDone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final MaterialTextView tvTotal;

  private FragmentGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnBack, @NonNull ShapeableImageView btnClear,
      @NonNull MaterialButton btnNext, @NonNull ShapeableImageView btnOption,
      @NonNull FrameLayout flAdMobBanner, @NonNull LottieAnimationView lottieDone,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSpinner spinner, @NonNull MaterialTextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.btnOption = btnOption;
    this.flAdMobBanner = flAdMobBanner;
    this.lottieDone = lottieDone;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root itself, which bind needs; attaching is a separate
    // step so the two overloads share one code path.
    View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all ten lookups one exit to the error path, and id is reassigned
    // before each search, so after a break it names the failed view. For example, if progress_bar
    // is missing, the six views before it were found, and recycler_view, spinner and tv_total are
    // never searched.
    missingId: {
      id = R.id.btn_back;
      ShapeableImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ShapeableImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_next;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_option;
      ShapeableImageView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob_banner;
      FrameLayout flAdMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (flAdMobBanner == null) {
        break missingId;
      }

      // This id is spelled lottieDone, unlike the snake_case ids around it, so a search of the
      // layout must use that spelling.
      id = R.id.lottieDone;
      LottieAnimationView lottieDone = ViewBindings.findChildViewById(rootView, id);
      if (lottieDone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_total;
      MaterialTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentGalleryBinding((ConstraintLayout) rootView, btnBack, btnClear, btnNext,
          btnOption, flAdMobBanner, lottieDone, progressBar, recyclerView, spinner, tvTotal);
    }
    // Only the first missing view is named, by its full resource name such as
    // package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
