/*
 * Copies a RequestLocation's start address, end address and distance text into three TextViews,
 * driven by a dirty-flag bitmask shared by the setter, invalidateAll and executeBindings. Changes
 * set bits under the object lock and request a rebind. executeBindings takes and clears the bits
 * in one locked step, reads the three getters once and writes all three texts together. The two
 * icons and the plain view are only located by id and receive no bound values here.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class ListItemMultipleLocationBindingImpl extends ListItemMultipleLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get the slots after the bound ones: 4
        // and 5 for the icons, 6 for the plain view; slot 0 is the root and 1 to 3 the bound text
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLocationIcon, 4);
        sViewsWithIds.put(R.id.ivLocationIconEnd, 5);
        sViewsWithIds.put(R.id.view, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMultipleLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, the three bound text views and the three views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemMultipleLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor; textView11 comes from slot 3,
        // tvDistanceText from slot 1 and tvLocationTitle from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView11.setTag(null);
        this.tvDistanceText.setTag(null);
        this.tvLocationTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets all three texts, leaving them null when no
        // location has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit; with the location bit 0x1 it forms the 0x3 mask that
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
        // Accepts only the id that setRequestLocation also notifies; other ids return false, and a
        // value that is not a RequestLocation fails the cast.
        if (6 == variableId) {
            setRequestLocation((com.albeza.flete.models.RequestLocation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestLocation(@Nullable com.albeza.flete.models.RequestLocation RequestLocation) {
        this.mRequestLocation = RequestLocation;
        synchronized(this) {
            // OR keeps any bit left by invalidateAll until executeBindings clears both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Reading and clearing in one lock ensures a concurrent setter leaves a new bit rather
            // than being wiped out.
            mDirtyFlags = 0;
        }
        com.albeza.flete.models.RequestLocation RequestLocation = this.mRequestLocation;
        java.lang.String RequestLocationStartFullAddress = null;
        java.lang.String RequestLocationDistanceInKm = null;
        java.lang.String RequestLocationEndFullAddress = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null location all three strings stay null and every bound text view is
                // cleared.
                if (RequestLocation != null) {
                    // read RequestLocation.startFullAddress
                    RequestLocationStartFullAddress = RequestLocation.getStartFullAddress();
                    // read RequestLocation.distanceInKm
                    RequestLocationDistanceInKm = RequestLocation.getDistanceInKm();
                    // read RequestLocation.endFullAddress
                    RequestLocationEndFullAddress = RequestLocation.getEndFullAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The end address goes to textView11 and the start address to tvLocationTitle.
            // Example: start "A", end "B" and distance "3 km" show "A" in the title, "B" in
            // textView11 and "3 km" in tvDistanceText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, RequestLocationEndFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistanceText, RequestLocationDistanceInKm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationTitle, RequestLocationStartFullAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestLocation
        flag 1 (0x2L): null
    flag mapping end*/
}
