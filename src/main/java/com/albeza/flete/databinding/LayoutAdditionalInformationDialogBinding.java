/*
 * Declares the holder for the additional-information dialog. It keeps typed references to the
 * dialog's button, divider, two recycler views, price row and fifteen text views, plus a bindable
 * Request that the concrete subclass turns into displayed text. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the layout_additional_information_dialog resource, and each
 * bind casts the library's result to this type. Callers hand in the request through setRequest and
 * read it back with getRequest; the view references are fixed at construction.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.models.Request;

public abstract class LayoutAdditionalInformationDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final LinearLayout lnrTotalPackagePrice;

  @NonNull
  public final View packageDivider;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvRequestedPackages;

  @NonNull
  public final TextView totalPackageAmt;

  @NonNull
  public final TextView tvContactEmailDesc;

  @NonNull
  public final TextView tvContactEmailTitle;

  @NonNull
  public final TextView tvContactNameDesc;

  @NonNull
  public final TextView tvContactNameTitle;

  @NonNull
  public final TextView tvLocationInfoDesc;

  @NonNull
  public final TextView tvLocationInfoTitle;

  @NonNull
  public final TextView tvLocationZipCodeDesc;

  @NonNull
  public final TextView tvLocationZipCodeTitle;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvPhoneDesc;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvShipmentNotice;

  @NonNull
  public final TextView tvTitleAdditionalInfo;

  @NonNull
  public final TextView tvTypeOfDelivery;

  /**
   * Last request given to setRequest; the subclass reads this field during its binding pass.
   * Assigning it directly sets no dirty bit and schedules no refresh.
   */
  @Bindable
  protected Request mRequest;

  protected LayoutAdditionalInformationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnOk, LinearLayout lnrTotalPackagePrice,
      View packageDivider, RecyclerView rvImages, RecyclerView rvRequestedPackages,
      TextView totalPackageAmt, TextView tvContactEmailDesc, TextView tvContactEmailTitle,
      TextView tvContactNameDesc, TextView tvContactNameTitle, TextView tvLocationInfoDesc,
      TextView tvLocationInfoTitle, TextView tvLocationZipCodeDesc, TextView tvLocationZipCodeTitle,
      TextView tvNotes, TextView tvPhoneDesc, TextView tvPhoneTitle, TextView tvShipmentNotice,
      TextView tvTitleAdditionalInfo, TextView tvTypeOfDelivery) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.lnrTotalPackagePrice = lnrTotalPackagePrice;
    this.packageDivider = packageDivider;
    this.rvImages = rvImages;
    this.rvRequestedPackages = rvRequestedPackages;
    this.totalPackageAmt = totalPackageAmt;
    this.tvContactEmailDesc = tvContactEmailDesc;
    this.tvContactEmailTitle = tvContactEmailTitle;
    this.tvContactNameDesc = tvContactNameDesc;
    this.tvContactNameTitle = tvContactNameTitle;
    this.tvLocationInfoDesc = tvLocationInfoDesc;
    this.tvLocationInfoTitle = tvLocationInfoTitle;
    this.tvLocationZipCodeDesc = tvLocationZipCodeDesc;
    this.tvLocationZipCodeTitle = tvLocationZipCodeTitle;
    this.tvNotes = tvNotes;
    this.tvPhoneDesc = tvPhoneDesc;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvShipmentNotice = tvShipmentNotice;
    this.tvTitleAdditionalInfo = tvTitleAdditionalInfo;
    this.tvTypeOfDelivery = tvTypeOfDelivery;
  }

  /**
   * The implementation stores the request, marks it dirty and schedules a rebind. Null is accepted
   * and blanks every text filled from the request.
   */
  public abstract void setRequest(@Nullable Request request);

  @Nullable
  public Request getRequest() {
    return mRequest;
  }

  @NonNull
  public static LayoutAdditionalInformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was registered through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdditionalInformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params, and attachToRoot decides whether the
    // inflated tree is also added to it.
    return ViewDataBinding.<LayoutAdditionalInformationDialogBinding>inflateInternal(inflater, R.layout.layout_additional_information_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdditionalInformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdditionalInformationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout attributes take effect only
    // once the caller adds it to a container.
    return ViewDataBinding.<LayoutAdditionalInformationDialogBinding>inflateInternal(inflater, R.layout.layout_additional_information_dialog, null, false, component);
  }

  @NonNull
  public static LayoutAdditionalInformationDialogBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads, so binding and inflating stay
    // consistent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAdditionalInformationDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build or reuse for this view; the
    // result is cast to this type.
    return (LayoutAdditionalInformationDialogBinding)bind(component, view, R.layout.layout_additional_information_dialog);
  }
}
