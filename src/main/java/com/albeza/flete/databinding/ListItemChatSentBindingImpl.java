/*
 * Binds a Message to the sent-chat row, writing its text to tvMessage and its created value to
 * tvMessageTime. Changes are batched through mDirtyFlags. setMessage ORs in bit 0x1, and
 * invalidateAll resets the flags to 0x2; both then request a rebind. executeBindings takes and
 * clears the bits under lock, and if any bit within 0x3 is set it reads the message once and
 * updates both views. Nothing inside Message is observed, so changes to its fields need another
 * setMessage or invalidateAll.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemChatSentBindingImpl extends ListItemChatSentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Root LinearLayout from slot 0, kept only to clear its tag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemChatSentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: the root at 0 and the message and time TextViews at 1 and 2.
        // There is no id table or include table because every view here is bound by an expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemChatSentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        this.tvMessageTime.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, so the queued bind can reach all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 3, the one setMessage reports through notifyPropertyChanged, is accepted; the
        // cast throws if the value is not a Message.
        if (3 == variableId) {
            setMessage((com.albeza.flete.models.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable com.albeza.flete.models.Message Message) {
        this.mMessage = Message;
        synchronized(this) {
            // The field is assigned before the flag is raised, so a pass that sees the bit also
            // sees the new message.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Clearing the flags inside the same lock keeps a concurrent setMessage from being
            // dropped; its bit stays set for the next pass.
            mDirtyFlags = 0;
        }
        com.albeza.flete.models.Message message = this.mMessage;
        java.lang.String messageText = null;
        java.lang.String messageCreated = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // When message is null both strings stay null and both views are blanked.
                if (message != null) {
                    // read message.text
                    messageText = message.getText();
                    // read message.created
                    messageCreated = message.getCreated();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, messageText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessageTime, messageCreated);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
