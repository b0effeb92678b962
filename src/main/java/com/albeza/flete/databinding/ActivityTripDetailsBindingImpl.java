/*
 * Binds a trip details screen's views to one Request: the constructor collects the layout's 44
 * views into slots and hands them to the superclass. Setting a request marks a dirty bit and
 * schedules a rebind. executeBindings then reads the request's user and its first and last
 * location text to fill one image and two text views. The bit flags in mDirtyFlags are the only
 * state shared between the setter, invalidateAll and the rebind. They are guarded by the object's
 * monitor so setters and binding can run on different threads.
 */
package com.albeza.flete.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class ActivityTripDetailsBindingImpl extends ActivityTripDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlMain, 4);
        sViewsWithIds.put(R.id.map, 5);
        sViewsWithIds.put(R.id.statusBar, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.loadedLine, 8);
        sViewsWithIds.put(R.id.loadedDot, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.unLoadedLine, 11);
        sViewsWithIds.put(R.id.unloadedDot, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.completedLine, 14);
        sViewsWithIds.put(R.id.completedDot, 15);
        sViewsWithIds.put(R.id.hubDot, 16);
        sViewsWithIds.put(R.id.textView, 17);
        sViewsWithIds.put(R.id.startedDot, 18);
        sViewsWithIds.put(R.id.guideline1, 19);
        sViewsWithIds.put(R.id.guideline2, 20);
        sViewsWithIds.put(R.id.guideline3, 21);
        sViewsWithIds.put(R.id.guideline4, 22);
        sViewsWithIds.put(R.id.btnNextStatus, 23);
        sViewsWithIds.put(R.id.btnReschedule, 24);
        sViewsWithIds.put(R.id.cvDetails, 25);
        sViewsWithIds.put(R.id.clLocationDetails, 26);
        sViewsWithIds.put(R.id.tvStopsCount, 27);
        sViewsWithIds.put(R.id.ivLocationIcon, 28);
        sViewsWithIds.put(R.id.ivLocationIconEnd, 29);
        sViewsWithIds.put(R.id.tvDistanceText, 30);
        sViewsWithIds.put(R.id.tvLocationStart, 31);
        sViewsWithIds.put(R.id.tvLocationEnd, 32);
        sViewsWithIds.put(R.id.view, 33);
        sViewsWithIds.put(R.id.gridLayout, 34);
        sViewsWithIds.put(R.id.circleImageView, 35);
        sViewsWithIds.put(R.id.btnCancelTrip, 36);
        sViewsWithIds.put(R.id.btnViewRequest, 37);
        sViewsWithIds.put(R.id.btnReprintLabels, 38);
        sViewsWithIds.put(R.id.ivNavigate, 39);
        sViewsWithIds.put(R.id.clPip, 40);
        sViewsWithIds.put(R.id.imageView6, 41);
        sViewsWithIds.put(R.id.textView15, 42);
        sViewsWithIds.put(R.id.textView16, 43);
    }
    /**
     * The root RelativeLayout from slot 0, kept here because it is not among the views passed to
     * the superclass.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Passes 44 as the array size, one slot for each index 0 to 43, so every index the private
     * constructor reads exists.
     */
    public ActivityTripDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityTripDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (Button) bindings[36]
            , (Button) bindings[23]
            , (Button) bindings[38]
            , (Button) bindings[24]
            , (Button) bindings[37]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (android.view.View) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.ImageView) bindings[41]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[39]
            , (androidx.appcompat.widget.SwitchCompat) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.view.View) bindings[33]
            );
        // Clears the tags that the bound views carried in the layout, now that they have been
        // located.
        this.ivFleteImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFleteName.setTag(null);
        this.tvSelectedCapacity.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces a first bind so the views are filled even before any request is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs, but executeBindings tests the mask 0x3, so a pending request
        // bit being replaced by 0x2 still leads to a full rebind.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still owed; only executeBindings clears the bits.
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
        // Id 5 is the same id setRequest reports through notifyPropertyChanged; any other id is
        // ignored and reported as not set.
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
        // The reference is written outside the lock; the dirty bit set next is what makes
        // executeBindings pick it up.
        this.mRequest = Request;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that the request variable changed.
        notifyPropertyChanged(5);
        // Schedules executeBindings rather than running it here, so several changes before the
        // next frame collapse into one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a Request never trigger a rebind
        // by themselves; only setRequest or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change made while binding runs sets
        // fresh bits and causes another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Becomes the first location text, the separator " - " and the last location text, so
        // first A and last B give A - B.
        java.lang.String requestFirstLocationTextJavaLangStringRequestLastLocationText = null;
        com.albeza.flete.models.Request request = mRequest;
        com.albeza.flete.models.User requestUser = null;
        java.lang.String requestFirstLocationText = null;
        java.lang.String requestLastLocationText = null;
        java.lang.String requestUserProfileImgUrl = null;
        java.lang.String requestFirstLocationTextJavaLangString = null;
        java.lang.String requestUserFullName = null;

        // 0x3 covers both the request bit and the invalidate-all bit, so either one makes the
        // values be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no request every value stays null and the views are bound with nulls.
                if (request != null) {
                    // read request.user
                    requestUser = request.getUser();
                    // read request.firstLocationText
                    requestFirstLocationText = request.getFirstLocationText();
                    // read request.lastLocationText
                    requestLastLocationText = request.getLastLocationText();
                }


                // A request without a user leaves the image URL and full name null.
                if (requestUser != null) {
                    // read request.user.profileImgUrl
                    requestUserProfileImgUrl = requestUser.getProfileImgUrl();
                    // read request.user.FullName
                    requestUserFullName = requestUser.getFullName();
                }


                // read (request.firstLocationText + " - ")
                requestFirstLocationTextJavaLangString = (requestFirstLocationText) + (" - ");


                // read ((request.firstLocationText + " - ") + request.lastLocationText)
                requestFirstLocationTextJavaLangStringRequestLastLocationText = (requestFirstLocationTextJavaLangString) + (requestLastLocationText);
        }
        // Views are written only when a dirty bit was set, keeping a rebind with no change from
        // touching them.
        if ((dirtyFlags & 0x3L) != 0) {

            // Hands the image view, URL and full name to User.loadImage, which decides what is
            // shown.
            com.albeza.flete.models.User.loadImage(this.ivFleteImage, requestUserProfileImgUrl, requestUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFleteName, requestUserFullName);
            // Shows the joined start and end location text in the capacity view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectedCapacity, requestFirstLocationTextJavaLangStringRequestLastLocationText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): request
        flag 1 (0x2L): null
    flag mapping end*/
}
