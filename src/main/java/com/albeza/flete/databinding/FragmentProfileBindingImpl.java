/*
 * Fills the profile form from a User. setUser stores the user, sets dirty bit 0x1 and requests a
 * rebind. executeBindings later reads and clears the flags, copies each user field into its
 * EditText, and loads the profile image through User.loadImage. The view references come from a
 * 19-slot array built by mapBindings: slots 1 to 13 receive user data, and slots 14 to 18 are only
 * looked up by id. The dirty flags are the state shared by setUser, invalidateAll and the bind
 * pass, and every read or write of them shown here is under this object's lock.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views found by id are listed, in slots 14 to 18. Slots 1 to 13 hold the views that
        // receive user data.
        sViewsWithIds.put(R.id.date_input_layout, 14);
        sViewsWithIds.put(R.id.tvDOB, 15);
        sViewsWithIds.put(R.id.etPostal, 16);
        sViewsWithIds.put(R.id.btnSave, 17);
        sViewsWithIds.put(R.id.btnChangePassword, 18);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView12;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is slot 0 for the root plus slots 1 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, btnChangePassword is slot 18 and comes first, while etApartment is slot 13 and
        // comes fourth. Adding a view means changing both lists together.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            );
        // Clears the tags of the data-bound views once they are mapped. The id-only views in slots
        // 14 to 18 keep theirs.
        this.etApartment.setTag(null);
        this.etCountry.setTag(null);
        this.etEmail.setTag(null);
        this.etFullName.setTag(null);
        this.etHomeBuilding.setTag(null);
        this.etIdCode.setTag(null);
        this.etMobile.setTag(null);
        this.etMunicipality.setTag(null);
        this.etSector.setTag(null);
        this.etState.setTag(null);
        this.etStreet.setTag(null);
        this.ivProfileImage.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 12 has no public field, and it receives the user's portal zone text.
        this.mboundView12 = (com.google.android.material.textfield.TextInputEditText) bindings[12];
        this.mboundView12.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs even if no user is ever set. That pass writes null
        // into every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the "everything" bit and does not set 0x1. executeBindings tests the mask
                // 0x3, so either bit alone triggers a full pass.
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
        // Id 8 is the user variable. Any other id returns false and leaves the binding unchanged.
        if (8 == variableId) {
            setUser((com.albeza.flete.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.albeza.flete.models.User User) {
        this.mUser = User;
        synchronized(this) {
            // OR keeps any bits already pending, so 0x2 from invalidateAll plus this 0x1 gives
            // 0x3, and a single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners that property id 8 changed before the rebind is scheduled.
        notifyPropertyChanged(8);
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
            // Takes a snapshot of the flags and resets them under the lock. A setUser that runs
            // during this pass sets 0x1 again, which gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mUser once after the snapshot. Every field below comes from this one reference,
        // even if setUser replaces it meanwhile.
        com.albeza.flete.models.User user = this.mUser;
        java.lang.String userProfileImgUrl = null;
        java.lang.String userFullName = null;
        java.lang.String userEmail = null;
        java.lang.String userPhone = null;
        java.lang.String userIdCode = null;
        java.lang.String userCountry = null;
        java.lang.String userState = null;
        java.lang.String userMunicipality = null;
        java.lang.String userSector = null;
        java.lang.String userStreet = null;
        java.lang.String userHomebuilding = null;
        java.lang.String userPortalzone = null;
        java.lang.String userApartment = null;

        // Mask 0x3 covers both the user bit and the invalidate bit. For example, 0x1 from setUser
        // and 0x2 from invalidateAll both pass.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null user every local stays null. The block below then sets null text on
                // every field and calls loadImage with a null url and name.
                if (user != null) {
                    // read user.profileImgUrl
                    userProfileImgUrl = user.getProfileImgUrl();
                    // read user.fullName
                    userFullName = user.getFullName();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.phone
                    userPhone = user.getPhone();
                    // read user.idCode
                    userIdCode = user.getIdCode();
                    // read user.country
                    userCountry = user.getCountry();
                    // read user.state
                    userState = user.getState();
                    // read user.municipality
                    userMunicipality = user.getMunicipality();
                    // read user.sector
                    userSector = user.getSector();
                    // read user.street
                    userStreet = user.getStreet();
                    // read user.home_building
                    userHomebuilding = user.getHome_building();
                    // read user.portal_zone
                    userPortalzone = user.getPortal_zone();
                    // read user.apartment
                    userApartment = user.getApartment();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.albeza.flete.models.User.loadImage(this.ivProfileImage, userProfileImgUrl, userFullName);
            // Each setText is driven by the same dirty test, so all twelve text fields refresh
            // together whenever the user changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFullName, userFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMobile, userPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIdCode, userIdCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCountry, userCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etState, userState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMunicipality, userMunicipality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSector, userSector);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etStreet, userStreet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etHomeBuilding, userHomebuilding);
            // The portal zone goes to the slot-12 view, which has no public field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, userPortalzone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etApartment, userApartment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
