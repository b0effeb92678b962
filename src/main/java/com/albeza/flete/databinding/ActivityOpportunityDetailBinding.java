/*
 * Holds typed references to the views of the activity_opportunity_detail layout, plus one bindable
 * Request variable, on top of AndroidX ViewDataBinding. Callers get an instance in one of two
 * ways: a static inflate method inflates the layout resource, or bind wraps a view already
 * inflated from that layout. Both routes go through ViewDataBinding helpers, which build the
 * concrete subclass and hand each view to the protected constructor. The constructor stores every
 * view in a final field, so the references stay fixed for the life of the binding. The Request is
 * pushed in through setRequest, which a subclass implements, and read back through getRequest.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.models.Request;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because setRequest has no body here. The instance actually returned by inflate and bind
 * is a subclass that supplies it.
 */
public abstract class ActivityOpportunityDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout approvePackageLayout;

  @NonNull
  public final ImageView bottomImg;

  @NonNull
  public final AppCompatButton btnAcceptTrip;

  @NonNull
  public final AppCompatButton btnChangePackage;

  @NonNull
  public final AppCompatButton btnChat;

  @NonNull
  public final AppCompatButton btnConfirmPackage;

  @NonNull
  public final AppCompatButton btnFinish;

  @NonNull
  public final AppCompatButton btnInvisible;

  @NonNull
  public final AppCompatButton btnReject;

  @NonNull
  public final AppCompatButton btnSendBudget;

  @NonNull
  public final AppCompatButton btnStartTrip;

  @NonNull
  public final CheckBox checkedPackage;

  /**
   * Uses the CircleImageView widget from the de.hdodenhof library, so the matching element in the
   * layout must be of that type for the constructor argument to fit.
   */
  @NonNull
  public final CircleImageView circleImageView3;

  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ConstraintLayout gridLayout2;

  @NonNull
  public final LinearLayout llAcceptRejectButtons;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout llRequestImages;

  @NonNull
  public final LinearLayout lnrTotalPackagePrice;

  /**
   * A FragmentContainerView, so a fragment is hosted in this slot rather than a plain view.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final View packageDivider;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout rlBudgetSuccess;

  @NonNull
  public final RelativeLayout rlOpportunityDetails;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvLocations;

  @NonNull
  public final RecyclerView rvRequestedPackages;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView totalPackages;

  @NonNull
  public final TextView tvAdditionalInformation;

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
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvTypeOfDelivery;

  @NonNull
  public final View view1;

  @Bindable
  protected Request mRequest;

  /**
   * The argument order matches the field declarations one for one. The subclass must pass the
   * views in exactly this order, or each field ends up holding the wrong view.
   */
  protected ActivityOpportunityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout approvePackageLayout, ImageView bottomImg, AppCompatButton btnAcceptTrip,
      AppCompatButton btnChangePackage, AppCompatButton btnChat, AppCompatButton btnConfirmPackage,
      AppCompatButton btnFinish, AppCompatButton btnInvisible, AppCompatButton btnReject,
      AppCompatButton btnSendBudget, AppCompatButton btnStartTrip, CheckBox checkedPackage,
      CircleImageView circleImageView3, RelativeLayout details, FloatingActionButton fab,
      ConstraintLayout gridLayout2, LinearLayout llAcceptRejectButtons, LinearLayout llButtons,
      RelativeLayout llRequestImages, LinearLayout lnrTotalPackagePrice, FragmentContainerView map,
      View packageDivider, TextView price, RelativeLayout rlBudgetSuccess,
      RelativeLayout rlOpportunityDetails, RecyclerView rvImages, RecyclerView rvLocations,
      RecyclerView rvRequestedPackages, NestedScrollView scrollView, TextView textView10,
      TextView textView9, TextView totalPackages, TextView tvAdditionalInformation,
      TextView tvContactEmailDesc, TextView tvContactEmailTitle, TextView tvContactNameDesc,
      TextView tvContactNameTitle, TextView tvLocationInfoDesc, TextView tvLocationInfoTitle,
      TextView tvLocationZipCodeDesc, TextView tvLocationZipCodeTitle, TextView tvNotes,
      TextView tvPhoneDesc, TextView tvPhoneTitle, TextView tvShipmentNotice, TextView tvSuccessTitle,
      TextView tvTypeOfDelivery, View view1) {
    // Java requires the superclass constructor to run before any field assignment. It records the
    // binding component, the root view and the count of local observable fields that
    // ViewDataBinding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.approvePackageLayout = approvePackageLayout;
    this.bottomImg = bottomImg;
    this.btnAcceptTrip = btnAcceptTrip;
    this.btnChangePackage = btnChangePackage;
    this.btnChat = btnChat;
    this.btnConfirmPackage = btnConfirmPackage;
    this.btnFinish = btnFinish;
    this.btnInvisible = btnInvisible;
    this.btnReject = btnReject;
    this.btnSendBudget = btnSendBudget;
    this.btnStartTrip = btnStartTrip;
    this.checkedPackage = checkedPackage;
    this.circleImageView3 = circleImageView3;
    this.details = details;
    this.fab = fab;
    this.gridLayout2 = gridLayout2;
    this.llAcceptRejectButtons = llAcceptRejectButtons;
    this.llButtons = llButtons;
    this.llRequestImages = llRequestImages;
    this.lnrTotalPackagePrice = lnrTotalPackagePrice;
    this.map = map;
    this.packageDivider = packageDivider;
    this.price = price;
    this.rlBudgetSuccess = rlBudgetSuccess;
    this.rlOpportunityDetails = rlOpportunityDetails;
    this.rvImages = rvImages;
    this.rvLocations = rvLocations;
    this.rvRequestedPackages = rvRequestedPackages;
    this.scrollView = scrollView;
    this.textView10 = textView10;
    this.textView9 = textView9;
    this.totalPackages = totalPackages;
    this.tvAdditionalInformation = tvAdditionalInformation;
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
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTypeOfDelivery = tvTypeOfDelivery;
    this.view1 = view1;
  }

  /**
   * The subclass is expected to store the value in mRequest and schedule a rebinding. A null
   * argument is accepted, as the annotation shows.
   */
  public abstract void setRequest(@Nullable Request request);

  /**
   * Returns whatever was last given to setRequest, or null if nothing has been set yet.
   */
  @Nullable
  public Request getRequest() {
    return mRequest;
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which is null unless the app
   * registered one with setDefaultComponent. root and attachToRoot behave as they do in
   * LayoutInflater.inflate. For example, passing a parent with false gives the new root that
   * parent's layout params without adding it as a child.
   */
  @NonNull
  public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit binding component instead of the default. All the inflate overloads in
   * this class end here or in the two-argument variant below.
   */
  @NonNull
  @Deprecated
  public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpportunityDetailBinding>inflateInternal(inflater, R.layout.activity_opportunity_detail, root, attachToRoot, component);
  }

  /**
   * Convenience form for callers such as an activity that will set the root view themselves. It
   * delegates with the default component.
   */
  @NonNull
  public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot set to false. The inflated root is therefore not
   * attached anywhere, and it gets no layout params from a parent.
   */
  @NonNull
  @Deprecated
  public static ActivityOpportunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOpportunityDetailBinding>inflateInternal(inflater, R.layout.activity_opportunity_detail, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_opportunity_detail, for example one set
   * through setContentView. It uses the default component.
   */
  public static ActivityOpportunityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the protected ViewDataBinding.bind, passing this layout's resource id, then
   * narrows the returned ViewDataBinding to this type with a cast.
   */
  @Deprecated
  public static ActivityOpportunityDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityOpportunityDetailBinding)bind(component, view, R.layout.activity_opportunity_detail);
  }
}
