/*
 * Declares the view fields and the bindable user variable shared by the chat screen's binding. It
 * also gives the entry points that create the binding, either by inflating activity_chat or by
 * attaching to a view that is already inflated. The subclass supplies setUser and the actual
 * update logic; the overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.albeza.flete.R;
import com.albeza.flete.models.User;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar chatToolbar;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final RecyclerView rvSuggessions;

  /**
   * Holds the user last given to setUser; getUser returns it as it is, null included.
   */
  @Bindable
  protected User mUser;

  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar chatToolbar, RecyclerView rvMessages, RecyclerView rvSuggessions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatToolbar = chatToolbar;
    this.rvMessages = rvMessages;
    this.rvSuggessions = rvSuggessions;
  }

  /**
   * Implementations must store the user and schedule a rebind so the views follow the new value.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, so callers need no component of
    // their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_chat; when attachToRoot is true the new view is added to root.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the view is left unattached.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_chat, since the binding is
    // looked up by that layout id.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
