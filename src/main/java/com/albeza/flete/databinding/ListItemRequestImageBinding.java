/*
 * Wraps the list_item_request_image layout, a RelativeLayout holding one ImageView, with no
 * bindable variables. inflate builds the view tree and hands it to bind, which finds the image by
 * id and constructs the binding, or throws a NullPointerException naming the missing id.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;

public final class ListItemRequestImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRequestImage;

  private ListItemRequestImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRequestImage) {
    this.rootView = rootView;
    this.ivRequestImage = ivRequestImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRequestImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRequestImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root itself afterward; parent must be non-null
    // when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_request_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRequestImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the shared error path while id still
    // holds the id that was searched for.
    missingId: {
      id = R.id.ivRequestImage;
      ImageView ivRequestImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRequestImage == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout.
      return new ListItemRequestImageBinding((RelativeLayout) rootView, ivRequestImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
