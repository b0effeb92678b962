/*
 * Holds the splash layout's ConstraintLayout root together with its guideline and logo image. The
 * flow matches the other view holders: inflate builds activity_splash with attach false, adds the
 * root to the parent if asked, then hands it to bind. bind either returns a fully filled holder or
 * throws, naming the first ID it could not find.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.albeza.flete.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineActivitySplash;

  @NonNull
  public final ImageView splashlogoActivitySplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineActivitySplash, @NonNull ImageView splashlogoActivitySplash) {
    this.rootView = rootView;
    this.guidelineActivitySplash = guidelineActivitySplash;
    this.splashlogoActivitySplash = splashlogoActivitySplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself comes back for bind; attaching is done separately
    // by addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The guideline is looked up first, so if both views are missing the error names
      // guideline_activity_splash.
      id = R.id.guideline_activity_splash;
      Guideline guidelineActivitySplash = ViewBindings.findChildViewById(rootView, id);
      if (guidelineActivitySplash == null) {
        break missingId;
      }

      id = R.id.splashlogo_activity_splash;
      ImageView splashlogoActivitySplash = ViewBindings.findChildViewById(rootView, id);
      if (splashlogoActivitySplash == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, guidelineActivitySplash,
          splashlogoActivitySplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
