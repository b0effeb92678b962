/*
 * Holds typed references to the views of the package edit layout: two buttons, four text inputs, a
 * guideline and four linear rows. inflate builds the view tree from R.layout.package_edit_layout
 * and passes the root to bind. bind looks up each expected view by id and creates the object
 * through the private constructor. bind also works on a view tree inflated elsewhere, but its cast
 * requires that root to be a ConstraintLayout. The fields are final, so a binding stays tied to
 * one view tree for its whole lifetime.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;

public final class PackageEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText edtHeight;

  @NonNull
  public final EditText edtLong;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final EditText edtWidth;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout lnrHeight;

  @NonNull
  public final LinearLayout lnrLong;

  @NonNull
  public final LinearLayout lnrWeight;

  @NonNull
  public final LinearLayout lnrWidth;

  /**
   * Private, so instances come only from bind, and that means every argument has already been
   * found non-null.
   */
  private PackageEditLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull EditText edtHeight, @NonNull EditText edtLong,
      @NonNull EditText edtWeight, @NonNull EditText edtWidth, @NonNull Guideline guideline,
      @NonNull LinearLayout lnrHeight, @NonNull LinearLayout lnrLong,
      @NonNull LinearLayout lnrWeight, @NonNull LinearLayout lnrWidth) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.edtHeight = edtHeight;
    this.edtLong = edtLong;
    this.edtWeight = edtWeight;
    this.edtWidth = edtWidth;
    this.guideline = guideline;
    this.lnrHeight = lnrHeight;
    this.lnrLong = lnrLong;
    this.lnrWeight = lnrWeight;
    this.lnrWidth = lnrWidth;
  }

  /**
   * Returns the ConstraintLayout that was given to bind, which is the same view inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a parent and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the root by hand, so the
    // method returns the layout root rather than the parent. parent is still passed so layout
    // params can be generated from it. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.package_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageEditLayoutBinding bind(@NonNull View rootView) {
    // The first view that cannot be found breaks out so its id can be reported.
    int id;
    // Each lookup stores its id in id before searching, and a null result jumps past the return to
    // the throw below. For example, if edtHeight is found but edtLong is absent, id holds
    // R.id.edtLong and the message names that view.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.edtHeight;
      EditText edtHeight = ViewBindings.findChildViewById(rootView, id);
      if (edtHeight == null) {
        break missingId;
      }

      id = R.id.edtLong;
      EditText edtLong = ViewBindings.findChildViewById(rootView, id);
      if (edtLong == null) {
        break missingId;
      }

      id = R.id.edtWeight;
      EditText edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.edtWidth;
      EditText edtWidth = ViewBindings.findChildViewById(rootView, id);
      if (edtWidth == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lnrHeight;
      LinearLayout lnrHeight = ViewBindings.findChildViewById(rootView, id);
      if (lnrHeight == null) {
        break missingId;
      }

      id = R.id.lnrLong;
      LinearLayout lnrLong = ViewBindings.findChildViewById(rootView, id);
      if (lnrLong == null) {
        break missingId;
      }

      id = R.id.lnrWeight;
      LinearLayout lnrWeight = ViewBindings.findChildViewById(rootView, id);
      if (lnrWeight == null) {
        break missingId;
      }

      id = R.id.lnrWidth;
      LinearLayout lnrWidth = ViewBindings.findChildViewById(rootView, id);
      if (lnrWidth == null) {
        break missingId;
      }

      // Cast assumes rootView is a ConstraintLayout; any other root type throws ClassCastException
      // here, even after every lookup succeeded.
      return new PackageEditLayoutBinding((ConstraintLayout) rootView, btnAdd, btnCancel, edtHeight,
          edtLong, edtWeight, edtWidth, guideline, lnrHeight, lnrLong, lnrWeight, lnrWidth);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
