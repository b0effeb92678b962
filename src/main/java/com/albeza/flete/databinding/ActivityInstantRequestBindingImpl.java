/*
 * Fills the instant-request screen from a Request: it locates 21 views once, tracks changes in a
 * bit mask, and on each binding pass copies the request's employee count, notes, vehicle title,
 * user name, profile image and button states into the views. setRequest and invalidateAll set bits
 * in mDirtyFlags under the object's lock and then ask for a rebind. executeBindings takes and
 * clears those bits in one step, and updates views only if bit 0x1 (request changed) or bit 0x2
 * (everything stale) was set. The constructor ends with invalidateAll, so the first pass binds
 * every view even before any Request is set.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class ActivityInstantRequestBindingImpl extends ActivityInstantRequestBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slots 8 to 20 are views reached only by
     * id, while slots 0 to 7 hold the root and the seven views that receive bound values.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 8);
        sViewsWithIds.put(R.id.fab, 9);
        sViewsWithIds.put(R.id.rlOpportunityDetails, 10);
        sViewsWithIds.put(R.id.bottomImg, 11);
        sViewsWithIds.put(R.id.scrollView, 12);
        sViewsWithIds.put(R.id.llRequestImages, 13);
        sViewsWithIds.put(R.id.details, 14);
        sViewsWithIds.put(R.id.gridLayout2, 15);
        sViewsWithIds.put(R.id.price, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.rvLocations, 18);
        sViewsWithIds.put(R.id.rvImages, 19);
        sViewsWithIds.put(R.id.llButtons, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 4, which shows request.employeeCount. It has no entry in sViewsWithIds and is kept only
     * in this field.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Slot 5, which shows request.requestNotes.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * Scans root once for 21 views (slots 0 to 20) and passes the filled array to the private
     * constructor.
     */
    public ActivityInstantRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the base constructor expects. The count of 0
     * means no observable fields are registered, which matches onFieldChange.
     */
    private ActivityInstantRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[17]
            );
        // Clears the tags of the views in slots 0 to 7 once they sit in the array. setRootTag then
        // records this binding on root.
        this.btnAcceptTrip.setTag(null);
        this.btnRejectTrip.setTag(null);
        this.circleImageView3.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textView10.setTag(null);
        this.textView9.setTag(null);
        setRootTag(root);
        // Marks everything stale and requests the first binding pass.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, so any pending 0x1 bit is replaced. Bit 0x2 alone
     * already passes the 0x3 test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is, between a setRequest or invalidateAll and
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is recognised; it is routed to setRequest. Any other id returns false and
     * changes nothing. A non-Request object with id 5 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setRequest((com.albeza.flete.models.Request) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the request, sets bit 0x1 under the lock, notifies listeners of property 5, then asks
     * for a rebind.
     */
    @Override
    public void setRequest(@Nullable com.albeza.flete.models.Request Request) {
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Always false, because the base constructor received a field count of 0 and no observable
     * fields exist.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes every display value from mRequest first, then applies them all in one block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setRequest that arrives during the
        // pass therefore leaves fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String requestUserProfileImgUrl = null;
        // Reads the field once, so the whole pass works on a single Request even if setRequest
        // runs meanwhile.
        com.albeza.flete.models.Request request = mRequest;
        java.lang.String requestEmployeeCount = null;
        java.lang.String btnAcceptTripText = null;
        java.lang.String requestVehicleCapacityTitle = null;
        java.lang.String requestRequestNotes = null;
        com.albeza.flete.models.User requestUser = null;
        com.albeza.flete.models.VehicleCapacity requestVehicleCapacity = null;
        com.albeza.flete.models.RequestFleters requestRequestFleters = null;
        android.graphics.drawable.Drawable btnRejectTripBackground = null;
        java.lang.String btnRejectTripText = null;
        android.graphics.drawable.Drawable btnAcceptTripBackground = null;
        java.lang.String userFullName = null;
        boolean requestFletersNotNull = false;

        // Bits 0x1 and 0x2 are the only ones that make this pass compute anything.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each nested read is guarded, so a null request, vehicle capacity or user leaves
                // the matching values null. Those nulls are still passed to the views below.
                if (request != null) {
                    // read request.employeeCount
                    requestEmployeeCount = request.getEmployeeCount();
                    // read request.vehicleCapacity
                    requestVehicleCapacity = request.getVehicleCapacity();
                    // read request.requestNotes
                    requestRequestNotes = request.getRequestNotes();
                    // read request.user
                    requestUser = request.getUser();
                    // read request.request_fleters
                    requestRequestFleters = request.getRequestFleters();
                }
                if (requestVehicleCapacity != null) {
                    // read request.vehicleCapacity.title
                    requestVehicleCapacityTitle = requestVehicleCapacity.getTitle();
                }
                // The user supplies both the image URL and the full name, so a null user sends
                // null to textView9 and to loadImage.
                if (requestUser != null) {
                    // read request.user.profile_img_url
                    requestUserProfileImgUrl = requestUser.getProfileImgUrl();
                    // read request.user.fullName
                    userFullName = requestUser.getFullName();
                }


                // read request.request_fleters != null
                requestFletersNotNull = requestRequestFleters != null;
            // The button texts and backgrounds below depend only on whether request_fleters is
            // non-null. For example, a request with a fleters object shows
            // someone_already_accepted on both buttons over disabled_rounded_button. A null
            // request or null fleters gives accept_work on orange_rounded_button and reject on
            // rounded_refuse_btn.
            if((dirtyFlags & 0x3L) != 0) {
                if(requestFletersNotNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read request_fleters != null ? @string/someone_already_accepted : @string/reject
                btnRejectTripText = ((requestFletersNotNull) ? (btnRejectTrip.getResources().getString(R.string.someone_already_accepted)) : (btnRejectTrip.getResources().getString(R.string.reject)));
                // read request_fleters != null ? @drawable/disabled_rounded_button : @drawable/orange_rounded_button
                btnAcceptTripBackground = ((requestFletersNotNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnAcceptTrip.getContext(), R.drawable.disabled_rounded_button)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnAcceptTrip.getContext(), R.drawable.orange_rounded_button)));
                // read request_fleters != null ? @drawable/disabled_rounded_button : @drawable/rounded_refuse_btn
                btnRejectTripBackground = ((requestFletersNotNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnRejectTrip.getContext(), R.drawable.disabled_rounded_button)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnRejectTrip.getContext(), R.drawable.rounded_refuse_btn)));
                // read request_fleters != null ? @string/someone_already_accepted : @string/accept_work
                btnAcceptTripText = ((requestFletersNotNull) ? (btnAcceptTrip.getResources().getString(R.string.someone_already_accepted)) : (btnAcceptTrip.getResources().getString(R.string.accept_work)));
        }
        // Uses the same mask as the computation above, so views are updated exactly when values
        // were recomputed. On the first pass after construction, bit 0x2 alone makes this run.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each button gets its text and background together, so both buttons always reflect
            // the same request_fleters state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnAcceptTrip, btnAcceptTripText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnAcceptTrip, btnAcceptTripBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnRejectTrip, btnRejectTripText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnRejectTrip, btnRejectTripBackground);
            // The profile image URL goes to User.loadImage together with the full name. Both may
            // be null when the request or its user is null.
            com.albeza.flete.models.User.loadImage(this.circleImageView3, requestUserProfileImgUrl, userFullName);
            // textView10 shows the vehicle capacity title, and textView9 shows the same full name
            // passed to loadImage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, requestEmployeeCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, requestRequestNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, requestVehicleCapacityTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView9, userFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
