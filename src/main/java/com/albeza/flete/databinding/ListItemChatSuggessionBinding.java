/*
 * Exposes the single message TextView of the list_item_chat_suggession layout and a bindable
 * ChatSuggestion, and offers static factories that inflate that layout or attach to an already
 * inflated view. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated counterpart. That counterpart
 * hands the layout id to ViewDataBinding's inflateInternal or bind. The concrete subclass
 * implements setSuggestion and moves the suggestion's text into the view.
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
import com.albeza.flete.models.ChatSuggestion;

public abstract class ListItemChatSuggessionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  /**
   * Holds the last value passed to setSuggestion; the getter returns it unchanged, so it is null
   * until a suggestion is set.
   */
  @Bindable
  protected ChatSuggestion mSuggestion;

  protected ListItemChatSuggessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind instead of writing the
   * view at once.
   */
  public abstract void setSuggestion(@Nullable ChatSuggestion suggestion);

  @Nullable
  public ChatSuggestion getSuggestion() {
    return mSuggestion;
  }

  @NonNull
  public static ListItemChatSuggessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatSuggessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The new root is added to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ListItemChatSuggessionBinding>inflateInternal(inflater, R.layout.list_item_chat_suggession, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChatSuggessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemChatSuggessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and gets no parent
    // layout params.
    return ViewDataBinding.<ListItemChatSuggessionBinding>inflateInternal(inflater, R.layout.list_item_chat_suggession, null, false, component);
  }

  public static ListItemChatSuggessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemChatSuggessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from list_item_chat_suggession, since this layout id decides which
    // binding is built for it.
    return (ListItemChatSuggessionBinding)bind(component, view, R.layout.list_item_chat_suggession);
  }
}
