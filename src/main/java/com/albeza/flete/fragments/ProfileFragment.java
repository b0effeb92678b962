/*
 * Shows the logged-in user's profile in a bound form and saves edits through updateProfile, then
 * posts a sticky EventUserChanged. The date of birth is picked in a dialog that rejects future
 * dates and anyone under 18, and it is kept in driverDob as dd/MM/yyyy for display and reformatted
 * to yyyy-MM-dd on save. Changing the photo runs a chain: camera permission, then media or storage
 * permission, then the crop screen. The cropped image is copied into a cache file on a background
 * task and uploaded, and the stored user gets the returned image URL.
 */
package com.albeza.flete.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.canhub.cropper.CropImageView;
import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.activity.ChangePasswordActivity;
import com.albeza.flete.databinding.FragmentProfileBinding;
import com.albeza.flete.eventbus.EventUserChanged;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.models.User;
import com.albeza.flete.utils.CommonUtils;
import com.albeza.flete.utils.Utils;
import com.albeza.flete.utils.datetimeutils.DateTimeUtils;
import com.albeza.flete.web.FleteNetworkHelper;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import pl.aprilapps.easyphotopicker.EasyImage;

public class ProfileFragment extends BaseFragment {

    /**
     * Request code that tells onRequestPermissionsResult the camera prompt has answered.
     */
    private static final int REQUEST_PERMISSION_CAMERA = 101;
    /**
     * Shared by the READ_MEDIA_IMAGES prompt on API 33+ and the WRITE_EXTERNAL_STORAGE prompt
     * below it, so both answers take the same path.
     */
    private static final int REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE = 102;

    private FragmentProfileBinding profileBinding;
    /**
     * Holds the last date picked in the dialog and supplies its initial year, month and day; it
     * starts at the current date.
     */
    private Calendar calendar;
    private String driverDob;
    private boolean isChooserDisplayed;
    private EasyImage easyImage;

    /**
     * registerForActivityResult must run before the fragment is created, which a field initializer
     * ensures. Failed or cancelled crops are ignored; a successful crop with a content URI is
     * copied to the cache with a dot plus the extension from CommonUtils.getExtension, for example
     * ".jpg".
     */
    private final ActivityResultLauncher<CropImageContractOptions> cropImage = registerForActivityResult(
            new CropImageContract(),
            new ActivityResultCallback<CropImageView.CropResult>() {
                @Override
                public void onActivityResult(CropImageView.CropResult result) {
                    if (result.isSuccessful()) {
                        Uri resultUri = result.getUriContent();
                        if (resultUri != null) {
                            new AddFileToCacheDirectory(resultUri, getContext(), "." + CommonUtils.getExtension(resultUri)).execute();
                        }
                    }
                }
            }
    );


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        profileBinding = FragmentProfileBinding.inflate(inflater, container, false);

        // The screen requires a logged-in user; with none, an AssertionError is thrown.
        User user = AppController.getLoggedInUser();
        profileBinding.setUser(user);
        if (user != null) {
            if (user.getDob() != null) {
                // driverDob stays null when the user has no date of birth, so the DOB field starts
                // blank.
                driverDob = DateTimeUtils.formatWithPattern(user.getDob(), "dd/MM/yyyy");
            }
        }
        else throw new AssertionError();


        View root = profileBinding.getRoot();

        profileBinding.tvDOB.setText(driverDob);
        calendar = Calendar.getInstance();
        checkIfItIsGoogleOrFacebook();
        profileBinding.btnChangePassword.setOnClickListener(view -> startActivity(new Intent(getActivity(), ChangePasswordActivity.class)));

        profileBinding.ivProfileImage.setOnClickListener(view -> checkCameraPermission());
        profileBinding.tvDOB.setOnClickListener(view -> selectDOB());
        profileBinding.dateInputLayout.setOnClickListener(view -> selectDOB());

