/*
 * Binds the fragment_settings layout. After inflation, bind looks up ten child views by id and the
 * private constructor stores each in a public final field beside the private root. Inflation,
 * binding and construction run in that order on both inflate paths, and no instance is built
 * unless all ten views were found. getRoot returns the ConstraintLayout root for placing on
 * screen, while the fields give the five buttons, the frame layout, the scroll view, the toolbar
 * and the two text views without further findViewById calls.
 */
package com.bramerel.image.pdfmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.bramerel.image.pdfmaker.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Held privately and handed out by getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMoreApps;

  @NonNull
  public final MaterialButton btnPrivacyPolicy;

  @NonNull
  public final MaterialButton btnRateApp;

  @NonNull
  public final MaterialButton btnRemoveAds;

  @NonNull
  public final MaterialButton btnShareApp;

  @NonNull
  public final FrameLayout flAdMobBanner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView txtDemo;

  @NonNull
  public final MaterialTextView txtVersion;

  /**
   * Assigns without checks; bind has already rejected every null, so each field refers to a view
   * that was found under the root.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMoreApps, @NonNull MaterialButton btnPrivacyPolicy,
      @NonNull MaterialButton btnRateApp, @NonNull MaterialButton btnRemoveAds,
      @NonNull MaterialButton btnShareApp, @NonNull FrameLayout flAdMobBanner,
      @NonNull ScrollView scrollView, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView txtDemo, @NonNull MaterialTextView txtVersion) {
    this.rootView = rootView;
    this.btnMoreApps = btnMoreApps;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRateApp = btnRateApp;
    this.btnRemoveAds = btnRemoveAds;
    this.btnShareApp = btnShareApp;
    this.flAdMobBanner = flAdMobBanner;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtDemo = txtDemo;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and has no
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; parent is used only to build layout params, and the root is
    // added by hand afterwards so bind receives the layout root, not parent. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ten lookups run top to bottom and stop at the first null; a layout lacking only txt_version
    // still does nine successful lookups before failing on the last one.
    missingId: {
      id = R.id.btn_more_apps;
      MaterialButton btnMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreApps == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      MaterialButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_rate_app;
      MaterialButton btnRateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnRateApp == null) {
        break missingId;
      }

      id = R.id.btn_remove_ads;
      MaterialButton btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      MaterialButton btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.fl_ad_mob_banner;
      FrameLayout flAdMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (flAdMobBanner == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_demo;
      MaterialTextView txtDemo = ViewBindings.findChildViewById(rootView, id);
      if (txtDemo == null) {
        break missingId;
      }

      id = R.id.txt_version;
      MaterialTextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout happens only after all ten lookups succeed; a
      // differently typed root throws ClassCastException here.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, btnMoreApps, btnPrivacyPolicy,
          btnRateApp, btnRemoveAds, btnShareApp, flAdMobBanner, scrollView, toolbar, txtDemo,
          txtVersion);
    }
    // id still holds the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked NullPointerException rather than a checked exception, so nothing
    // forces them to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
