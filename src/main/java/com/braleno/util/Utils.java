/*
 * Static helpers for activities. They hide the soft keyboard, show a one-button alert that runs a
 * callback, read device identity values from Build and Settings.Secure, and draw a round initial
 * avatar into an ImageView. None of them keeps state between calls.
 */
package com.braleno.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.braleno.R;

public class Utils {

    /**
     * Callback with no arguments and no result, passed to createSimpleDialog and run when its
     * button is tapped.
     */
    public interface Method {
        void execute();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the focused view's window token, so with nothing focused
        // the call does nothing.
        if (focus != null && imm != null)
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * A dialog with one button, which runs the method and closes the dialog.
     */
    public static void createSimpleDialog(Context context, String title, String message, String button, final Method method) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> method.execute())
                .show();
    }

    /**
     * The maker and model, e.g. "Google Pixel 8"; the model alone when it already names the maker.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The comparison ignores case. For example, manufacturer "Google" with model "Pixel 8"
        // gives "Google Pixel 8", while model "google Pixel" is returned alone.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase()))
            return model;
        return manufacturer + " " + model;
    }

    public static String getDeviceOSVersion() {
        return Build.VERSION.RELEASE;
    }

    @SuppressWarnings("deprecation")
    public static String getSerialNo() {
        return Build.SERIAL;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Shows the name's first letter, in white on a circle of the primary colour.
     */
    public static void setNameDrawable(String name, ImageView imageView) {
        // Trimming first means "  asha" gives "A", and a null or blank name gives "?".
        String initial = name == null || name.trim().isEmpty() ? "?" : name.trim().substring(0, 1).toUpperCase();
        // The bitmap is a fixed 96-pixel square, whatever the ImageView's size.
        int size = 96;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(imageView.getContext(), R.color.colorPrimary));
        // A radius of half the size makes the circle touch all four edges of the square.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Ascent is negative, so this moves the baseline down to centre the glyph. For example,
        // with ascent -45 and descent 12 the y position is 48 + 16.5 = 64.5.
        canvas.drawText(initial, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        imageView.setImageBitmap(bitmap);
        // The initial doubles as the accessibility description.
        imageView.setContentDescription(initial);
    }
}
