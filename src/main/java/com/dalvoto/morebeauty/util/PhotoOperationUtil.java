/*
 * Image helpers: compressBitmap decodes a file at reduced size and writes it back as a JPEG,
 * setWaterMarkBitmap pads a bitmap with bitmapAddWhiteEdge before three ImageAddWatermarkUtil
 * passes, and deletePicture removes a file or a directory tree. The methods share no state and can
 * be called in any order.
 */
package com.dalvoto.morebeauty.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class PhotoOperationUtil {

    /**
     * @param context   context
     * @param srcPath   source file name path
     * @param dirPath   new file name path
     * @param fileName  new file name
     * @return
     * @throws OutOfMemoryError
     */
    public static File compressBitmap(Context context, String srcPath, String dirPath, String fileName) throws OutOfMemoryError {
        Bitmap bitmap;
        File file;
        // Any Exception, including a NullPointerException when decodeFile cannot read srcPath,
        // makes the method return null; OutOfMemoryError is not an Exception and reaches the
        // caller.
        try {
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            newOpts.outHeight = 720;
            newOpts.outWidth = 1280;
            newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            // An inSampleSize above 1 makes the decoder subsample, so the bitmap is smaller in
            // each dimension than the source image.
            newOpts.inSampleSize = 3;
            bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The JPEG at quality 90 is encoded into memory first; the directory and file are
            // created only after encoding.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
            FileUtils.createOrExistsDir(dirPath);
            String strFileName;
            if (TextUtils.isEmpty(fileName)) {
                // Without a name, the current time in milliseconds becomes the file name, e.g.
                // 1234567890123.jpg.
                strFileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
            } else {
                strFileName = fileName;
            }
            // dirPath is joined to the name with no separator added, so it must end with one, e.g.
            // "/pics/" plus "a.jpg".
            file = new File(dirPath + strFileName);
            FileOutputStream fos;
            fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } finally {
                // Closing in finally releases the stream even if write or flush throws.
                fos.close();
            }
            if(!bitmap.isRecycled()){
                // Only the decoded copy is recycled; the caller gets the written File, not a
                // bitmap.
                bitmap.recycle();
            }
        } catch (Exception e) {
            return null;
        }
        return file;
    }

    /**
     * @param context      context
     * @param editBitmap   source Bitmap
     * @return
     */
    public static Bitmap setWaterMarkBitmap(Context context, Bitmap editBitmap) {
        // The bordered bitmap goes through three ImageAddWatermarkUtil calls that differ only in
        // their last argument (3, 12, 21); each call receives the previous call's result.
        editBitmap = bitmapAddWhiteEdge(editBitmap);
        editBitmap = ImageAddWatermarkUtil.drawTextToLeftBottom(context, editBitmap, "", 6, Color.rgb(232, 16, 16), 5, 3);
        editBitmap = ImageAddWatermarkUtil.drawTextToLeftBottom(context, editBitmap, "", 6, Color.rgb(232, 16, 16), 5, 12);
        editBitmap = ImageAddWatermarkUtil.drawTextToLeftBottom(context, editBitmap, "", 6, Color.rgb(232, 16, 16), 5, 21);
        return editBitmap;
    }

    /**
     * @param bitmap       source bitmap
     * @return
     */
    public static Bitmap bitmapAddWhiteEdge(Bitmap bitmap) {
        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        int addBorderWidth = 16;
        // The source is drawn at (16,16) on a canvas 32 px wider and 96 px taller, leaving 16 px
        // left, right and top and 80 px below, e.g. 100x100 becomes 132x196.
        height = height + addBorderWidth * 6;
        width = width + 2 * addBorderWidth;
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The canvas starts fully transparent, so the border areas have alpha 0 before the fill.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmap,addBorderWidth,addBorderWidth,paint);
        // DST_ATOP with an opaque white rectangle turns transparent pixels white and composites
        // the existing pixels over white, so the output is fully opaque with the image left in
        // place.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        canvas.drawRect(0,0,width,height,paint);
        return output;
    }

    /**
     * @param path source delete file
     */
    public static void deletePicture(String path){
        File file = new File(path);
        if (file.exists()){
            // Children are removed first, recursing into subdirectories, because File.delete fails
            // on a non-empty directory.
            File[] files = file.listFiles();
            // listFiles() returns null when the path is not a directory
            if (files != null) {
                for (File f: files) {
                    if (f.isFile()){
                        f.delete();
                    }else if (f.isDirectory()){
                        deletePicture(f.getPath());
                    }
                }
            }
            // Deletes the plain file itself, or the directory once it has been emptied.
            file.delete();
        }else {
            if (file.isFile()){
                return;
            }
        }

    }

}
