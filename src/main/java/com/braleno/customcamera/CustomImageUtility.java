/*
 * Static helpers for captured images: Base64 conversion, downsampled decoding, rotation and saving
 * to external storage. rotatePicture passes raw bytes to decodeSampledBitmapFromByte, which sizes
 * the decode to the device display through calculateInSampleSize and computeInitialSampleSize, and
 * then rotates the result. storeImage and savePicture each compress a Bitmap into a timestamped
 * file, broadcast a media-scan intent for it and return its file Uri, or null when saving fails.
 * The class keeps no state, and each method works only on its arguments and the Context passed in.
 */
package com.braleno.customcamera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomImageUtility {

    //Convert Bitmap to base64 String
    public static String convertBitmapToString(Bitmap bitmapImage) {
        // JPEG at quality 80 is lossy, so decoding the string later gives a close copy, not the
        // same pixels. Base64.DEFAULT also breaks the encoded text into lines.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmapImage.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
    }

    //Convert Bitmap string to byte array
    public static byte[] convertBitmapStringToByteArray(String bitmapString) {
        // Base64.DEFAULT matches the flag used for encoding and skips the line breaks that
        // encoding inserts.
        return Base64.decode(bitmapString, Base64.DEFAULT);
    }

    /**
     * Decodes the bytes near display resolution, then returns a copy turned clockwise by rotation
     * degrees. With 0, the decoded bitmap comes back as is. The intermediate bitmap is recycled,
     * so only the returned one may be used.
     */
    public static Bitmap rotatePicture(Context context, int rotation, byte[] data) {
        Bitmap bitmap = decodeSampledBitmapFromByte(context, data);
        if (rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);

            Bitmap oldBitmap = bitmap;

            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);

            oldBitmap.recycle();
        }

        return bitmap;
    }

    /**
     * Saves the bitmap as PNG in the file chosen by getOutputMediaFile. Returns null when that
     * file can't be made, when compress reports failure or when the stream throws.
     */
    public static Uri storeImage(Context context, Bitmap bitmap) {
        File pictureFile = getOutputMediaFile(context);
        if (pictureFile == null) {
            Log.d(CustomCameraFragment.TAG, "Error creating media file, check storage permissions: ");
            return null;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // PNG is lossless, so quality 90 has no effect on the output.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            if (!written) {
                return null;
            }
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(pictureFile);
            mediaScanIntent.setData(contentUri);
            context.sendBroadcast(mediaScanIntent);
            if (contentUri == null) {
                Log.e("CAMERAURI11", "null");
            } else {
                Log.e("CAMERAURI11", "= " + contentUri.getPath());
            }
            return contentUri;
        } catch (FileNotFoundException e) {
            Log.d(CustomCameraFragment.TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(CustomCameraFragment.TAG, "Error accessing file: " + e.getMessage());
        }
        return null;
    }

    /**
     * Builds a path under external storage at Android/data/<package>/Files, creating the directory
     * first. Returns null only when the directory is missing and mkdirs fails.
     */
    private static File getOutputMediaFile(Context context) {
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/Android/data/"
                + context.getPackageName()
                + "/Files");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date());
        // Names are precise only to the minute, so two saves in the same minute get the same path,
        // and the second FileOutputStream overwrites the first file.
        String mImageName = "MI_" + timeStamp + ".png";
        return new File(mediaStorageDir.getPath() + File.separator + mImageName);
    }
    /**
     * Center-crops the bitmap to a square on its shorter edge, writes it as a JPEG in the app's
     * external Pictures directory and returns the file Uri, or null on failure. The crop recycles
     * the input bitmap, so callers must not reuse it.
     */
    public static Uri savePicture(Context context, Bitmap bitmap) {
        try {
            Uri uri;
            Log.e("WIDTH", "= " + bitmap.getWidth());

            int dimen;
            // A 1080x1920 bitmap gives dimen 1080, so the crop keeps its central 1080x1080 square.
            if(bitmap.getHeight() > bitmap.getWidth()){
                dimen = bitmap.getWidth();
            }else{
                dimen = bitmap.getHeight();
            }
            Bitmap bMapScaled = ThumbnailUtils.extractThumbnail(bitmap, dimen, dimen,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);


            // getExternalFilesDir can return null when shared storage is unavailable. The
            // resulting exception reaches the outer catch, and the method returns null.
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            if (!file.exists()) {

                // These checks run only when the directory is missing, and failing either one ends
                // the save with null.
                if (!file.canWrite()) {
                    Log.e("File", "return");
                    return null;
                }

                if (!file.mkdirs()) {
                    Log.e("File", "return");
                    return null;
                }
            }
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String mImageName = "IMG_" + timeStamp + ".jpg";
            file = new File(file.getPath() + File.separator + mImageName);
            try {
                FileOutputStream fOut;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The JPEG is built in memory before the file is opened, and the finally block
                // closes the stream even if the write throws.
                bMapScaled.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                fOut = new FileOutputStream(file);
                try {
                    fOut.write(byteArray);
                } finally {
                    fOut.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            uri = Uri.fromFile(file);
            mediaScanIntent.setData(uri);
            context.sendBroadcast(mediaScanIntent);
            if (uri == null) {
                Log.e("CAMERAURI11", "null");
            } else {
                Log.e("CAMERAURI11", "= " + uri.getPath());
            }
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decodes in two passes: first only the dimensions, then pixels subsampled and rescaled so the
     * width lands on reqWidthInPixels, with height following the image's aspect ratio.
     */
    public static Bitmap decodeSampledBitmapFromPath(String path, int reqWidthInPixels, int reqHeightInPixels)  {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inMutable = true;

        // With inJustDecodeBounds set, BitmapFactory fills only outWidth and outHeight and returns
        // null, so inBitmap receives null.
        options.inBitmap = BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = CustomImageUtility.calculateInSampleSize(options, reqWidthInPixels, reqHeightInPixels);

        options.inScaled = true;
        // The decode scales by inTargetDensity / inDensity. For width 4000, reqWidthInPixels 1080
        // and inSampleSize 4, subsampling gives 1000, and 4320 / 4000 = 1.08 brings it to 1080.
        options.inDensity = options.outWidth;
        // Decode bitmap with inSampleSize set
        options.inTargetDensity = reqWidthInPixels * options.inSampleSize;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Uses the same two-pass decode as decodeSampledBitmapFromPath, with the default display's
     * width and height as the requested size.
     */
    public static Bitmap decodeSampledBitmapFromByte(Context context, byte[] byteArrayImage) {

        WindowManager w = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Display d = w.getDefaultDisplay();
        int width = 0;
        int height = 0;
        // Display.getSize exists from API 13; older devices use the deprecated getWidth and
        // getHeight.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            //newer than honeycomb MR1
            Point size = new Point();
            d.getSize(size);
            width = size.x;
            height = size.y;
        } else {
            width = d.getWidth();
            height = d.getHeight();
        }

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inMutable = true;

        options.inBitmap = BitmapFactory.decodeByteArray(byteArrayImage, 0, byteArrayImage.length, options);

        // Calculate inSampleSize
        options.inSampleSize = CustomImageUtility.calculateInSampleSize(options, width, height);

        options.inScaled = true;
        // A 4000x3000 image on a 1080x1920 display gets inSampleSize 4, decodes to 1000x750 and is
        // scaled by 1.08 to 1080x810.
        options.inDensity = options.outWidth;
        // Decode bitmap with inSampleSize set
        options.inTargetDensity = width * options.inSampleSize;
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        options.inInputShareable = true;

        return BitmapFactory.decodeByteArray(byteArrayImage, 0, byteArrayImage.length, options);
    }

    /**
     * Rounds the estimate up. Up to 8 it goes to the next power of two (3 becomes 4, 5 becomes 8);
     * beyond 8 it goes to the next multiple of 8 (9 becomes 16, 17 becomes 24).
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int initialSize = computeInitialSampleSize(options, reqWidth, reqHeight);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * lowerBound keeps the pixel count within the product of the requested width and height, and
     * upperBound keeps each side at or above the smaller of the two.
     * For example, a 4000x3000 image against 1080x1920 gives lowerBound
     * ceil(sqrt(12,000,000/2,073,600)) = 3 and upperBound min(floor(3000/1080), floor(4000/1080))
     * = 2. So 3 is returned, and calculateInSampleSize makes it 4.
     */
    private static int computeInitialSampleSize(BitmapFactory.Options options,
                                                int reqWidth, int reqHeight) {
        double h = options.outHeight;
        double w = options.outWidth;
        long maxNumOfPixels = reqWidth * reqHeight;
        int minSideLength = Math.min(reqWidth, reqHeight);
        // A negative pixel product sets lowerBound to 1 and a negative shorter side sets
        // upperBound to 128, switching that bound off.
        int lowerBound = (maxNumOfPixels < 0) ? 1 :
                (int) Math.ceil(Math.sqrt(h * w / maxNumOfPixels));
        int upperBound = (minSideLength < 0) ? 128 :
                (int) Math.min(Math.floor(h / minSideLength),
                        Math.floor(w / minSideLength));
        if (upperBound < lowerBound) {
            // return the larger one when there is no overlapping zone.
            return lowerBound;
        }
        // When upperBound is not below lowerBound, upperBound is returned unless minSideLength is
        // negative. For example, 2000x2000 against 1000x1000 gives 2 for both bounds and returns
        // 2.
        if ((maxNumOfPixels < 0) && (minSideLength < 0)) {
            return 1;
        } else if (minSideLength < 0) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }


}
