/*
 * Fills the profile layout's three text fields from a User by walking user, then fleteDetails,
 * then fleteVehicles. setFlete or setVariable stores the user, raises a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the instance lock, reads the chain
 * with a null check at each level, and writes brand, load capacity and price per hour into their
 * EditTexts. invalidateAll marks the whole binding dirty, and the constructor calls it so the
 * first pass always runs. mDirtyFlags is the state shared between the setters and the binding
 * pass.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class ActivityFleteProfileBindingImpl extends ActivityFleteProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills. Slots 4 to 9 are listed
        // here. Slots 0 to 3 are not listed, and those are the root child and the three EditTexts
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView2, 4);
        sViewsWithIds.put(R.id.spVehicleCapacity, 5);
        sViewsWithIds.put(R.id.spModel, 6);
        sViewsWithIds.put(R.id.rvImages, 7);
        sViewsWithIds.put(R.id.spHelpers, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityFleteProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root and fills an array of 10 slots, one per view this binding knows
        // about; the private constructor then casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFleteProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot the view was mapped to. For example, btnSave comes from
        // slot 9, as registered above, and etBrand from slot 1. The local field count is 0 because
        // nothing observable is tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[8]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[6]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags on the bound views are reset to null once the views have been placed in fields.
        this.etBrand.setTag(null);
        this.etMaxLoadCapacity.setTag(null);
        this.etPricePerHour.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks root as belonging to this binding, so later lookups of the binding from that view
        // can find it.
        setRootTag(root);
        // Leaves flag 0x2 set, so the first executeBindings passes the 0x3 test and writes all
        // three fields even while mFlete is still null, giving them null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This assigns 0x2 instead of ORing it in. Any earlier 0x1 bit is dropped, but 0x2 alone
        // already satisfies the 0x3 mask, so the pass still runs in full.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it is 0x1 from setFlete or 0x2 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id this binding accepts. Any other id leaves the state
        // untouched and returns false.
        if (2 == variableId) {
            setFlete((com.albeza.flete.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlete(@Nullable com.albeza.flete.models.User Flete) {
        // The field is written before the flag is raised, so a rebind caused by that flag reads
        // the new user.
        this.mFlete = Flete;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2, the same id setVariable accepts, and then schedules
        // executeBindings.
        notifyPropertyChanged(2);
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
            // Copying and zeroing the flags inside the lock means a setFlete call made during the
            // pass sets a fresh bit and triggers another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fleteFleteDetailsFleteVehiclesBrand = null;
        java.lang.String fleteFleteDetailsFleteVehiclesLoadCapacity = null;
        com.albeza.flete.models.FleteDetails fleteFleteDetails = null;
        java.lang.String fleteFleteDetailsPricePerHour = null;
        com.albeza.flete.models.User flete = mFlete;
        com.albeza.flete.models.FleteVehicles fleteFleteDetailsFleteVehicles = null;

        // The mask 0x3 covers both the user bit and the invalidate bit. For example, after
        // setFlete alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the chain is read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each level is guarded. A null user, null details or null vehicles leaves every
                // later string null instead of throwing.
                if (flete != null) {
                    // read flete.fleteDetails
                    fleteFleteDetails = flete.getFleteDetails();
                }


                if (fleteFleteDetails != null) {
                    // read flete.fleteDetails.fleteVehicles
                    fleteFleteDetailsFleteVehicles = fleteFleteDetails.getFleteVehicles();
                    // read flete.fleteDetails.pricePerHour
                    fleteFleteDetailsPricePerHour = fleteFleteDetails.getPricePerHour();
                }


                if (fleteFleteDetailsFleteVehicles != null) {
                    // read flete.fleteDetails.fleteVehicles.brand
                    fleteFleteDetailsFleteVehiclesBrand = fleteFleteDetailsFleteVehicles.getBrand();
                    // read flete.fleteDetails.fleteVehicles.loadCapacity
                    fleteFleteDetailsFleteVehiclesLoadCapacity = fleteFleteDetailsFleteVehicles.getLoadCapacity();
                }
        }
        // Same mask as the read block, so the reads and the writes always happen together. Any
        // level that was missing results in null text being written to its field.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etBrand, fleteFleteDetailsFleteVehiclesBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMaxLoadCapacity, fleteFleteDetailsFleteVehiclesLoadCapacity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPricePerHour, fleteFleteDetailsPricePerHour);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): flete
        flag 1 (0x2L): null
    flag mapping end*/
}
