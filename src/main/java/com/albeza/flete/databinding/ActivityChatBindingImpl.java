/*
 * Binds the chat screen's header to a User. The constructor pulls six views from the layout,
 * passes the toolbar and the two lists to the parent class, and keeps the avatar and the name text
 * for itself. setUser and invalidateAll set bits in mDirtyFlags and schedule a rebind.
 * executeBindings then takes and clears those bits under the lock and, if either bit was set,
 * writes the user's image URL and full name into the two views.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class ActivityChatBindingImpl extends ActivityChatBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Lists the id-only views and their array slots (3, 4, 5); mapBindings places the root and
        // the expression-bound views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatToolbar, 3);
        sViewsWithIds.put(R.id.rvMessages, 4);
        sViewsWithIds.put(R.id.rvSuggessions, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 through 5; this number has to track the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence the count of 0 and an onFieldChange that always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the binding marker tag that was used to locate the view during mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so the name and avatar are written even before any user
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value so that only the invalidate bit, 0x2,
                // remains.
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
        // Only variable id 8 maps to setUser; every other id is rejected with false.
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
        // Only the flag update is locked; the mUser write just before it is not.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 8 are told about the change before the rebind is queued.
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
            // Taking and clearing the flags in one locked step lets a setUser that races with this
            // pass set a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albeza.flete.models.User user = this.mUser;
        java.lang.String userProfileImgUrl = null;
        java.lang.String userFullName = null;

        // Either the user bit (0x1) or the invalidate bit (0x2) is enough; after construction the
        // flags are 0x2, so 0x2 & 0x3 is non-zero and the views are bound.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null user both strings stay null, and those nulls are what get bound
                // below.
                if (user != null) {
                    // read user.profileImgUrl
                    userProfileImgUrl = user.getProfileImgUrl();
                    // read user.fullName
                    userFullName = user.getFullName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.albeza.flete.models.User.loadImage(this.mboundView1, userProfileImgUrl, userFullName);
            // The same full name is used both as the text here and as the third argument to
            // loadImage just above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userFullName);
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
