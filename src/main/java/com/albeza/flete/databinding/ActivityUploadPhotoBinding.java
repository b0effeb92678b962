/*
 * Binds the activity_upload_photo layout, rooted at a ScrollView, to fields for its two buttons, a
 * notes field, three LinearLayouts and a RecyclerView. inflate builds the view tree and hands it
 * to bind. bind looks up each id in turn, constructs the binding only when all seven are present,
 * and otherwise throws for the first one missing. getRoot returns the root so a caller can display
 * it.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;

public final class ActivityUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAskForBudget;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText etNotes;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llRequestImages;

  /**
   * A LinearLayout in spite of its prefix. The layout's widget with this id must be a LinearLayout
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSuccess;

  /**
   * The RecyclerView from androidx. It is looked up last, so it is reported only when every
   * earlier id is present.
   */
  @NonNull
  public final RecyclerView rvImages;

  /**
   * Private, so only bind creates instances, and then only with all seven views found.
   */
  private ActivityUploadPhotoBinding(@NonNull ScrollView rootView,
      @NonNull Button btnAskForBudget, @NonNull Button btnContinue, @NonNull EditText etNotes,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llRequestImages,
      @NonNull LinearLayout rlSuccess, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.btnAskForBudget = btnAskForBudget;
    this.btnContinue = btnContinue;
    this.etNotes = etNotes;
    this.llCamera = llCamera;
    this.llRequestImages = llRequestImages;
    this.rlSuccess = rlSuccess;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is refused in the inflater call so the inflated root is returned. Adding to
    // parent is then done by hand when requested.
    View root = inflater.inflate(R.layout.activity_upload_photo, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAskForBudget;
      Button btnAskForBudget = ViewBindings.findChildViewById(rootView, id);
      if (btnAskForBudget == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etNotes;
      EditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = ViewBindings.findChildViewById(rootView, id);
      if (llCamera == null) {
        break missingId;
      }

      id = R.id.llRequestImages;
      LinearLayout llRequestImages = ViewBindings.findChildViewById(rootView, id);
      if (llRequestImages == null) {
        break missingId;
      }

      id = R.id.rlSuccess;
      LinearLayout rlSuccess = ViewBindings.findChildViewById(rootView, id);
      if (rlSuccess == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after every lookup succeeds, so a wrong root type
      // surfaces as ClassCastException rather than a missing-id message.
      return new ActivityUploadPhotoBinding((ScrollView) rootView, btnAskForBudget, btnContinue,
          etNotes, llCamera, llRequestImages, rlSuccess, rvImages);
    }
    // Names only the first missing id, for example "com.albeza.flete:id/etNotes" when etNotes is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
