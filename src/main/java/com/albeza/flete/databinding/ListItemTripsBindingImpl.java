/*
 * Fills a trip card from a Request. The requester's profile image URL and full name go through
 * User.loadImage into a CircleImageView, the full name, date and time go into three untagged
 * TextViews, and nine id-only views are exposed by the base class for other code to fill.
 * setRequest and invalidateAll mark mDirtyFlags and request a rebind. executeBindings copies and
 * clears the flags under lock, then, if any bit in 0x3 is set, walks request, then request.user,
 * and writes all four targets, falling back to nulls at whichever level is missing.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class ListItemTripsBindingImpl extends ListItemTripsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id-only views get slots 5 to 13 after the five bound slots 0 to 4. The private
        // constructor reads them back by these numbers, so the two lists have to stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 5);
        sViewsWithIds.put(R.id.lnInfo, 6);
        sViewsWithIds.put(R.id.commerceRequest, 7);
        sViewsWithIds.put(R.id.tvStatus, 8);
        sViewsWithIds.put(R.id.distance, 9);
        sViewsWithIds.put(R.id.rvLocations, 10);
        sViewsWithIds.put(R.id.ivWhatsapp, 11);
        sViewsWithIds.put(R.id.ivPhone, 12);
        sViewsWithIds.put(R.id.ivGoogleMaps, 13);
    }
    /**
     * The root CardView and the four views that carry expressions but no public field; they are
     * private because only executeBindings writes to them.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ListItemTripsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 14 slots: 0 to 4 are found by binding tag and 5 to 13 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListItemTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each tag-found view has its tag cleared; the id-only views keep theirs.
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no Request set, every target receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 discards any earlier bits; since the bind mask is 0x3, the
                // result is still a full rewrite.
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
        // 5 is the id setRequest reports to notifyPropertyChanged; any other id returns false.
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
            // The field is stored before the bit is raised, so a pass that sees the bit also reads
            // the new Request.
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
            // Zeroing under the lock means a setRequest arriving mid-pass leaves its bit set for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.albeza.flete.models.Request request = this.mRequest;
        com.albeza.flete.models.User requestUser = null;
        java.lang.String requestUserProfileImgUrl = null;
        java.lang.String requestUserFullName = null;
        java.lang.String requestDate = null;
        java.lang.String requestTime = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // Date and time are read straight from the request, while the user is read here
                // and unpacked below. Example: a Request whose user is null still shows its date
                // and time, but the image URL and name stay null.
                if (request != null) {
                    // read request.user
                    requestUser = request.getUser();
                    // read request.date
                    requestDate = request.getDate();
                    // read request.time
                    requestTime = request.getTime();
                }

                // This check is separate from the request check because getUser can return null
                // even when request is not.
                if (requestUser != null) {
                    // read requestUser.profileImgUrl
                    requestUserProfileImgUrl = requestUser.getProfileImgUrl();
                    // read requestUser.fullName
                    requestUserFullName = requestUser.getFullName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.albeza.flete.models.User.loadImage(this.mboundView1, requestUserProfileImgUrl, requestUserFullName);
            // The same full name feeds both the image call above and this TextView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, requestUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, requestDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, requestTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
