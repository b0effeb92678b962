/*
 * Declares the typed view fields of the fragment_add_vehicleinfo layout for data binding: a save
 * button, a divider, text fields for vehicle and owner details, vehicle image views with remove
 * icons and progress bars, several containers, a country code picker and two spinners. The class
 * is abstract and extends ViewDataBinding, so instances come from the data binding library keyed
 * by the layout id rather than from new. The inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_add_vehicleinfo.
 */
package com.albeza.flete.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.albeza.flete.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import fr.ganfra.materialspinner.MaterialSpinner;

public abstract class FragmentAddVehicleinfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveVehicleInfoAddvehicleinfofragment;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerAddvehicleinfofragment;

  @NonNull
  public final EditText edColorAddvehicleinfofragment;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edMarcaAddvehicleinfofragment;

  @NonNull
  public final EditText edModelNoAddvehicleinfofragment;

  @NonNull
  public final EditText edOwnerNameAddvehicleinfofragment;

  @NonNull
  public final EditText edOwnerPhoneNumber;

  /**
   * A TextInputLayout despite the ed prefix, so it has no text of its own; any inner field is
   * reached with getEditText().
   */
  @NonNull
  public final TextInputLayout edOwnerPhoneNumberLayaot;

  @NonNull
  public final EditText edPlateNoAddvehicleinfofragment;

  @NonNull
  public final EditText edSerialMotorAddvehicleinfofragment;

  @NonNull
  public final EditText edSerialNoAddvehicleinfofragment;

  @NonNull
  public final EditText edSurnameAddvehicleinfofragment;

  @NonNull
  public final ImageView imgTempoAddvehicleinfofragment;

  @NonNull
  public final ImageView imgVehicleThree;

  @NonNull
  public final ImageView imgVehicleTwo;

  @NonNull
  public final ImageView imgVehicleone;

  @NonNull
  public final ImageView ivRemoveImageThree;

  @NonNull
  public final ImageView ivRemoveImageTwo;

  @NonNull
  public final ImageView ivRemoveImageone;

  @NonNull
  public final LinearLayout lnrCarSelection;

  @NonNull
  public final LinearLayout lnrFullnameAddvehicleinfofragment;

  @NonNull
  public final LinearLayout lnrModelAddvehicleinfofragment;

  @NonNull
  public final LinearLayout lnrPhoneNumberActivityInfoUpdate;

  @NonNull
  public final LinearLayout lnrSerialNoAddvehicleinfofragment;

  @NonNull
  public final LinearLayout lnrYearAddvehicleinfofragment;

  @NonNull
  public final ProgressBar progressBarBox1;

  @NonNull
  public final ProgressBar progressBarBox2;

  @NonNull
  public final ProgressBar progressBarBox3;

  /**
   * Typed as the hbb20 CountryCodePicker rather than a platform widget, so its country and code
   * accessors come from that library.
   */
  @NonNull
  public final CountryCodePicker spnrCountryCodeActivityInfoUpdate;

  /**
   * Both spinner fields use the MaterialSpinner type from the fr.ganfra materialspinner library,
   * not the platform Spinner.
   */
  @NonNull
  public final MaterialSpinner spnrVehicleTypeAddvehicleinfofragment;

  @NonNull
  public final MaterialSpinner spnrYearAddvehicleinfofragment;

  @NonNull
  public final TextInputLayout txtinputemailAddvehicleinfofragment;

  @NonNull
  public final TextInputLayout txtinputidentityAddvehicleinfofragment;

  /**
   * Protected, so only a subclass can call it. _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding, and every other argument is stored in the matching final field.
   */
  protected FragmentAddVehicleinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveVehicleInfoAddvehicleinfofragment, View dividerAddvehicleinfofragment,
      EditText edColorAddvehicleinfofragment, EditText edEmail, EditText edMarcaAddvehicleinfofragment,
      EditText edModelNoAddvehicleinfofragment, EditText edOwnerNameAddvehicleinfofragment,
      EditText edOwnerPhoneNumber, TextInputLayout edOwnerPhoneNumberLayaot,
      EditText edPlateNoAddvehicleinfofragment, EditText edSerialMotorAddvehicleinfofragment,
      EditText edSerialNoAddvehicleinfofragment, EditText edSurnameAddvehicleinfofragment,
      ImageView imgTempoAddvehicleinfofragment, ImageView imgVehicleThree, ImageView imgVehicleTwo,
      ImageView imgVehicleone, ImageView ivRemoveImageThree, ImageView ivRemoveImageTwo,
      ImageView ivRemoveImageone, LinearLayout lnrCarSelection,
      LinearLayout lnrFullnameAddvehicleinfofragment, LinearLayout lnrModelAddvehicleinfofragment,
      LinearLayout lnrPhoneNumberActivityInfoUpdate, LinearLayout lnrSerialNoAddvehicleinfofragment,
      LinearLayout lnrYearAddvehicleinfofragment, ProgressBar progressBarBox1, ProgressBar progressBarBox2,
      ProgressBar progressBarBox3, CountryCodePicker spnrCountryCodeActivityInfoUpdate,
      MaterialSpinner spnrVehicleTypeAddvehicleinfofragment, MaterialSpinner spnrYearAddvehicleinfofragment,
      TextInputLayout txtinputemailAddvehicleinfofragment,
      TextInputLayout txtinputidentityAddvehicleinfofragment) {
    super(_bindingComponent, _root, _localFieldCount);
    // No null checks are made; the @NonNull on each field relies on the caller passing every view
    // the layout contains.
    this.btnSaveVehicleInfoAddvehicleinfofragment = btnSaveVehicleInfoAddvehicleinfofragment;
    this.dividerAddvehicleinfofragment = dividerAddvehicleinfofragment;
    this.edColorAddvehicleinfofragment = edColorAddvehicleinfofragment;
    this.edEmail = edEmail;
    this.edMarcaAddvehicleinfofragment = edMarcaAddvehicleinfofragment;
    this.edModelNoAddvehicleinfofragment = edModelNoAddvehicleinfofragment;
    this.edOwnerNameAddvehicleinfofragment = edOwnerNameAddvehicleinfofragment;
    this.edOwnerPhoneNumber = edOwnerPhoneNumber;
    this.edOwnerPhoneNumberLayaot = edOwnerPhoneNumberLayaot;
    this.edPlateNoAddvehicleinfofragment = edPlateNoAddvehicleinfofragment;
    this.edSerialMotorAddvehicleinfofragment = edSerialMotorAddvehicleinfofragment;
    this.edSerialNoAddvehicleinfofragment = edSerialNoAddvehicleinfofragment;
    this.edSurnameAddvehicleinfofragment = edSurnameAddvehicleinfofragment;
    this.imgTempoAddvehicleinfofragment = imgTempoAddvehicleinfofragment;
    this.imgVehicleThree = imgVehicleThree;
    this.imgVehicleTwo = imgVehicleTwo;
    this.imgVehicleone = imgVehicleone;
    this.ivRemoveImageThree = ivRemoveImageThree;
    this.ivRemoveImageTwo = ivRemoveImageTwo;
    this.ivRemoveImageone = ivRemoveImageone;
    this.lnrCarSelection = lnrCarSelection;
    this.lnrFullnameAddvehicleinfofragment = lnrFullnameAddvehicleinfofragment;
    this.lnrModelAddvehicleinfofragment = lnrModelAddvehicleinfofragment;
    this.lnrPhoneNumberActivityInfoUpdate = lnrPhoneNumberActivityInfoUpdate;
    this.lnrSerialNoAddvehicleinfofragment = lnrSerialNoAddvehicleinfofragment;
    this.lnrYearAddvehicleinfofragment = lnrYearAddvehicleinfofragment;
    this.progressBarBox1 = progressBarBox1;
    this.progressBarBox2 = progressBarBox2;
    this.progressBarBox3 = progressBarBox3;
    this.spnrCountryCodeActivityInfoUpdate = spnrCountryCodeActivityInfoUpdate;
    this.spnrVehicleTypeAddvehicleinfofragment = spnrVehicleTypeAddvehicleinfofragment;
    this.spnrYearAddvehicleinfofragment = spnrYearAddvehicleinfofragment;
    this.txtinputemailAddvehicleinfofragment = txtinputemailAddvehicleinfofragment;
    this.txtinputidentityAddvehicleinfofragment = txtinputidentityAddvehicleinfofragment;
  }

  @NonNull
  public static FragmentAddVehicleinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated form supplies whatever component was set through
    // DataBindingUtil.setDefaultComponent, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddVehicleinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles attachToRoot itself, unlike the view bindings that inflate detached
    // and add the view by hand; the layout id tells the library which binding to build.
    return ViewDataBinding.<FragmentAddVehicleinfoBinding>inflateInternal(inflater, R.layout.fragment_add_vehicleinfo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddVehicleinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with no parent, so the binding root is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddVehicleinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a fixed null parent and false attach, matching the three-argument form called with no
    // root.
    return ViewDataBinding.<FragmentAddVehicleinfoBinding>inflateInternal(inflater, R.layout.fragment_add_vehicleinfo, null, false, component);
  }

  @NonNull
  public static FragmentAddVehicleinfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddVehicleinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind(Object, View, int); the cast narrows the library's
    // general ViewDataBinding result to this type.
    return (FragmentAddVehicleinfoBinding)bind(component, view, R.layout.fragment_add_vehicleinfo);
  }
}
