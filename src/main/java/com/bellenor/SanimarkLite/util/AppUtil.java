/*
 * Static helpers shared across screens: a private preferences file with Gson-based object storage,
 * a connectivity check that can warn with a dialog, bitmap helpers, text and date formatting, and
 * a string-array lookup. The save and load methods share one preferences file, so an object is
 * read back with the same key it was stored under.
 */
package com.bellenor.SanimarkLite.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellenor.SanimarkLite.R;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtil {

    /**
     * Both getAppPreferences and the object store open the file by this name, so changing it
     * leaves earlier saved values unreachable.
     */
    private static final String PREFERENCES_NAME = "SanimarkLitePreferences";

    public static SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A connecting network counts as available. The dialog appears only when there is no network
     * and showDialog is true, and the result is returned either way.
     */
    public static boolean isNetworkConnectionAvailable(final Context ctx, boolean showDialog) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (!isConnected && showDialog) {
            showSimpleDialog(ctx, ctx.getString(R.string.internet_not_available), "Please connect to internet");
        }
        return isConnected;
    }

    public static void showSimpleDialog(Context context, String title, String message) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return; // a reply that lands after its screen has closed has no window to show on
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Null or blank input returns null before any decoding. Malformed Base64 makes Base64.decode
     * throw IllegalArgumentException, and bytes that are not an image make decodeByteArray return
     * null.
     */
    public static Bitmap getBitmapFromBase64(String base64) {
        if (base64 == null || base64.trim().isEmpty()) {
            return null;
        }
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getBitmapFromImageView(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        // Returns null for a missing drawable or any non-bitmap drawable, since both fail the
        // instanceof test.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    public static void showFullImageInDialog(Bitmap bitmap, Context context) {
        Dialog dialog = new Dialog(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(bitmap);
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }

    public static String getStringWithRemovingMultipleSpaces(String text) {
        // Trims, then collapses each run of whitespace, including tabs and newlines, into one
        // space, so "  a \t\n b " becomes "a b". Null text throws NullPointerException.
        return text.trim().replaceAll("\\s+", " ");
    }

    public static String getCurrentDateAsDateFormat(Calendar calendar, String format) {
        // Locale.ENGLISH keeps month and day names in English whatever the device language is.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(calendar.getTime());
    }

    public static String getCurrentDateAsDateFormat(String millis, String format) {
        // The text must be epoch milliseconds. It is trimmed first, non-numeric text throws
        // NumberFormatException, and formatting uses the device's default time zone.
        return new SimpleDateFormat(format, Locale.ENGLISH).format(new Date(Long.parseLong(millis.trim())));
    }

    public static void saveObjectToSharedPreference(Context context, String key, Object object) {
        // A plain new Gson() ignores @Expose and writes every non-transient field. apply saves in
        // the background without blocking the caller.
        getAppPreferences(context).edit().putString(key, new Gson().toJson(object)).apply();
    }

    public static <T> T getSavedObjectFromPreference(Context context, String key, Class<T> classType) {
        String json = getAppPreferences(context).getString(key, null);
        // A missing key gives null, and JSON keys with no matching field in classType are skipped.
        return json == null ? null : new Gson().fromJson(json, classType);
    }

    public static int getIndexOfUOM(String uom, Context context) {
        int index = Arrays.asList(context.getResources().getStringArray(R.array.vas_product_unit_of_measurement)).indexOf(uom);
        // indexOf gives -1 for a value that is not in the array, and that is mapped to 0, the
        // first entry.
        return index < 0 ? 0 : index;
    }
}
