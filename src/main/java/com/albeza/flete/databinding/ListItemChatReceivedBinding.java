/*
 * Declares the received-chat item's message and time TextViews and its bindable Message, plus
 * static factories that inflate R.layout.list_item_chat_received or wrap an existing view. Each
 * factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(). That twin calls ViewDataBinding.inflateInternal or bind.
 * A concrete subclass supplies setMessage and copies message data into the two text views.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;
import com.albeza.flete.models.Message;

public abstract class ListItemChatReceivedBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Holds the last Message given to setMessage, and the subclass reads it when rebinding. It is
   * null until set.
   */
  @Bindable
  protected Message mMessage;

  /**
   * The view arguments must arrive in this order: message text first, then time.
   */
  protected ListItemChatReceivedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMessage, TextView tvMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvMessageTime = tvMessageTime;
  }

  /**
   * The subclass implements this to store the message and schedule a rebind.
   */
  public abstract void setMessage(@Nullable Message message);

  @Nullable
  public Message getMessage() {
    // Returns the last message set, or null before any call.
    return mMessage;
  }

  @NonNull
  public static ListItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_chat_received and returns its binding typed as this class.
    return ViewDataBinding.<ListItemChatReceivedBinding>inflateInternal(inflater, R.layout.list_item_chat_received, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attaching.
    return ViewDataBinding.<ListItemChatReceivedBinding>inflateInternal(inflater, R.layout.list_item_chat_received, null, false, component);
  }

  public static ListItemChatReceivedBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatReceivedBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against list_item_chat_received and casts the result to this
    // type.
    return (ListItemChatReceivedBinding)bind(component, view, R.layout.list_item_chat_received);
  }
}
