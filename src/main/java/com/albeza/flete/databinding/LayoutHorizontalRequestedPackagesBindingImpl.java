/*
 * Copies a Packages object's name into the row's name view. The constructor gathers the views into
 * nine slots, clears tags and schedules a first pass. setPackages (or setVariable with id 4)
 * stores the object, sets dirty bit 0x1 and requests a rebind, and executeBindings then writes
 * getPackageName into tvPackageName. The dirty bits, locked on the binding, are the only state
 * shared between the setters and the pass.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class LayoutHorizontalRequestedPackagesBindingImpl extends LayoutHorizontalRequestedPackagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 8 come from view ids; slot 0 is the root and slot 1 is the name view, the only
     * view written during binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.packageDetails, 2);
        sViewsWithIds.put(R.id.tvPackagePriceQuantity, 3);
        sViewsWithIds.put(R.id.tvPackageLenght, 4);
        sViewsWithIds.put(R.id.tvPackageHeight, 5);
        sViewsWithIds.put(R.id.tvPackageWidth, 6);
        sViewsWithIds.put(R.id.tvPackageWeight, 7);
        sViewsWithIds.put(R.id.editPackage, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutHorizontalRequestedPackagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutHorizontalRequestedPackagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent constructor order differs from slot order; for example, editPackage is passed
        // first but sits in slot 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPackageName.setTag(null);
        // Tags the root with this binding so that later bind calls on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone forces a pass because executeBindings tests the mask 0x3.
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
        // Only variable id 4 is handled. Other ids return false, and a value that is not a
        // Packages fails the cast.
        if (4 == variableId) {
            setPackages((com.albeza.flete.models.Packages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackages(@Nullable com.albeza.flete.models.Packages Packages) {
        this.mPackages = Packages;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 4 on this binding before scheduling the rebind.
        notifyPropertyChanged(4);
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
            // Reads and clears the bits in one locked step, so a setPackages during the pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String packagesPackageName = null;
        com.albeza.flete.models.Packages packages = mPackages;

        // For example, setPackages(p) makes the flags 0x1, and 0x1 & 0x3 = 1, so
        // p.getPackageName() is read. A null package leaves the name null and the view blank.
        if ((dirtyFlags & 0x3L) != 0) {

                if (packages != null) {
                    // read packages.packageName
                    packagesPackageName = packages.getPackageName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPackageName, packagesPackageName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packages
        flag 1 (0x2L): null
    flag mapping end*/
}
