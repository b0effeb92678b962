/*
 * Carries a ChatSuggestion's message into the layout's TextView through a dirty-flag bitmask
 * shared by the setter, invalidateAll and executeBindings. setSuggestion and invalidateAll set
 * bits under the object lock and request a rebind. executeBindings later takes and clears the bits
 * in one locked step and, when either of the two low bits is set, reads the message and writes it
 * to tvMessage. No field is observed, so updates come only from explicit setter calls or
 * invalidateAll.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemChatSuggessionBindingImpl extends ListItemChatSuggessionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemChatSuggessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array; with no includes and no extra id map, slot 0 is the
        // root ConstraintLayout and slot 1 the message TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemChatSuggessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        // setRootTag stores this binding on the root view after the bound views' own tags are
        // cleared.
        setRootTag(root);
        // Starts with everything dirty so the first executeBindings writes the text even if no
        // suggestion is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit from the flag mapping; it falls under the same 0x3 mask
                // as the suggestion bit, so plain assignment is enough to force a full pass.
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
        // Only the id that setSuggestion also passes to notifyPropertyChanged is accepted; any
        // other id returns false and changes nothing, and a value of another type throws
        // ClassCastException at the cast.
        if (7 == variableId) {
            setSuggestion((com.albeza.flete.models.ChatSuggestion) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSuggestion(@Nullable com.albeza.flete.models.ChatSuggestion Suggestion) {
        this.mSuggestion = Suggestion;
        synchronized(this) {
            // OR keeps bits already pending from invalidateAll; the lock matches the one
            // executeBindings uses to read and clear them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Reading and zeroing inside one lock means a setter that runs after this point leaves
            // a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.albeza.flete.models.ChatSuggestion Suggestion = this.mSuggestion;
        java.lang.String SuggestionMessage = null;
        // Example: after setSuggestion the flags are 0x1 and after invalidateAll 0x2; both pass
        // this test. A null suggestion leaves SuggestionMessage null, so the TextView is given
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Suggestion != null) {
                    // read Suggestion.message
                    SuggestionMessage = Suggestion.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, SuggestionMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestion
        flag 1 (0x2L): null
    flag mapping end*/
}
