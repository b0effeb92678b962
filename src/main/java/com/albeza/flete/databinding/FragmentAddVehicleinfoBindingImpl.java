/*
 * Binds the vehicle-information form, whose root is a ScrollView, to typed references for its 34
 * id-mapped views. These include text fields for owner and vehicle details, a country code picker,
 * two material spinners, three image slots each with a remove icon and a progress bar, several
 * container LinearLayouts and a save Button. mapBindings fills a 35-slot array, the private
 * constructor casts each slot and hands it to the superclass, and invalidateAll schedules a
 * rebind. The class keeps no variables or observed fields, so the rebind only clears the dirty
 * flag under the instance lock.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class FragmentAddVehicleinfoBindingImpl extends FragmentAddVehicleinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 through 34 in the order the ids are put here, and slot 0 is the root
        // ScrollView. A new view needs the next free slot and a matching rise in the count passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnrFullname_addvehicleinfofragment, 1);
        sViewsWithIds.put(R.id.edOwnerName_addvehicleinfofragment, 2);
        sViewsWithIds.put(R.id.edSurname_addvehicleinfofragment, 3);
        sViewsWithIds.put(R.id.lnrPhoneNumber_activity_info_update, 4);
        sViewsWithIds.put(R.id.spnrCountryCode_activity_info_update, 5);
        sViewsWithIds.put(R.id.edOwnerPhoneNumber_layaot, 6);
        sViewsWithIds.put(R.id.edOwnerPhoneNumber, 7);
        sViewsWithIds.put(R.id.txtinputemail_addvehicleinfofragment, 8);
        sViewsWithIds.put(R.id.edEmail, 9);
        sViewsWithIds.put(R.id.txtinputidentity_addvehicleinfofragment, 10);
        sViewsWithIds.put(R.id.edPlateNo_addvehicleinfofragment, 11);
        sViewsWithIds.put(R.id.divider_addvehicleinfofragment, 12);
        sViewsWithIds.put(R.id.lnrCarSelection, 13);
        sViewsWithIds.put(R.id.spnrVehicleType_addvehicleinfofragment, 14);
        sViewsWithIds.put(R.id.lnrModel_addvehicleinfofragment, 15);
        sViewsWithIds.put(R.id.edMarca_addvehicleinfofragment, 16);
        sViewsWithIds.put(R.id.edModelNo_addvehicleinfofragment, 17);
        sViewsWithIds.put(R.id.lnrYear_addvehicleinfofragment, 18);
        sViewsWithIds.put(R.id.spnrYear_addvehicleinfofragment, 19);
        sViewsWithIds.put(R.id.edColor_addvehicleinfofragment, 20);
        sViewsWithIds.put(R.id.lnrSerialNo_addvehicleinfofragment, 21);
        sViewsWithIds.put(R.id.edSerialNo_addvehicleinfofragment, 22);
        sViewsWithIds.put(R.id.edSerialMotor_addvehicleinfofragment, 23);
        sViewsWithIds.put(R.id.imgTempo_addvehicleinfofragment, 24);
        sViewsWithIds.put(R.id.imgVehicleone, 25);
        sViewsWithIds.put(R.id.ivRemoveImageone, 26);
        sViewsWithIds.put(R.id.progressBarBox1, 27);
        sViewsWithIds.put(R.id.imgVehicleTwo, 28);
        sViewsWithIds.put(R.id.ivRemoveImageTwo, 29);
        sViewsWithIds.put(R.id.progressBarBox2, 30);
        sViewsWithIds.put(R.id.imgVehicleThree, 31);
        sViewsWithIds.put(R.id.ivRemoveImageThree, 32);
        sViewsWithIds.put(R.id.progressBarBox3, 33);
        sViewsWithIds.put(R.id.btnSaveVehicleInfo_addvehicleinfofragment, 34);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentAddVehicleinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one more than the highest slot (34); a smaller count would make mapBindings write
        // past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentAddVehicleinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type at its slot, or a ClassCastException is thrown
        // while the view is built. For example, slot 5 holds the CountryCodePicker and slots 14
        // and 19 hold the two MaterialSpinner views. The image slots come in threes: 25, 26 and 27
        // are the first image, its remove icon and its progress bar, then 28 to 30 and 31 to 33
        // cover the second and third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[34]
            , (android.view.View) bindings[12]
            , (android.widget.EditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.ProgressBar) bindings[33]
            , (com.hbb20.CountryCodePicker) bindings[5]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[14]
            , (fr.ganfra.materialspinner.MaterialSpinner) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        // Slot 0 is the root itself, filled by mapBindings rather than through sViewsWithIds.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The class has no variable fields, so nothing is stored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever requests a rebind; none are observed, since
        // the superclass was given a local field count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