        // The handler writes the form values into the same User object returned by AppController,
        // changing it in place before the upload; the Runnable runs at once on the click's thread.
        profileBinding.btnSave.setOnClickListener(view -> {

            new Runnable() {
                @Override
                public void run() {
                    user.setEmail(profileBinding.etEmail.getText().toString().trim());
                    user.setIdCode(profileBinding.etIdCode.getText().toString().trim());
                    user.setFullName(profileBinding.etFullName.getText().toString().trim());
                    user.setPhone(profileBinding.etMobile.getText().toString().trim());
                    user.setCountry(profileBinding.etCountry.getText().toString().trim());
                    user.setState(profileBinding.etState.getText().toString().trim());
                    user.setMunicipality(profileBinding.etMunicipality.getText().toString().trim());
                    user.setSector(profileBinding.etSector.getText().toString().trim());
                    user.setStreet(profileBinding.etStreet.getText().toString().trim());
                    user.setHome_building(profileBinding.etHomeBuilding.getText().toString().trim());
                    user.setPortal_zone(profileBinding.etPostal.getEditText().getText().toString());
                    // Reformats the display string with pattern yyyy-MM-dd and stores the result
                    // back in driverDob, so after a save the field no longer holds the dd/MM/yyyy
                    // form.
                    driverDob = DateTimeUtils.formatWithPattern(driverDob, "yyyy-MM-dd");
                    user.setDob(driverDob);
                    user.setApartment(profileBinding.etApartment.getText().toString().trim());
                }
            }.run();

            // On success, a sticky EventUserChanged carries the edited user to other listeners and
            // a toast confirms; on error nothing is shown.
            FleteNetworkHelper.getInstance(getActivity()).updateProfile(user, new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onResponse(SuccessResponse response) {
                    GlobalBus.getBus().postSticky(new EventUserChanged(user));
                    Toast.makeText(getActivity(), R.string.profile_updated_successfully, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(ANError anError) {

                }
            });
        });

        return root;
    }

    /**
     * The change-password button is shown only when the user has no auth provider; any non-null
     * provider hides it.
     */
    private void checkIfItIsGoogleOrFacebook() {
        String authProvider = AppController.getLoggedInUser().getAuth_provider();

        if (authProvider == null) {
            profileBinding.btnChangePassword.setVisibility(View.VISIBLE);
        } else {
            profileBinding.btnChangePassword.setVisibility(View.GONE);
        }
    }

