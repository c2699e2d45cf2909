/*
 * Binds the fragment_files layout: a ConstraintLayout root with a toolbar, a search field, a
 * RecyclerView for the saved files, a FrameLayout container and two placeholder text views.
 * inflate builds the tree, and bind finds the six children by id in a fixed order. Only then does
 * the private constructor store them, so an instance always has every field set.
 */
package com.bramerel.image.pdfmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.bramerel.image.pdfmaker.R;

public final class FragmentFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdMobBanner;

  @NonNull
  public final RecyclerView listSavedFiles;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvPlaceHolder;

  @NonNull
  public final TextView tvSearchPlaceHolder;

  /**
   * Only bind calls this constructor, after each view has been found.
   */
  private FragmentFilesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdMobBanner, @NonNull RecyclerView listSavedFiles,
      @NonNull EditText searchBar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvPlaceHolder, @NonNull TextView tvSearchPlaceHolder) {
    this.rootView = rootView;
    this.flAdMobBanner = flAdMobBanner;
    this.listSavedFiles = listSavedFiles;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
    this.tvPlaceHolder = tvPlaceHolder;
    this.tvSearchPlaceHolder = tvSearchPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the new root rather than the
    // parent; this keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_files, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilesBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so an early break leaves id on the missing view. If
    // search_bar is absent, fl_ad_mob_banner and list_saved_files were found, and toolbar and both
    // placeholders are never checked.
    missingId: {
      id = R.id.fl_ad_mob_banner;
      FrameLayout flAdMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (flAdMobBanner == null) {
        break missingId;
      }

      id = R.id.list_saved_files;
      RecyclerView listSavedFiles = ViewBindings.findChildViewById(rootView, id);
      if (listSavedFiles == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_place_holder;
      TextView tvPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceHolder == null) {
        break missingId;
      }

      id = R.id.tv_search_place_holder;
      TextView tvSearchPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPlaceHolder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentFilesBinding((ConstraintLayout) rootView, flAdMobBanner, listSavedFiles,
          searchBar, toolbar, tvPlaceHolder, tvSearchPlaceHolder);
    }
    // The message gives the full resource name, like package:id/search_bar, of the first missing
    // view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
