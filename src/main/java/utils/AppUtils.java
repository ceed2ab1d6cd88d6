/*
 * Small helpers for the current device time in milliseconds and for an alert dialog with a single
 * OK button.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class AppUtils {
    public static long getServerTime() {
        // Reads the device clock; no network call is made.
        return System.currentTimeMillis();
    }

    public static void showMessage(Activity activity, String message, boolean showTitle, String title,
            DialogInterface.OnClickListener onOk, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, onOk).setCancelable(cancelable);
        // When showTitle is false, the title argument is ignored.
        if (showTitle) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
