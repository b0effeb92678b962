/*
 * Binds a RequestLocation to a location row. Its start address goes to tvLocationTitle, its end
 * address to textView11 and its distanceInKm string to tvDistanceText. The icons and the plain
 * view are only looked up so the base class can expose them; nothing writes to them here.
 * setRequestLocation and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings copies and clears those bits under lock, reads the three getters once when any
 * bit in 0x3 is set, and writes all three texts.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class ListItemSingleLocationBindingImpl extends ListItemSingleLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get slots after the bound ones:
        // ivLocationIcon at 4, view at 5 and ivLocationIconEnd at 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLocationIcon, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.ivLocationIconEnd, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemSingleLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 7 slots: the root at 0, the three bound TextViews at 1 to 3, and the id-only
        // views at 4 to 6. The private constructor casts each slot to the type the base
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemSingleLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the three bound TextViews are cleared; the id-only views were found by
        // id, not by tag.
        this.textView11.setTag(null);
        this.tvDistanceText.setTag(null);
        this.tvLocationTitle.setTag(null);
        setRootTag(root);
        // Queues the initial bind; with no RequestLocation yet set, all three texts are written as
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full refresh. Because executeBindings tests the 0x3 mask, this path
                // and a new RequestLocation both rewrite all three texts.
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
        // 6 is the id setRequestLocation passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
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
            // The flag is raised under the same lock executeBindings uses to read and clear it.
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
            // The snapshot is taken and zeroed together, so a setRequestLocation during this pass
            // still triggers the next one.
            mDirtyFlags = 0;
        }
        com.albeza.flete.models.RequestLocation requestLocation = this.mRequestLocation;
        java.lang.String requestLocationStartFullAddress = null;
        java.lang.String requestLocationEndFullAddress = null;
        java.lang.String requestLocationDistanceInKm = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null RequestLocation leaves all three strings null, so the row is blanked
                // instead of keeping the previous addresses and distance.
                if (requestLocation != null) {
                    // read requestLocation.startFullAddress
                    requestLocationStartFullAddress = requestLocation.getStartFullAddress();
                    // read requestLocation.endFullAddress
                    requestLocationEndFullAddress = requestLocation.getEndFullAddress();
                    // read requestLocation.distanceInKm
                    requestLocationDistanceInKm = requestLocation.getDistanceInKm();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationTitle, requestLocationStartFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, requestLocationEndFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistanceText, requestLocationDistanceInKm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestLocation
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