    private void selectDOB() {
        Utils.hideKeyboard(getActivity());

        // DateTimeUtils is set to UTC; it switches to the device zone only while formatting a
        // chosen date, then goes back to UTC.
        DateTimeUtils.setTimeZone("UTC");

        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone(TimeZone.getDefault().getID()));
        c.set(Calendar.YEAR, 1940);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), (datePicker, year, month, dayOfMonth) -> {

            // Today at 00:00:00 is the cutoff; any pick at or after it is rejected below.
            Calendar currentCal = Calendar.getInstance();
            currentCal.set(Calendar.HOUR_OF_DAY, 0);
            currentCal.set(Calendar.MINUTE, 0);
            currentCal.set(Calendar.SECOND, 0);
            Date currentDate = currentCal.getTime();

            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            // DatePicker months are zero-based, as Calendar expects, and the midnight time set
            // just above is kept.
            calendar.set(year, month, dayOfMonth);

            Date selectedDOB = calendar.getTime();

            if (selectedDOB.getTime() >= currentDate.getTime()) {
                Toast.makeText(requireActivity(), R.string.please_select_valid_dob, Toast.LENGTH_SHORT).show();
                return;
            }

            // Age counted by year number alone; for example, a birth year 18 years before the
            // current one gives 18 even if the birthday has not yet come.
            double ageInYears = (Calendar.getInstance().get(Calendar.YEAR) - calendar.get(Calendar.YEAR));

            Calendar ageCal = Calendar.getInstance();
            // ageAccurate is this year's birthday and ageCal is now, so at exactly 18 by year, a
            // birthday later this year is rejected as underage.
            Calendar ageAccurate = Calendar.getInstance();
            ageAccurate.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            ageAccurate.set(Calendar.MONTH, month);
            ageAccurate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            if (ageInYears < 18) {
                Toast.makeText(requireActivity(), R.string.driver_should_be_adult, Toast.LENGTH_SHORT).show();
                return;
            } else if (ageInYears == 18) {
                if (ageAccurate.getTimeInMillis() > ageCal.getTimeInMillis()) {
                    Toast.makeText(requireActivity(), R.string.driver_should_be_adult, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Formats the accepted date in the device zone for display, then restores UTC for
            // other DateTimeUtils callers.
            DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());
            driverDob = DateTimeUtils.formatWithPattern(calendar.getTime(), "dd/MM/yyyy");
            profileBinding.tvDOB.setText(driverDob);
            DateTimeUtils.setTimeZone("UTC");
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The dialog limits picks to between 80 years ago and 18 years plus one day ago; the
        // checks inside the callback test the chosen date again.
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.add(Calendar.YEAR, -80);
        Calendar calendarMax = Calendar.getInstance();
        calendarMax.add(Calendar.YEAR, -18);
        calendarMax.add(Calendar.DATE, -1);

        datePickerDialog.getDatePicker().setMinDate(calendarMin.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(calendarMax.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Age in whole years: the year difference, less one when today's day-of-year is before the
     * birth day-of-year; for example, born on day 200 with today on day 150 gives one year less.
     */
    private String getAge(int year, int month, int day) {
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        dob.set(year, month, day);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }

        return Integer.toString(age);
    }

    ///Check Camera permission
    private void checkCameraPermission() {
        // Without camera permission the request goes out and the chain continues in
        // onRequestPermissionsResult; with it, the storage check runs next.
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            requestPermissions(permissions, REQUEST_PERMISSION_CAMERA);
        } else {
            checkExternalPermission();
        }
    }

    /**
     * Builds the crop screen options and launches it with no source URI; the result comes back
     * through cropImage.
     */
    private void showChooser() {

        CropImageOptions cropOptions = new CropImageOptions();
        cropOptions.scaleType = CropImageView.ScaleType.CENTER_INSIDE;
        cropOptions.cropShape = CropImageView.CropShape.RECTANGLE;
        cropOptions.showCropOverlay = true;
        cropOptions.backgroundColor = R.color.white;
        cropOptions.activityTitle = getString(R.string.crop_image_activity_title);
        cropOptions.activityMenuIconColor = R.color.colorPrimary;
        cropOptions.cropMenuCropButtonTitle = getString(R.string.crop_image_menu_crop);
        CropImageContractOptions options = new CropImageContractOptions(null, cropOptions);
        cropImage.launch(options);
    }

    private void checkExternalPermission() {
        // API 33+ checks READ_MEDIA_IMAGES and older versions check WRITE_EXTERNAL_STORAGE; either
        // one, once granted, opens the crop screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionChecker.checkSelfPermission(this.getContext(), Manifest.permission.READ_MEDIA_IMAGES) != PermissionChecker.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
                requestPermissions(permissions, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
            } else {
                showChooser();
            }

        } else {
            if (PermissionChecker.checkSelfPermission(this.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE);
            } else {
                showChooser();
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant moves the chain one step: camera leads to the storage check, and storage leads
        // to the crop screen. A denial or an empty result ends the chain without a message.
        switch (requestCode) {
            case REQUEST_PERMISSION_CAMERA: {
                boolean permissionGranted = grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    checkExternalPermission();
                }
                break;
            }
            case REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE: {
                boolean permissionGranted = grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED;
                if (permissionGranted) {
                    showChooser();
                }
                break;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Copies the cropped content into cacheDir/profile_image plus the extension, with a progress
     * dialog shown meanwhile, then uploads it. The name is fixed, so each new crop with the same
     * extension overwrites the last file.
     */
    private class AddFileToCacheDirectory extends AsyncTask<Void, Void, Void> {
        private FileOutputStream outputStream;
        private InputStream stream;
        private Uri srcUri;
        private String fileExt;
        private Context context;
        private KProgressHUD dialog;

        public AddFileToCacheDirectory(Uri srcUri, Context context, String fileExt) {
            this.srcUri = srcUri;
            this.context = context;
            this.fileExt = fileExt;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = CommonUtils.getProgressDialog(context);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                File cDir = new File(AppController.getInstance().getCacheDir().getPath());
                stream = context.getContentResolver().openInputStream(srcUri);
                outputStream = new FileOutputStream(cDir + "/" + "profile_image" + fileExt);

                // Read and write the stream...
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until read returns -1; the greater-than-zero test
                // also stops on a zero-length read.
                while ((length = stream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                // Close the streams
                outputStream.flush();
                outputStream.close();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            dialog.dismiss();
            // Rebuilds the same cache path as doInBackground to get a file URI for the upload.
            Uri uri = Uri.fromFile(new File(AppController.getInstance().getCacheDir().getPath() + "/" + "profile_image" + fileExt));

            // On success, the local file is shown in the image view, the URL returned by the
            // server is stored on the logged-in user, and a sticky EventUserChanged is posted. A
            // missing user throws AssertionError, and errors are ignored.
            FleteNetworkHelper.getInstance(getActivity()).updateProfilePicture(uri, new ParsedRequestListener<SuccessResponse>() {
                @Override
                public void onResponse(SuccessResponse response) {
                    profileBinding.ivProfileImage.setImageURI(uri);
                    User user = AppController.getLoggedInUser();
                    if (user != null)
                        user.setProfileImgUrl(response.getResponse());
                    else throw new AssertionError();
                    GlobalBus.getBus().postSticky(new EventUserChanged(user));
                    Toast.makeText(getActivity(), R.string.profile_photo_updated_successfully, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(ANError anError) {

                }
            });
        }


    }


}
