/*
 * Concrete binding for raw_packages that copies the package name from a Packages object into
 * tvPackageName. mapBindings gathers six views into an array by index, and the constructor passes
 * them to the abstract parent. mDirtyFlags records what changed: 0x1 for a new Packages value and
 * 0x2 for a full invalidation. executeBindings, run after requestRebind, reads and clears the
 * flags under the lock and updates the text when either bit is set.
 */
package com.albeza.flete.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.albeza.flete.R;
import com.albeza.flete.models.Packages;
import com.google.android.flexbox.FlexboxLayout;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public class RawPackagesBindingImpl extends RawPackagesBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the bindings array. The root at 0 and tvPackageName at 1 are not
   * listed because they are located through their binding tags instead.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.packageDetails, 2);
    sViewsWithIds.put(R.id.ivTopRight, 3);
    sViewsWithIds.put(R.id.quantityPicker, 4);
    sViewsWithIds.put(R.id.tvPackageSize, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mboundView0;

  public RawPackagesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size, matching indices 0 to 5 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RawPackagesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local observable fields, so onFieldChange never has anything to track and returns
    // false.
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (FlexboxLayout) bindings[2]
      , (NumberPicker) bindings[4]
      , (TextView) bindings[1]
      , (TextView) bindings[5]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The tags used to locate these views during mapBindings are cleared once mapping is done.
    this.mboundView0.setTag(null);
    this.tvPackageName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 is dropped. That is harmless because 0x2 alone
        // still passes the 0x3 mask and the text is refreshed.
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
    // Only id 4 is accepted, the same id setPackages reports through notifyPropertyChanged. Any
    // other id returns false, so the caller learns the variable does not belong to this layout.
    if (4 == variableId) {
      setPackages((Packages) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPackages(@Nullable Packages Packages) {
    this.mPackages = Packages;
    synchronized(this) {
      // OR keeps an already pending 0x2 bit instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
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
      // Copying and zeroing under the lock means changes arriving during this pass set fresh bits
      // and cause another rebind rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String packagesPackageName = null;
    Packages packages = mPackages;

    // Mask 0x3 covers both bits. For example, after setPackages alone the flags are 0x1, and 0x1 &
    // 0x3 = 1, so the name is re-read. A null Packages leaves packagesPackageName null, and null
    // is what gets passed to the text adapter.
    if ((dirtyFlags & 0x3L) != 0) {
                if (packages != null) {
                    // read packages.packageName
                    packagesPackageName = packages.getPackageName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvPackageName, packagesPackageName);
    }
  }
}
