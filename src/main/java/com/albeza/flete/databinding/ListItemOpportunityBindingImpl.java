/*
 * Turns a Request into two view updates: the user's full name in tvUserName and the commerce label
 * shown or hidden by whether commerce details exist. A dirty-flag bitmask is shared by setRequest,
 * invalidateAll and executeBindings. Changes set bits under the object lock and request a rebind,
 * and executeBindings takes and clears them in one locked step before reading the request graph
 * and writing both views. The card, next icon and locations RecyclerView are only located by id
 * and get no bound values here.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class ListItemOpportunityBindingImpl extends ListItemOpportunityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Unbound views with ids take slots 3 to 5 after the root in slot 0 and the bound commerce
        // label and name text in slots 1 and 2.
        sViewsWithIds.put(R.id.driverCardview, 3);
        sViewsWithIds.put(R.id.ivNext, 4);
        sViewsWithIds.put(R.id.rvLocations, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemOpportunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root, two bound text views and the three views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemOpportunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor: commerceRequest from slot 1, the card
        // from 3, the icon from 4, the RecyclerView from 5 and tvUserName from 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.commerceRequest.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the name and the label visibility even
        // without a request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; with the request bit 0x1 it makes up the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setRequest also notifies; other ids return false, and a value
        // that is not a Request fails the cast.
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
        this.mRequest = Request;
        synchronized(this) {
            // OR keeps bits left by invalidateAll until executeBindings clears them together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one lock means a setter that runs afterwards leaves a new bit
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.albeza.flete.models.Request Request = this.mRequest;
        java.lang.String RequestUserFullName = null;
        boolean requestCommerceDetailsNotNull = false;
        int commerceRequestVisibility = 0;
        com.albeza.flete.models.User RequestUser = null;
        com.albeza.flete.models.CommerceDetails RequestCommerceDetails = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null request leaves both the user and the commerce details null, so the name
                // is cleared and the label hidden.
                if (Request != null) {
                    // read Request.user
                    RequestUser = Request.getUser();
                    // read Request.commerceDetails
                    RequestCommerceDetails = Request.getCommerceDetails();
                }


                // A request without a user also leaves the name null, which clears tvUserName.
                if (RequestUser != null) {
                    // read Request.user.fullName
                    RequestUserFullName = RequestUser.getFullName();
                }


                // read Request.commerceDetails != null
                requestCommerceDetailsNotNull = (RequestCommerceDetails) != (null);
            // Records in the local flags which branch of the visibility choice applies: 0x8 when
            // details exist, 0x4 when they do not.
            if((dirtyFlags & 0x3L) != 0) {
                if(requestCommerceDetailsNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
// Example: a request with commerce details gives VISIBLE; a null request or null details gives
// GONE, which hides the label and frees its space in the layout.
commerceRequestVisibility = ((requestCommerceDetailsNotNull) ? (android.view.View.VISIBLE): (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written in the same pass, so visibility and name always reflect the
            // same request.
            this.commerceRequest.setVisibility(commerceRequestVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, RequestUserFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request
        flag 1 (0x2L): null
        flag 2 (0x4L): commerceDetails != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): commerceDetails != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
