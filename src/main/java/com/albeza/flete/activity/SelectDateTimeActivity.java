/*
 * Lets the user pick a date and time for a request that arrives through a sticky bus event, then
 * sends the new schedule to the server. The shared calendar field holds the choice: the date and
 * time dialogs write into it, the labels show it in the device time zone, and Continue checks it.
 * In edit or reschedule mode the calendar starts at the request's time, the date is locked, and an
 * unchanged choice closes the screen without a network call. A successful update re-posts the
 * request as a sticky event and finishes.
 */
package com.albeza.flete.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.albeza.flete.R;
import com.albeza.flete.eventbus.EventRequestSelected;
import com.albeza.flete.eventbus.GlobalBus;
import com.albeza.flete.models.Request;
import com.albeza.flete.models.SuccessResponse;
import com.albeza.flete.utils.datetimeutils.DateTimeUtils;
import com.albeza.flete.web.FleteNetworkHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectDateTimeActivity extends BaseActivity {

    private TextView tvDate;
    private TextView tvTime;
    DatePickerDialog datePickerDialog;
    TimePickerDialog timePickerDialog;
    Calendar calendar = Calendar.getInstance();
    Button btnContinue;
    Request selectedRequest;
    private boolean isEditSchedule;

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSelected(EventRequestSelected event) {
        selectedRequest = event.getRequest();

        if (selectedRequest.isInstantRequest()) {
            btnContinue.setText(R.string.schedule_the_move);
        }

        if (isEditSchedule || (getIntent().getBooleanExtra(getString(R.string.reschedule), false))) {
            // Edit and reschedule start from the request's time, shown in the device zone, and
            // the date cannot be changed.
            calendar.setTime(selectedRequest.getServerTimeToLocalTime().getTime());
            tvDate.setText(selectedRequest.getDate());
            tvDate.setEnabled(false);
            tvTime.setText(selectedRequest.getTime());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date_time);
        setupActionBar(R.string.schedule_the_move);

        tvDate = findViewById(R.id.tvDate);
        tvTime = findViewById(R.id.tvTime);
        btnContinue = findViewById(R.id.btnContinue);
        isEditSchedule = getIntent().getBooleanExtra(getString(R.string.edit_schedule), false);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tvDate.setOnClickListener(view -> {
            // The dialog opens on the calendar's date. Choosing a day changes only the year, month
            // and day, and keeps the hour, minute and seconds already set.
            datePickerDialog = new DatePickerDialog(SelectDateTimeActivity.this, R.style.MyCalendarView, (datePicker, year, month, dayOfMonth) -> {
                calendar.set(year, month, dayOfMonth);
                // The utility's zone is switched to the device zone only for this one format call,
                // then set back to UTC, so it is left on UTC afterwards.
                DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());
                tvDate.setText(DateTimeUtils.formatWithPattern(calendar.getTime(), "dd/MM/yyyy"));
                DateTimeUtils.setTimeZone("UTC");
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

            // Days before today are blocked, but today is still allowed, so a time already past on
            // today is caught by the Continue check.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());

            datePickerDialog.show();
        });

        tvTime.setOnClickListener(view -> {
            // Only the hour and minute change here; the date and seconds in calendar stay as they
            // were.
            timePickerDialog = new TimePickerDialog(SelectDateTimeActivity.this, R.style.TimeControlColor, (timePicker, hour, minute) -> {
                calendar.setTime(calendar.getTime());

                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);

                DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());
                tvTime.setText(DateTimeUtils.formatWithPattern(calendar.getTime(), "HH:mm"));
                DateTimeUtils.setTimeZone("UTC");

            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
            timePickerDialog.setTitle(R.string.choose_time_for_work);
            // Overrides the hour and minute passed above, so the dialog always opens at the
            // current clock time, not at the calendar's or the request's time.
            timePickerDialog.updateTime(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE));
            timePickerDialog.show();
        });

        btnContinue.setOnClickListener(view -> {
            // The labels are checked instead of calendar, because calendar always holds some time;
            // an empty label means that part was never picked.
            if (TextUtils.isEmpty(tvDate.getText().toString().trim())) {
                Toast.makeText(SelectDateTimeActivity.this, R.string.please_choose_date_for_your_work, Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
                Toast.makeText(SelectDateTimeActivity.this, R.string.please_choose_time_for_your_work, Toast.LENGTH_SHORT).show();
            } else {
                Date scheduleDate = calendar.getTime();
                TimeZone timeZone = TimeZone.getDefault();
                // Date values are instants, so the zone given to getInstance does not change what
                // gets compared.
                Date currentDate = Calendar.getInstance(timeZone).getTime();

                // When editing a schedule without changing date and time, just close
                if (isEditSchedule || (getIntent().getBooleanExtra(getString(R.string.reschedule), false))) {
                    // The request's date and time in the device zone, as the labels show them.
                    if (tvDate.getText().toString().equals(selectedRequest.getDate())) {
                        if (tvTime.getText().toString().equals(selectedRequest.getTime())) {
                            finish();
                            return;
                        }
                    }
                }

                // Must be strictly later than now. calendar also keeps the seconds it started with
                // (the request's when editing, else from when this screen was created).
                if (scheduleDate.getTime() <= currentDate.getTime()) {
                    Toast.makeText(SelectDateTimeActivity.this, getString(R.string.please_select_valid_time), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The request is changed in place before the call, and this same object is
                // re-posted on success.
                selectedRequest.setDateTime(calendar);
                FleteNetworkHelper.getInstance(SelectDateTimeActivity.this).updateRequestChangeDate(new ParsedRequestListener<SuccessResponse>() {
                    @Override
                    public void onResponse(SuccessResponse response) {
                        // A response whose status is false leaves the screen open and shows no
                        // message.
                        if (response.isStatus()) {
                            GlobalBus.getBus().postSticky(new EventRequestSelected(selectedRequest));
                            finish();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // The concatenation makes a String even when getMessage() returns null, in
                        // which case the toast shows "null".
                        Toast.makeText(SelectDateTimeActivity.this, "" + anError.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }
}
