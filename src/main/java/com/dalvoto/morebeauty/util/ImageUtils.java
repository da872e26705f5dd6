/*
 * openCamera or openPhotoAlbum starts a system screen for a result. The activity's
 * onActivityResult must pass that result to this instance. The instance then either gives the file
 * path to the callback or starts the crop screen and waits for its result the same way. cameraFile
 * and cropFile carry the output file from the start call to its result, so the same instance must
 * receive it. path is static and shared by every instance.
 */
package com.dalvoto.morebeauty.util;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Takes a picture with the camera or picks one from the album, optionally crops it with the
 * system crop screen (the crop extras, e.g. aspectX/aspectY/outputX/outputY, come from the
 * caller), and hands the file path of the result to the CameraCallBack. Files are written to the
 * folder set with setPath (the app's cache folder). The activity must forward onActivityResult.
 */
public class ImageUtils {
    /**
     * These codes route onActivityResult, so they must not clash with other request codes used by
     * the same activity.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_ALBUM = 1002;
    private static final int REQUEST_CROP = 1003;
    private static String path;

    private final Activity activity;
    private final boolean isCrop;
    private final Intent cropExtras;
    private CameraCallBack cameraCallBack;
    private File cameraFile;
    private File cropFile;

    public static void setPath(String dirPath) {
        path = dirPath;
    }

    public ImageUtils(Activity activity, boolean isCrop, Intent cropExtras) {
        this.activity = activity;
        this.isCrop = isCrop;
        this.cropExtras = cropExtras;
    }

    public void setCameraCallBack(CameraCallBack cameraCallBack) {
        this.cameraCallBack = cameraCallBack;
    }

    public void openCamera() {
        FileUtils.createOrExistsDir(path);
        // The time-stamped name keeps successive photos from overwriting each other; the camera
        // writes the full image to this file rather than into the result intent.
        cameraFile = new File(path, "camera_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void openPhotoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed screen, including a cancelled crop, gives no callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (isCrop) {
                    crop(Uri.fromFile(cameraFile));
                } else {
                    result(cameraFile.getPath());
                }
                break;
            case REQUEST_ALBUM:
                // When the picker returns no Uri, nothing is reported.
                if (data == null || data.getData() == null) {
                    return;
                }
                if (isCrop) {
                    crop(data.getData());
                } else {
                    result(pathOf(data.getData()));
                }
                break;
            case REQUEST_CROP:
                // The crop screen writes to cropFile, so its result data is not read.
                result(cropFile.getPath());
                break;
            default:
                break;
        }
    }

    private void crop(Uri uri) {
        FileUtils.createOrExistsDir(path);
        cropFile = new File(path, "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        if (cropExtras != null && cropExtras.getExtras() != null) {
            // Caller extras are copied first, and the puts below override any matching keys, so
            // scale, return-data, output and format always keep these values.
            intent.putExtras(cropExtras.getExtras());
        }
        intent.putExtra("scale", true);
        // With return-data false, the crop screen writes the image to EXTRA_OUTPUT instead of
        // putting a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * A file Uri already holds the path; otherwise the media store's DATA column is read, and the
     * Uri's own path is used when the query returns no cursor or no row.
     */
    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            // Closing in finally releases the cursor on every return path.
            cursor.close();
        }
    }

    private void result(String imagePath) {
        // Without a callback, the result is dropped.
        if (cameraCallBack != null) {
            cameraCallBack.onCameraCallBack(imagePath);
        }
    }
}
