/*
 * Checks app-wide helpers under Robolectric, each test standing alone and building its own
 * activity where one is needed. It covers the Cons cipher and HMAC, the preference defaults and
 * what clear resets, and the image helpers' sample sizing, encoding, square saving and rotation.
 * It also covers which permissions PairActivity requests and whether CustomCameraFragment's
 * request bodies decrypt with the test key.
 */
package com.braleno.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.braleno.Portal;
import com.braleno.activity.PairActivity;
import com.braleno.constant.PreferencesManager;
import com.braleno.customcamera.CustomCameraFragment;
import com.braleno.customcamera.CustomImageUtility;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void consEncryptsWithTheAppKeyAndHmacs() throws Exception {
        // A fixed expected value pins encryption as deterministic: the same text and key always
        // give the same output.
        assertEquals("aLIEk4MPntFWeELjgV2EZw==", Cons.encryptMsg("{\"a\":1}", Portal.KEY));
        String text = "{\"Mobile\":\"9876543210\",\"OTP\":\"1234\"}";
        assertEquals(text, Cons.decryptMsg(Cons.encryptMsg(text, Portal.KEY), Portal.KEY));
        // Empty text encrypts to empty text. The HMAC expected next ends in a newline, so the
        // Base64 result keeps a trailing line break.
        assertEquals("", Cons.encryptMsg("", Portal.KEY));
        // RFC 4231, test case 2
        assertEquals("W9zBRr9gdU5qBCQmCJV1x1oAPwidJzmDnexYuWTsOEM=\n",
                Cons.calculateHmac("what do ya want for nothing?", "Jefe"));
    }

    @Test
    public void preferencesDefaultsAndClear() {
        PreferencesManager prefs = PreferencesManager.getInstance(app);
        // Cleared first so values left by other tests do not leak in; the defaults are "0" for the
        // company id and "" for the rest.
        prefs.clear();
        assertEquals("0", prefs.getCompId());
        assertEquals("", prefs.getPairCode());
        assertEquals("", prefs.getCompLogo());
        assertEquals("", prefs.getProfileImage());
        assertEquals("", prefs.getAndroidId());
        prefs.setCompId("7");
        prefs.setPairCode("BRL-1001");
        // Clear returns values that were set to those same defaults.
        prefs.clear();
        assertEquals("0", prefs.getCompId());
        assertEquals("", prefs.getPairCode());
    }

    /**
     * Only the out dimensions are filled, as if the bounds had already been decoded.
     */
    private static BitmapFactory.Options size(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return options;
    }

    @Test
    public void sampleSizeRoundsUp() {
        // Ratios of 3, 5 and 9 give 4, 8 and 16, so the result rises to a power of two above the
        // ratio rather than down to one below it.
        assertEquals(4, CustomImageUtility.calculateInSampleSize(size(300, 300), 100, 100));
        assertEquals(8, CustomImageUtility.calculateInSampleSize(size(500, 500), 100, 100));
        assertEquals(16, CustomImageUtility.calculateInSampleSize(size(900, 900), 100, 100));
        assertEquals(4, CustomImageUtility.calculateInSampleSize(size(4000, 3000), 1080, 1920));
    }

    @Test
    public void picturesRoundTripCropAndRotate() {
        Bitmap wide = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // A round trip through the string form keeps the 40 by 20 size.
        byte[] bytes = CustomImageUtility.convertBitmapStringToByteArray(CustomImageUtility.convertBitmapToString(wide));
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        assertEquals(40, decoded.getWidth());
        assertEquals(20, decoded.getHeight());

        // The 40 by 20 picture comes back 20 by 20, a square cut to the shorter side.
        Bitmap saved = BitmapFactory.decodeFile(CustomImageUtility.savePicture(app, wide).getPath());
        assertEquals(20, saved.getWidth());
        assertEquals(20, saved.getHeight());
        // When the picture cannot be written (folders hold the next names), no Uri is handed on.
        long now = System.currentTimeMillis();
        // Saved names are stamped to the second, so directories at the names for the next five
        // seconds block the write and savePicture returns null.
        for (int second = 0; second < 5; second++) {
            File taken = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    new SimpleDateFormat("'IMG_'yyyyMMdd_HHmmss'.jpg'").format(new Date(now + 1000L * second)));
            taken.delete();
            taken.mkdirs();
        }
        assertNull(CustomImageUtility.savePicture(app, Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG bytes are built because rotatePicture takes encoded data, not a Bitmap.
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Bitmap turned = CustomImageUtility.rotatePicture(app, 90, jpeg.toByteArray());
        // Scaled to the display's width, then turned upright: twice as tall as wide.
        assertEquals(2 * turned.getWidth(), turned.getHeight());
    }

    @Test
    public void cameraPermissionsAskedOnlyWhenMissing() {
        // Nothing is granted yet, so both permissions are requested, camera first.
        PairActivity activity = Robolectric.buildActivity(PairActivity.class).setup().get();
        activity.hasCameraStoragePermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        PairActivity granted = Robolectric.buildActivity(PairActivity.class).setup().get();
        // Granting at the application level before the check means no request is recorded.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        granted.hasCameraStoragePermission();
        assertNull(shadowOf(granted).getLastRequestedPermission());
    }

    @Test
    public void fragmentBodiesDecryptBack() throws Exception {
        PairActivity activity = Robolectric.buildActivity(PairActivity.class).setup().get();
        CustomCameraFragment fragment = new CustomCameraFragment();
        // commitNow attaches the fragment at once, before encryptBody is called.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, CustomCameraFragment.TAG).commitNow();
        JsonObject json = new JsonObject();
        json.addProperty("Mobile", "9876543210");
        // The "body" property holds the encrypted JSON, which decrypts with the test key to the
        // exact json.toString().
        String body = fragment.encryptBody(json).get("body").getAsString();
        assertEquals(json.toString(), Cons.decryptMsg(body, Portal.KEY));
    }
}
