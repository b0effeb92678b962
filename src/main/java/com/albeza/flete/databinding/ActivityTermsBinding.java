/*
 * Declares the data-binding holder for the activity_terms layout, exposing a WebView, an accept
 * checkbox and an accept button as final fields. The class is abstract, and none of its static
 * methods construct it. Instead they pass the layout ID to ViewDataBinding.inflateInternal or to
 * the inherited bind, and the library resolves the concrete subclass for that layout. Overloads
 * that take no component supply DataBindingUtil.getDefaultComponent().
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;

public abstract class ActivityTermsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final AppCompatCheckBox chkAccepted;

  @NonNull
  public final WebView webView;

  protected ActivityTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, AppCompatCheckBox chkAccepted, WebView webView) {
    // ViewDataBinding sizes its array of observable-field listeners from _localFieldCount. The
    // view arguments arrive already found in the tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.chkAccepted = chkAccepted;
    this.webView = webView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes through to the library, which binds the layout's own root view whether or
    // not it was attached to root.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false yields a detached tree whose root layout params are not
    // resolved.
    return ViewDataBinding.<ActivityTermsBinding>inflateInternal(inflater, R.layout.activity_terms, null, false, component);
  }

  public static ActivityTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind, which takes its arguments in the order
    // component, view, layout ID, not this overload. The cast holds only if the layout ID maps to
    // a subclass of this type.
    return (ActivityTermsBinding)bind(component, view, R.layout.activity_terms);
  }
}
