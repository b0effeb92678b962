/*
 * Turns a Request into the text shown by the additional-information dialog. The constructor
 * collects the views of the inflated tree into a slot array, passes them to the parent
 * constructor, clears tags and calls invalidateAll. setRequest (or setVariable with id 5) then
 * stores the request, sets a dirty bit and asks for a rebind. executeBindings later copies the
 * request's notes, shipment price, delivery type and contact and location details into eight text
 * views. A single long of dirty bits, guarded by locking on the binding, is the state shared
 * between the setters and the pass: bit 0x1 marks a changed request and 0x2 a full refresh.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class LayoutAdditionalInformationDialogBindingImpl extends LayoutAdditionalInformationDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 9 to 20 come from here; slot
     * 0 is the root, and slots 1 to 8 hold the eight views that receive request data.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings has nothing nested to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvImages, 9);
        sViewsWithIds.put(R.id.rvRequestedPackages, 10);
        sViewsWithIds.put(R.id.packageDivider, 11);
        sViewsWithIds.put(R.id.lnrTotalPackagePrice, 12);
        sViewsWithIds.put(R.id.totalPackageAmt, 13);
        sViewsWithIds.put(R.id.tvTitleAdditionalInfo, 14);
        sViewsWithIds.put(R.id.tvLocationInfoTitle, 15);
        sViewsWithIds.put(R.id.tvLocationZipCodeTitle, 16);
        sViewsWithIds.put(R.id.tvContactNameTitle, 17);
        sViewsWithIds.put(R.id.tvContactEmailTitle, 18);
        sViewsWithIds.put(R.id.tvPhoneTitle, 19);
        sViewsWithIds.put(R.id.btnOk, 20);
    }
    /**
     * Root scroll view from slot 0, kept so its tag can be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public LayoutAdditionalInformationDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-one slots, indices 0 to 20, matching the highest index used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutAdditionalInformationDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order; for example,
        // btnOk comes first but lives in slot 20. The zero is the count of observed local fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags of the root and of each view filled from the request; setRootTag then
        // tags the root with this binding so that later bind calls on the same view can find it.
        this.mboundView0.setTag(null);
        this.tvContactEmailDesc.setTag(null);
        this.tvContactNameDesc.setTag(null);
        this.tvLocationInfoDesc.setTag(null);
        this.tvLocationZipCodeDesc.setTag(null);
        this.tvNotes.setTag(null);
        this.tvPhoneDesc.setTag(null);
        this.tvShipmentNotice.setTag(null);
        this.tvTypeOfDelivery.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the texts are set even if no request is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits. The 0x2 bit alone is enough, because
                // executeBindings tests the mask 0x3, which covers both bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value that exists
            // until the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false so the caller knows this
        // layout lacks that variable, and a value that is not a Request fails the cast.
        if (5 == variableId) {
            setRequest((com.albeza.flete.models.Request) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequest(@Nullable com.albeza.flete.models.Request Request) {
        // Stores the value first, then sets bit 0x1 under the lock, notifies listeners of property
        // 5, and schedules a rebind. Setting the same request twice still triggers a pass.
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always false, because the binding registers no observable fields (local field count zero),
     * so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setRequest arriving mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requestAdditionalInformationContactEmail = null;
        java.lang.String requestShipmentPrice = null;
        java.lang.String requestAdditionalInformationContactPhone = null;
        com.albeza.flete.models.AdditionalInformation requestAdditionalInformation = null;
        // Read once into a local so the whole pass works with a single request.
        com.albeza.flete.models.Request request = mRequest;
        java.lang.String requestRequestNotes = null;
        java.lang.String requestAdditionalInformationLocationZipCode = null;
        java.lang.String requestTypeOfDelivery = null;
        java.lang.String requestAdditionalInformationContactName = null;
        java.lang.String requestAdditionalInformationLocationInformation = null;

        // True for bit 0x1 or 0x2. For example, right after construction the flags are 0x2, 0x2 &
        // 0x3 = 2, so the pass runs with whatever request is set, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null request leaves every local null, so all eight bound texts are blanked.
                if (request != null) {
                    // read request.additionalInformation
                    requestAdditionalInformation = request.getAdditionalInformation();
                    // read request.shipmentPrice
                    requestShipmentPrice = request.getShipmentPrice();
                    // read request.requestNotes
                    requestRequestNotes = request.getRequestNotes();
                    // read request.typeOfDelivery
                    requestTypeOfDelivery = request.getTypeOfDelivery();
                }


                // Checked on its own because a request may carry no additional information. In
                // that case the five contact and location texts are blanked while notes, price and
                // delivery type still show.
                if (requestAdditionalInformation != null) {
                    // read request.additionalInformation.contactEmail
                    requestAdditionalInformationContactEmail = requestAdditionalInformation.getContactEmail();
                    // read request.additionalInformation.contactPhone
                    requestAdditionalInformationContactPhone = requestAdditionalInformation.getContactPhone();
                    // read request.additionalInformation.locationZipCode
                    requestAdditionalInformationLocationZipCode = requestAdditionalInformation.getLocationZipCode();
                    // read request.additionalInformation.contactName
                    requestAdditionalInformationContactName = requestAdditionalInformation.getContactName();
                    // read request.additionalInformation.locationInformation
                    requestAdditionalInformationLocationInformation = requestAdditionalInformation.getLocationInformation();
                }
        }
        // Same mask as the read block, so values are read and written in the same passes; the
        // shipment price goes into tvShipmentNotice.
        if ((dirtyFlags & 0x3L) != 0) {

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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request
        flag 1 (0x2L): null
    flag mapping end*/
}
