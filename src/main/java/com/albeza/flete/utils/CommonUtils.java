package com.albeza.flete.utils;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import io.github.rupinderjeet.kprogresshud.KProgressHUD;

import java.util.Locale;

public class CommonUtils {

    /**
     * Channel of the duty service's foreground notification; DutyService creates it.
     */
    private static final String DUTY_CHANNEL_ID = "instant_job";

    /**
     * A spinning, non-cancellable progress HUD; the caller shows it.
     */
    public static KProgressHUD getProgressDialog(Context context) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(context.getString(R.string.please_wait))
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    /**
     * Manufacturer and model, e.g. "Google Pixel 7" (the model alone when it already starts with
     * the manufacturer).
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase(Locale.ROOT).startsWith(manufacturer.toLowerCase(Locale.ROOT))) {
            return model;
        }
        return manufacturer + " " + model;
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The file path behind a uri: the path itself for file (or scheme-less) uris, the media
     * store's data column for content uris when it has one.
     */
    public static String getRealPathFromUri(Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = AppController.getInstance().getContentResolver()
                    .query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        return path;
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        return uri.getPath();
    }

    /**
     * File extension without the dot ("jpg", "pdf"), from the content type of a content uri or
     * from the path otherwise.
     */
    public static String getExtension(Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String type = AppController.getInstance().getContentResolver().getType(uri);
            return MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        }
        String path = uri.getPath() != null ? uri.getPath() : uri.toString();
        int dot = path.lastIndexOf('.');
        return dot >= 0 ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    /**
     * Remembers whether location updates are being requested.
     */
    public static void setRequestingLocationUpdates(Context context, boolean requesting) {
        Preferences.getGlobalInstance().put(context, "requesting_location_updates", requesting ? 1 : 0);
    }

    /**
     * The ongoing notification that keeps the duty service in the foreground.
     */
    public static Notification getNotification() {
        Context context = AppController.getInstance();
        return new NotificationCompat.Builder(context, DUTY_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.on_duty))
                .setOngoing(true)
                .build();
    }

    /**
     * A map marker drawn from a layout whose tvMarkerTitle shows text (the stop number).
     */
    public static BitmapDescriptor getMarkerIconFromLayout(String text, int layoutId, Context context) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        TextView title = view.findViewById(R.id.tvMarkerTitle);
        if (title != null) {
            title.setText(text);
        }
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * The first page of a PDF as a bitmap on white, or null when the file can't be rendered.
     */
    public static Bitmap generatePdfThumbnail(Context context, Uri pdfUri) {
        try (ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(pdfUri, "r");
             PdfRenderer renderer = new PdfRenderer(fd);
             PdfRenderer.Page page = renderer.openPage(0)) {
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Lets through only numbers with at most maxDigits digits before the decimal point and
     * decimalDigits after it.
     */
    public static class DecimalDigitsInputFilter implements InputFilter {

        private final int maxDigits;
        private final int decimalDigits;

        public DecimalDigitsInputFilter(int maxDigits, int decimalDigits) {
            this.maxDigits = maxDigits;
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            String pattern = "\\d{0," + maxDigits + "}(\\.\\d{0," + decimalDigits + "})?";
            return result.matches(pattern) ? null : "";
        }
    }
}
