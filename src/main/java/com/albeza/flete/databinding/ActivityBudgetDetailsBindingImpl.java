/*
 * Connects a budget-details screen to a Budget model. The constructor collects the layout's seven
 * views, hands the button and list to the parent class and keeps four display views of its own.
 * setBudget stores the model, sets a dirty bit and schedules a rebind. invalidateAll also sets a
 * dirty bit and schedules a rebind. executeBindings later takes and clears those bits under the
 * object lock, reads the budget → request → user chain with a null check at each step, and pushes
 * the results into the avatar and the three text views. Only mDirtyFlags is shared between the
 * setters and the binding pass.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public class ActivityBudgetDetailsBindingImpl extends ActivityBudgetDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only views that have an id but no binding expression are listed here, with the array
        // slot each one goes in (5 and 6). Slots 0 to 4 are filled by mapBindings for the root and
        // the expression-bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvLocations, 5);
        sViewsWithIds.put(R.id.btnChat, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityBudgetDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the size of the bindings array, one entry for each of slots 0 through 6, so it
        // must be changed whenever a slot is added or removed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBudgetDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false; the button comes from slot 6 and the list from
        // slot 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, so the view's
        // tag is free for other use.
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
        // Forces a first binding pass even if setBudget is never called, so the views start out
        // showing whatever a null budget yields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value with just the
                // invalidate bit (0x2).
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings has taken the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this layout accepts; any other id returns false so the
        // caller knows the variable does not belong here.
        if (1 == variableId) {
            setBudget((com.albeza.flete.models.Budget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBudget(@Nullable com.albeza.flete.models.Budget Budget) {
        // The field is written outside the lock and only the flag update is synchronized, so the
        // next binding pass reads whatever value was stored last.
        this.mBudget = Budget;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id 1 are notified first, then a rebind is queued that will pick up
        // the 0x1 bit.
        notifyPropertyChanged(1);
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
            // Copying and zeroing the flags together under the lock means a setBudget call that
            // arrives during this pass sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.albeza.flete.models.Budget budget = this.mBudget;
        com.albeza.flete.models.Request budgetRequest = null;
        com.albeza.flete.models.User budgetRequestUser = null;
        java.lang.String budgetRequestUserProfileImgUrl = null;
        java.lang.String budgetRequestUserFullName = null;
        java.lang.String budgetBudgetAmount = null;
        java.lang.String budgetRequestRequestNotes = null;

        // 0x3 tests both the budget bit and the invalidate bit; for example, invalidateAll
        // followed by setBudget leaves 0x3, and either bit alone (0x1 or 0x2) also enters this
        // block.
        if ((dirtyFlags & 0x3L) != 0) {


                // Each link is read only if the one before it is non-null, so a missing budget,
                // request or user leaves the later strings null instead of throwing.
                if (budget != null) {
                    // read budget.request
                    budgetRequest = budget.getRequest();
                    // read budget.budgetAmount
                    budgetBudgetAmount = budget.getBudgetAmount();
                }

                if (budgetRequest != null) {
                    // read budgetRequest.user
                    budgetRequestUser = budgetRequest.getUser();
                    // read budgetRequest.requestNotes
                    budgetRequestRequestNotes = budgetRequest.getRequestNotes();
                }

                if (budgetRequestUser != null) {
                    // read budgetRequestUser.profileImgUrl
                    budgetRequestUserProfileImgUrl = budgetRequestUser.getProfileImgUrl();
                    // read budgetRequestUser.fullName
                    budgetRequestUserFullName = budgetRequestUser.getFullName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.albeza.flete.models.User.loadImage(this.mboundView1, budgetRequestUserProfileImgUrl, budgetRequestUserFullName);
            // Null strings are passed through as well, so clearing the budget also clears these
            // texts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, budgetRequestUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, budgetBudgetAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, budgetRequestRequestNotes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): budget
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
