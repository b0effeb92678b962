/*
 * Gives typed access to the two children of the custom_layout layout, an image and an intro text,
 * under a LinearLayout root. inflate loads the layout and passes its root to bind. bind looks up
 * imageView, then introTxt, and throws, naming the first one missing. Only bind reaches the
 * private constructor.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;

public final class CustomLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView introTxt;

    private CustomLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
            @NonNull TextView introTxt) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.introTxt = introTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root rather than parent; attachment
        // follows below when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomLayoutBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.introTxt;
            TextView introTxt = ViewBindings.findChildViewById(rootView, id);
            if (introTxt == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root throws ClassCastException.
            return new CustomLayoutBinding((LinearLayout) rootView, imageView, introTxt);
        }
        // Reached only through a break, so id holds the first child not found, turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
