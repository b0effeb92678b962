/*
 * Holds ready references to the views of the activity_update_license layout, whose root is a
 * ScrollView, so callers reach each widget without searching by id again. Both inflate overloads
 * inflate that layout and end in bind, and bind can also be given a root that was inflated
 * elsewhere. bind looks up all thirty-two required ids in a fixed order and calls the private
 * constructor only when every one is found. If an id is absent, it throws an exception that names
 * the first missing id. Every field is final, so each reference stays the one found at bind time.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Meets the ViewBinding contract by exposing the ScrollView root through getRoot; all other views
 * are public fields.
 */
public final class ActivityUpdateLicenseBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView. It is read only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field below, this is assigned once in the constructor. It is non-null
   * because bind only constructs an instance after each lookup has returned a view.
   */
  @NonNull
  public final Button btnSaveLicenseActivityUpdateLicense;

  @NonNull
  public final ImageView deleteDoc;

  @NonNull
  public final ImageView deleteDocReverso;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final ImageView documentImageAnverso;

  @NonNull
  public final ImageView documentImageReverso;

  @NonNull
  public final ImageView documentImagedocReverso;

  /**
   * Paired with edDocNumberFragmentLicenseLayout below. The inner edit text and its
   * TextInputLayout wrapper are looked up by separate ids, so removing either id from the layout
   * makes bind throw.
   */
  @NonNull
  public final TextInputEditText edDocNumberFragmentLicense;

  @NonNull
  public final TextInputLayout edDocNumberFragmentLicenseLayout;

  /**
   * Declared as a plain EditText, while edNameFragmentLicense is a TextInputEditText. Each
   * declared type must be the layout widget's class or a supertype of it. Otherwise the assignment
   * in bind fails with ClassCastException rather than reporting a missing id.
   */
  @NonNull
  public final EditText edLastNameFragmentLicense;

  @NonNull
  public final TextInputEditText edNameFragmentLicense;

  @NonNull
  public final TextInputLayout edNameFragmentLicenseLayout;

  @NonNull
  public final EditText edtTypeOfDocActivityUpdateLicense;

  @NonNull
  public final ImageView ivRemoveImage;

  @NonNull
  public final ImageView ivRemoveImageReverse;

  @NonNull
  public final LinearLayout lnrCameraFragmentLicense;

  @NonNull
  public final LinearLayout lnrCameraReversoFragmentLicense;

  /**
   * A FlexboxLayout from the Google flexbox library, unlike the LinearLayout containers around it.
   * The widget in the layout must be a FlexboxLayout or a subclass for bind to succeed.
   */
  @NonNull
  public final FlexboxLayout lnrLicenseDateFragmentLicense;

  @NonNull
  public final LinearLayout lnrNameSurnameFragmentLicense;

  @NonNull
  public final LinearLayout lnrUploadDocument;

  @NonNull
  public final LinearLayout lnrUploadDocumentReverso;

  @NonNull
  public final TextView titleImageAnverso;

  @NonNull
  public final TextView titleImageReverso;

  @NonNull
  public final TextInputEditText tvEndDateActivityUpdateLicense;

  @NonNull
  public final TextInputLayout tvEndDateActivityUpdateLicenseLayout;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileNameReverso;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvFormatReverso;

  @NonNull
  public final TextInputEditText tvStartDateActivityUpdateLicense;

  @NonNull
  public final TextInputLayout tvStartDateActivityUpdateLicenseLayout;

  /**
   * An EditText, like edtTypeOfDocActivityUpdateLicense. Both ids are required, so the layout must
   * contain both views.
   */
  @NonNull
  public final EditText tvTypeOfDocActivityUpdateLicense;

  /**
   * Private, so bind is the only way to obtain an instance, which keeps the non-null guarantee.
   * Many parameters share a type, for example seven ImageViews. Because of that, swapping two
   * arguments here or in bind's return would still compile but wire the wrong view to a field. The
   * parameter order and the argument order must stay in step.
   */
  private ActivityUpdateLicenseBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSaveLicenseActivityUpdateLicense, @NonNull ImageView deleteDoc,
      @NonNull ImageView deleteDocReverso, @NonNull ImageView documentImage,
      @NonNull ImageView documentImageAnverso, @NonNull ImageView documentImageReverso,
      @NonNull ImageView documentImagedocReverso,
      @NonNull TextInputEditText edDocNumberFragmentLicense,
      @NonNull TextInputLayout edDocNumberFragmentLicenseLayout,
      @NonNull EditText edLastNameFragmentLicense, @NonNull TextInputEditText edNameFragmentLicense,
      @NonNull TextInputLayout edNameFragmentLicenseLayout,
      @NonNull EditText edtTypeOfDocActivityUpdateLicense, @NonNull ImageView ivRemoveImage,
      @NonNull ImageView ivRemoveImageReverse, @NonNull LinearLayout lnrCameraFragmentLicense,
      @NonNull LinearLayout lnrCameraReversoFragmentLicense,
      @NonNull FlexboxLayout lnrLicenseDateFragmentLicense,
      @NonNull LinearLayout lnrNameSurnameFragmentLicense,
      @NonNull LinearLayout lnrUploadDocument, @NonNull LinearLayout lnrUploadDocumentReverso,
      @NonNull TextView titleImageAnverso, @NonNull TextView titleImageReverso,
      @NonNull TextInputEditText tvEndDateActivityUpdateLicense,
      @NonNull TextInputLayout tvEndDateActivityUpdateLicenseLayout, @NonNull TextView tvFileName,
      @NonNull TextView tvFileNameReverso, @NonNull TextView tvFormat,
      @NonNull TextView tvFormatReverso, @NonNull TextInputEditText tvStartDateActivityUpdateLicense,
      @NonNull TextInputLayout tvStartDateActivityUpdateLicenseLayout,
      @NonNull EditText tvTypeOfDocActivityUpdateLicense) {
    // No null checks are needed here because bind has already rejected every null lookup.
    this.rootView = rootView;
    this.btnSaveLicenseActivityUpdateLicense = btnSaveLicenseActivityUpdateLicense;
    this.deleteDoc = deleteDoc;
    this.deleteDocReverso = deleteDocReverso;
    this.documentImage = documentImage;
    this.documentImageAnverso = documentImageAnverso;
    this.documentImageReverso = documentImageReverso;
    this.documentImagedocReverso = documentImagedocReverso;
    this.edDocNumberFragmentLicense = edDocNumberFragmentLicense;
    this.edDocNumberFragmentLicenseLayout = edDocNumberFragmentLicenseLayout;
    this.edLastNameFragmentLicense = edLastNameFragmentLicense;
    this.edNameFragmentLicense = edNameFragmentLicense;
    this.edNameFragmentLicenseLayout = edNameFragmentLicenseLayout;
    this.edtTypeOfDocActivityUpdateLicense = edtTypeOfDocActivityUpdateLicense;
    this.ivRemoveImage = ivRemoveImage;
    this.ivRemoveImageReverse = ivRemoveImageReverse;
    this.lnrCameraFragmentLicense = lnrCameraFragmentLicense;
    this.lnrCameraReversoFragmentLicense = lnrCameraReversoFragmentLicense;
    this.lnrLicenseDateFragmentLicense = lnrLicenseDateFragmentLicense;
    this.lnrNameSurnameFragmentLicense = lnrNameSurnameFragmentLicense;
    this.lnrUploadDocument = lnrUploadDocument;
    this.lnrUploadDocumentReverso = lnrUploadDocumentReverso;
    this.titleImageAnverso = titleImageAnverso;
    this.titleImageReverso = titleImageReverso;
    this.tvEndDateActivityUpdateLicense = tvEndDateActivityUpdateLicense;
    this.tvEndDateActivityUpdateLicenseLayout = tvEndDateActivityUpdateLicenseLayout;
    this.tvFileName = tvFileName;
    this.tvFileNameReverso = tvFileNameReverso;
    this.tvFormat = tvFormat;
    this.tvFormatReverso = tvFormatReverso;
    this.tvStartDateActivityUpdateLicense = tvStartDateActivityUpdateLicense;
    this.tvStartDateActivityUpdateLicenseLayout = tvStartDateActivityUpdateLicenseLayout;
    this.tvTypeOfDocActivityUpdateLicense = tvTypeOfDocActivityUpdateLicense;
  }

  /**
   * The return type is narrowed from the View declared by ViewBinding to ScrollView, so callers
   * get ScrollView methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static ActivityUpdateLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always refused here, so LayoutInflater.inflate returns the inflated root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_update_license, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView. parent may
    // be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view containing the required ids, not only one from the inflate overloads. The
   * root must be a ScrollView, but the cast runs only after all lookups succeed. A root of another
   * type that holds every id therefore fails with ClassCastException at the final cast, not with
   * the missing-id error.
   */
  @NonNull
  public static ActivityUpdateLicenseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the error path below. The
    // later String variable reuses the label's name, which Java allows because labels have their
    // own namespace.
    missingId: {
      // The order of lookups decides which id is reported when several are absent. For example, if
      // both deleteDoc and tvFormat are missing, deleteDoc is named because its lookup runs first.
      id = R.id.btnSaveLicense_activity_update_license;
      // findChildViewById searches the views under rootView and returns null when none carries the
      // id, which triggers the break. Its generic result is cast to the variable's type on
      // assignment.
      Button btnSaveLicenseActivityUpdateLicense = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveLicenseActivityUpdateLicense == null) {
        break missingId;
      }

      id = R.id.deleteDoc;
      ImageView deleteDoc = ViewBindings.findChildViewById(rootView, id);
      if (deleteDoc == null) {
        break missingId;
      }

      id = R.id.deleteDocReverso;
      ImageView deleteDocReverso = ViewBindings.findChildViewById(rootView, id);
      if (deleteDocReverso == null) {
        break missingId;
      }

      id = R.id.documentImage;
      ImageView documentImage = ViewBindings.findChildViewById(rootView, id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.documentImageAnverso;
      ImageView documentImageAnverso = ViewBindings.findChildViewById(rootView, id);
      if (documentImageAnverso == null) {
        break missingId;
      }

      id = R.id.documentImageReverso;
      ImageView documentImageReverso = ViewBindings.findChildViewById(rootView, id);
      if (documentImageReverso == null) {
        break missingId;
      }

      id = R.id.documentImagedocReverso;
      ImageView documentImagedocReverso = ViewBindings.findChildViewById(rootView, id);
      if (documentImagedocReverso == null) {
        break missingId;
      }

      // The text field and its layout wrapper come from two distinct ids, looked up one after the
      // other.
      id = R.id.edDocNumber_fragment_license;
      TextInputEditText edDocNumberFragmentLicense = ViewBindings.findChildViewById(rootView, id);
      if (edDocNumberFragmentLicense == null) {
        break missingId;
      }

      id = R.id.edDocNumber_fragment_license_layout;
      TextInputLayout edDocNumberFragmentLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (edDocNumberFragmentLicenseLayout == null) {
        break missingId;
      }

      id = R.id.edLastName_fragment_license;
      EditText edLastNameFragmentLicense = ViewBindings.findChildViewById(rootView, id);
      if (edLastNameFragmentLicense == null) {
        break missingId;
      }

      id = R.id.edName_fragment_license;
      TextInputEditText edNameFragmentLicense = ViewBindings.findChildViewById(rootView, id);
      if (edNameFragmentLicense == null) {
        break missingId;
      }

      id = R.id.edName_fragment_license_layout;
      TextInputLayout edNameFragmentLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (edNameFragmentLicenseLayout == null) {
        break missingId;
      }

      id = R.id.edtTypeOfDoc_activity_update_license;
      EditText edtTypeOfDocActivityUpdateLicense = ViewBindings.findChildViewById(rootView, id);
      if (edtTypeOfDocActivityUpdateLicense == null) {
        break missingId;
      }

      id = R.id.ivRemoveImage;
      ImageView ivRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveImage == null) {
        break missingId;
      }

      id = R.id.ivRemoveImageReverse;
      ImageView ivRemoveImageReverse = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveImageReverse == null) {
        break missingId;
      }

      id = R.id.lnrCamera_fragment_license;
      LinearLayout lnrCameraFragmentLicense = ViewBindings.findChildViewById(rootView, id);
      if (lnrCameraFragmentLicense == null) {
        break missingId;
      }

      id = R.id.lnrCameraReverso_fragment_license;
      LinearLayout lnrCameraReversoFragmentLicense = ViewBindings.findChildViewById(rootView, id);
      if (lnrCameraReversoFragmentLicense == null) {
        break missingId;
      }

      // The declared type here is FlexboxLayout, so a LinearLayout with this id would fail the
      // assignment's cast.
      id = R.id.lnrLicenseDate_fragment_license;
      FlexboxLayout lnrLicenseDateFragmentLicense = ViewBindings.findChildViewById(rootView, id);
      if (lnrLicenseDateFragmentLicense == null) {
        break missingId;
      }

      id = R.id.lnrNameSurname_fragment_license;
      LinearLayout lnrNameSurnameFragmentLicense = ViewBindings.findChildViewById(rootView, id);
      if (lnrNameSurnameFragmentLicense == null) {
        break missingId;
      }

      id = R.id.lnrUploadDocument;
      LinearLayout lnrUploadDocument = ViewBindings.findChildViewById(rootView, id);
      if (lnrUploadDocument == null) {
        break missingId;
      }

      id = R.id.lnrUploadDocumentReverso;
      LinearLayout lnrUploadDocumentReverso = ViewBindings.findChildViewById(rootView, id);
      if (lnrUploadDocumentReverso == null) {
        break missingId;
      }

      id = R.id.titleImageAnverso;
      TextView titleImageAnverso = ViewBindings.findChildViewById(rootView, id);
      if (titleImageAnverso == null) {
        break missingId;
      }

      id = R.id.titleImageReverso;
      TextView titleImageReverso = ViewBindings.findChildViewById(rootView, id);
      if (titleImageReverso == null) {
        break missingId;
      }

      id = R.id.tvEndDate_activity_update_license;
      TextInputEditText tvEndDateActivityUpdateLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateActivityUpdateLicense == null) {
        break missingId;
      }

      id = R.id.tvEndDate_activity_update_license_layout;
      TextInputLayout tvEndDateActivityUpdateLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDateActivityUpdateLicenseLayout == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tvFileNameReverso;
      TextView tvFileNameReverso = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNameReverso == null) {
        break missingId;
      }

      id = R.id.tvFormat;
      TextView tvFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvFormat == null) {
        break missingId;
      }

      id = R.id.tvFormatReverso;
      TextView tvFormatReverso = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatReverso == null) {
        break missingId;
      }

      id = R.id.tvStartDate_activity_update_license;
      TextInputEditText tvStartDateActivityUpdateLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateActivityUpdateLicense == null) {
        break missingId;
      }

      id = R.id.tvStartDate_activity_update_license_layout;
      TextInputLayout tvStartDateActivityUpdateLicenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDateActivityUpdateLicenseLayout == null) {
        break missingId;
      }

      id = R.id.tvTypeOfDoc_activity_update_license;
      EditText tvTypeOfDocActivityUpdateLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfDocActivityUpdateLicense == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups are non-null. The arguments follow the
      // constructor's parameter order exactly.
      return new ActivityUpdateLicenseBinding((ScrollView) rootView,
          btnSaveLicenseActivityUpdateLicense, deleteDoc, deleteDocReverso, documentImage,
          documentImageAnverso, documentImageReverso, documentImagedocReverso,
          edDocNumberFragmentLicense, edDocNumberFragmentLicenseLayout, edLastNameFragmentLicense,
          edNameFragmentLicense, edNameFragmentLicenseLayout, edtTypeOfDocActivityUpdateLicense,
          ivRemoveImage, ivRemoveImageReverse, lnrCameraFragmentLicense,
          lnrCameraReversoFragmentLicense, lnrLicenseDateFragmentLicense,
          lnrNameSurnameFragmentLicense, lnrUploadDocument, lnrUploadDocumentReverso,
          titleImageAnverso, titleImageReverso, tvEndDateActivityUpdateLicense,
          tvEndDateActivityUpdateLicenseLayout, tvFileName, tvFileNameReverso, tvFormat,
          tvFormatReverso, tvStartDateActivityUpdateLicense,
          tvStartDateActivityUpdateLicenseLayout, tvTypeOfDocActivityUpdateLicense);
    }
    // id still holds the lookup that failed, since no later id is assigned after a break.
    // getResourceName gives package:type/entry, so a missing deleteDoc yields
    // "com.albeza.flete:id/deleteDoc". An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it propagates out of bind and both inflate overloads
    // without a throws clause. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
