/*
 * Fills the detail screen's views from one request object. setRequest stores the request, marks it
 * dirty and schedules a rebind, and executeBindings later copies its fields into text views,
 * visibilities, an image loader call and the accept button's background and label. A single long,
 * mDirtyFlags, carries pending work between the setters and executeBindings and is only touched
 * under synchronized(this). Bit 0x1 means the request changed and 0x2 means everything is invalid;
 * either one triggers a full pass through the 0x3 mask. The static table gives fixed slots to
 * views reached only by id, and the constructor reads every view out of the slot array that
 * mapBindings fills.
 */
package com.albeza.flete.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

/**
 * Keeps the request in mRequest, which is declared in the parent binding and read only inside
 * executeBindings. mDirtyFlags starts with every bit set, and the constructor's call to
 * invalidateAll narrows it to 0x2, so work stays pending until the first binding pass.
 */
public class ActivityOpportunityDetailBindingImpl extends ActivityOpportunityDetailBinding  {

    /**
     * Passed to mapBindings as null, so no included-layout entries are resolved for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that is reached only by id to its fixed slot, 18 through 51, in the
        // array mapBindings returns. The constructor casts those slots by the same numbers, so the
        // table and the casts must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map, 18);
        sViewsWithIds.put(R.id.fab, 19);
        sViewsWithIds.put(R.id.rlOpportunityDetails, 20);
        sViewsWithIds.put(R.id.bottomImg, 21);
        sViewsWithIds.put(R.id.scrollView, 22);
        sViewsWithIds.put(R.id.llRequestImages, 23);
        sViewsWithIds.put(R.id.details, 24);
        sViewsWithIds.put(R.id.gridLayout2, 25);
        sViewsWithIds.put(R.id.view1, 26);
        sViewsWithIds.put(R.id.rvLocations, 27);
        sViewsWithIds.put(R.id.rvImages, 28);
        sViewsWithIds.put(R.id.rvRequestedPackages, 29);
        sViewsWithIds.put(R.id.packageDivider, 30);
        sViewsWithIds.put(R.id.lnrTotalPackagePrice, 31);
        sViewsWithIds.put(R.id.totalPackages, 32);
        sViewsWithIds.put(R.id.tvAdditionalInformation, 33);
        sViewsWithIds.put(R.id.tvLocationInfoTitle, 34);
        sViewsWithIds.put(R.id.tvLocationZipCodeTitle, 35);
        sViewsWithIds.put(R.id.tvContactNameTitle, 36);
        sViewsWithIds.put(R.id.tvContactEmailTitle, 37);
        sViewsWithIds.put(R.id.tvPhoneTitle, 38);
        sViewsWithIds.put(R.id.btnChat, 39);
        sViewsWithIds.put(R.id.approvePackageLayout, 40);
        sViewsWithIds.put(R.id.checkedPackage, 41);
        sViewsWithIds.put(R.id.btnChangePackage, 42);
        sViewsWithIds.put(R.id.btnConfirmPackage, 43);
        sViewsWithIds.put(R.id.btnInvisible, 44);
        sViewsWithIds.put(R.id.rlBudgetSuccess, 45);
        sViewsWithIds.put(R.id.tvSuccessTitle, 46);
        sViewsWithIds.put(R.id.btnFinish, 47);
        sViewsWithIds.put(R.id.btnStartTrip, 48);
        sViewsWithIds.put(R.id.llButtons, 49);
        sViewsWithIds.put(R.id.btnReject, 50);
        sViewsWithIds.put(R.id.btnSendBudget, 51);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slots 5, 6 and 7 are not passed to the parent constructor, so they are held here for
     * executeBindings to write the date, the time and the ID label.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ActivityOpportunityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 52 slots, which is enough for the highest index, 51, in
        // sViewsWithIds, and hands the filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityOpportunityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, which matches onFieldChange observing nothing. Each
        // cast takes the view stored at its slot number, so a shifted index would throw
        // ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[42]
            , (androidx.appcompat.widget.AppCompatButton) bindings[39]
            , (androidx.appcompat.widget.AppCompatButton) bindings[43]
            , (androidx.appcompat.widget.AppCompatButton) bindings[47]
            , (androidx.appcompat.widget.AppCompatButton) bindings[44]
            , (androidx.appcompat.widget.AppCompatButton) bindings[50]
            , (androidx.appcompat.widget.AppCompatButton) bindings[51]
            , (androidx.appcompat.widget.AppCompatButton) bindings[48]
            , (android.widget.CheckBox) bindings[41]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[26]
            );
        // Clears the tag on every view that executeBindings writes to, plus the root, after
        // mapBindings has used those binding tags to place the views in their slots.
        this.btnAcceptTrip.setTag(null);
        this.circleImageView3.setTag(null);
        this.llAcceptRejectButtons.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.price.setTag(null);
        this.textView10.setTag(null);
        this.textView9.setTag(null);
        this.tvContactEmailDesc.setTag(null);
        this.tvContactNameDesc.setTag(null);
        this.tvLocationInfoDesc.setTag(null);
        this.tvLocationZipCodeDesc.setTag(null);
        this.tvNotes.setTag(null);
        this.tvPhoneDesc.setTag(null);
        this.tvShipmentNotice.setTag(null);
        this.tvTypeOfDelivery.setTag(null);
        // Records this binding on the root view, so later binding lookups on that same view return
        // this instance.
        setRootTag(root);
        // Makes the first pass fill every view even if setRequest is never called. With a null
        // request, that pass shows the non-commerce layout described in executeBindings.
        invalidateAll();
    }

    /**
     * Assigns exactly 0x2 instead of OR-ing, so any other pending bits are dropped. Because 0x2
     * falls inside the 0x3 mask, the next pass rewrites every view from the current mRequest.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any flag bit is set, which is until executeBindings copies and zeroes the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers that only know the numeric id set the request. For example, setVariable(5, r)
     * stores r and returns true, while setVariable(7, r) changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of the "request" variable
        if (5 == variableId) {
            setRequest((com.albeza.flete.models.Request) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field before taking the lock, then sets bit 0x1, notifies listeners of property 5
     * and schedules a rebind. Passing null is allowed, and on the next pass most text views are
     * set to null.
     */
    @Override
    public void setRequest(@Nullable com.albeza.flete.models.Request Request) {
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always returns false because this binding observes no fields. A new pass comes from
     * setRequest or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads the request into locals first, resolving nested objects and choosing colours, texts
     * and visibilities. It then writes all views in one block, so views are never set from a
     * half-read request.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A setRequest that arrives during this
        // pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts at null, false or 0, so any value whose source object is null reaches
        // its view as null or as that default.
        java.lang.String requestShipmentPrice = null;
        java.lang.String requestIdCodeText = null;
        java.lang.String requestIdCode = null;
        java.lang.String requestInstantRequestDetailsPrice = null;
        java.lang.String userProfileImgUrl = null;
        java.lang.String requestAdditionalInformationContactPhone = null;
        int requestIsCommerceRequestViewVISIBLEViewGONE = 0;
        com.albeza.flete.models.Request request = mRequest;
        java.lang.String requestDate = null;
        java.lang.String acceptTripText = null;
        com.albeza.flete.models.User requestUser = null;
        android.graphics.drawable.Drawable btnAcceptTripBackground = null;
        boolean requestIsCommerceRequest = false;
        java.lang.String requestVehicleCapacityTitle = null;
        java.lang.String requestRequestNotes = null;
        java.lang.String requestAdditionalInformationLocationInformation = null;
        com.albeza.flete.models.AdditionalInformation requestAdditionalInformation = null;
        com.albeza.flete.models.InstantRequestDetails requestInstantRequestDetails = null;
        java.lang.String requestPrice = null;
        java.lang.String priceText = null;
        java.lang.String requestAdditionalInformationContactEmail = null;
        com.albeza.flete.models.VehicleCapacity requestVehicleCapacity = null;
        android.content.res.Resources btnAcceptTripResources = null;
        com.albeza.flete.models.RequestFleters requestRequestFleters = null;
        java.lang.String requestTime = null;
        java.lang.String requestAdditionalInformationContactName = null;
        java.lang.String requestAdditionalInformationLocationZipCode = null;
        java.lang.String requestTypeOfDelivery = null;
        java.lang.String requestUserFullName = null;
        int requestIsCommerceRequestViewGONEViewVISIBLE = 0;
        java.lang.String requestCommerceDetailsPrice = null;
        com.albeza.flete.models.CommerceDetails requestCommerceDetails = null;

        // Bits 0x1 and 0x2 both lead here, so a new request and a full invalidation do the same
        // work. With a null request every getter is skipped and requestIsCommerceRequest stays
        // false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (request != null) {
                    requestShipmentPrice = request.getShipmentPrice();
                    requestIdCode = request.getIdCode();
                    requestUser = request.getUser();
                    requestRequestFleters = request.getRequestFleters();
                    requestAdditionalInformation = request.getAdditionalInformation();
                    requestDate = request.getDate();
                    requestVehicleCapacity = request.getVehicleCapacity();
                    requestIsCommerceRequest = request.isCommerceRequest();
                    requestRequestNotes = request.getRequestNotes();
                    requestTime = request.getTime();
                    requestTypeOfDelivery = request.getTypeOfDelivery();
                }
            // Picks the price source for the blocks below: 0x8 makes the commerce details block
            // run, and 0x4 makes the instant request details block run.
            if((dirtyFlags & 0x3L) != 0) {
                if(requestIsCommerceRequest) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read ("ID ") + (request.idCode)
                requestIdCodeText = "ID " + requestIdCode;
                // read request.requestFleters != null
                boolean requestRequestFletersNull = (requestRequestFleters) != (null);
                // read request.isCommerceRequest ? View.VISIBLE : View.GONE
                requestIsCommerceRequestViewVISIBLEViewGONE = ((requestIsCommerceRequest) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read request.isCommerceRequest ? View.GONE : View.VISIBLE
                requestIsCommerceRequestViewGONEViewVISIBLE = ((requestIsCommerceRequest) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // The two visibilities just computed are always opposite. A commerce request shows
            // btnAcceptTrip and price and hides llAcceptRejectButtons, and any other request does
            // the reverse. String concatenation turns a null idCode into the text ID null.
            if((dirtyFlags & 0x3L) != 0) {
                if(requestRequestFletersNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read request.requestFleters != null ? @drawable/disabled_rounded_button : @drawable/orange_rounded_button
                btnAcceptTripBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnAcceptTrip.getContext(), ((requestRequestFletersNull) ? (R.drawable.disabled_rounded_button) : (R.drawable.orange_rounded_button)));

                // The label and the background both depend on whether requestFleters is non-null.
                // With fleters present the button gets disabled_rounded_button and
                // someone_already_accepted; without them it gets orange_rounded_button and
                // accept_work. Both resources come from the button's own context.
                btnAcceptTripResources = btnAcceptTrip.getResources();
                // read request.requestFleters != null ? @string/someone_already_accepted : @string/accept_work
                acceptTripText = ((requestRequestFletersNull) ? (btnAcceptTripResources.getString(R.string.someone_already_accepted)) : (btnAcceptTripResources.getString(R.string.accept_work)));
                // The user, additional information and vehicle capacity are each null-checked on
                // their own, so a missing one leaves only its own views with null text.
                if(requestUser != null) {
                    // read request.user.profileImgUrl
                    userProfileImgUrl = requestUser.getProfileImgUrl();
                    // read request.user.fullName
                    requestUserFullName = requestUser.getFullName();
                }
                if(requestAdditionalInformation != null) {
                    // read request.additionalInformation.contactPhone
                    requestAdditionalInformationContactPhone = requestAdditionalInformation.getContactPhone();
                    // read request.additionalInformation.locationInformation
                    requestAdditionalInformationLocationInformation = requestAdditionalInformation.getLocationInformation();
                    // read request.additionalInformation.contactEmail
                    requestAdditionalInformationContactEmail = requestAdditionalInformation.getContactEmail();
                    // read request.additionalInformation.locationZipCode
                    requestAdditionalInformationLocationZipCode = requestAdditionalInformation.getLocationZipCode();
                    // read request.additionalInformation.contactName
                    requestAdditionalInformationContactName = requestAdditionalInformation.getContactName();
                }
                if(requestVehicleCapacity != null) {
                    // read request.vehicleCapacity.title
                    requestVehicleCapacityTitle = requestVehicleCapacity.getTitle();
                }
        }
        // Fetches commerceDetails only for a commerce request, so it is never read for an instant
        // request. A null commerceDetails leaves that price null.
        if((dirtyFlags & 0x8L) != 0) {

                    if(request != null) {
                        // read request.commerceDetails
                        requestCommerceDetails = request.getCommerceDetails();
                    }


                    if(requestCommerceDetails != null) {
                        // read request.commerceDetails.price
                        requestCommerceDetailsPrice = requestCommerceDetails.getPrice();
                    }
        }
        // Fetches instantRequestDetails only for a non-commerce request. A null
        // instantRequestDetails leaves that price null.
        if((dirtyFlags & 0x4L) != 0) {

                    if(request != null) {
                        // read request.instantRequestDetails
                        requestInstantRequestDetails = request.getInstantRequestDetails();
                    }


                    if(requestInstantRequestDetails != null) {
                        // read request.instantRequestDetails.price
                        requestInstantRequestDetailsPrice = requestInstantRequestDetails.getPrice();
                    }
        }
        // For example, a commerce request whose commerceDetails price is 150 gives priceText as
        // the currency_symbol string followed by 150. A null price is appended as the word null. A
        // non-commerce request takes the instant price here, but the price view is GONE in that
        // case.
        if((dirtyFlags & 0x3L) != 0) {

                if(requestIsCommerceRequest) {
                    // read request.commerceDetails.price
                    requestPrice = requestCommerceDetailsPrice;
                }
                else {
                    // read request.instantRequestDetails.price
                    requestPrice = requestInstantRequestDetailsPrice;
                }
                // read @string/currency_symbol + price
                priceText = price.getResources().getString(R.string.currency_symbol) + requestPrice;
        }
        // Writes every view under the same mask, so all of them refresh together.
        // TextViewBindingAdapter.setText leaves a view alone when its text is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnAcceptTrip, btnAcceptTripBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAcceptTrip, acceptTripText);
            this.btnAcceptTrip.setVisibility(requestIsCommerceRequestViewVISIBLEViewGONE);
            // Hands the circle view, the profile image URL and the full name to User.loadImage
            // together. Both strings are null when the request has no user.
            com.albeza.flete.models.User.loadImage(this.circleImageView3, userProfileImgUrl, requestUserFullName);
            this.llAcceptRejectButtons.setVisibility(requestIsCommerceRequestViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, requestDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, requestTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, requestIdCodeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.price, priceText);
            this.price.setVisibility(requestIsCommerceRequestViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, requestVehicleCapacityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, requestUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactEmailDesc, requestAdditionalInformationContactEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactNameDesc, requestAdditionalInformationContactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationInfoDesc, requestAdditionalInformationLocationInformation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationZipCodeDesc, requestAdditionalInformationLocationZipCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotes, requestRequestNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneDesc, requestAdditionalInformationContactPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipmentNotice, requestShipmentPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeOfDelivery, requestTypeOfDelivery);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
