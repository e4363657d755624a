/*
 * Saves an image into a folder on external storage and registers it in the system media store,
 * reporting the outcome to native code. save takes a filesystem path, or an asset path when no
 * such file exists, checks the storage permission, copies the bytes, inserts a MediaStore entry
 * and calls success; any exception on the way calls fail instead. On Android 6.0 and later a
 * missing permission triggers a system request and an immediate fail, so the caller has to call
 * save again once the user has granted it.
 */
package jp.obdanex.media;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Native 画像
 */
public class Image {
    /**
     * Request code for the storage permission request; nothing in this code reads the result back.
     */
    static final int REQUEST_CODE = 51515;

    /**
     * Implemented in native code; save calls it after the media entry is inserted.
     */
    public static final native void success();

    /**
     * Implemented in native code; save calls it from each catch path.
     */
    public static final native void fail();

    /**
     * Copies in 1024-byte chunks until read returns -1 at end of stream; neither stream is closed
     * here, so the caller owns both.
     */
    private static void copy(InputStream stream, FileOutputStream output) throws Exception {

        if (stream == null) {
            throw new Exception("input stream null");
        }
        if (output == null) {
            throw new Exception("out stream null");
        }

        byte[] buff = new byte[1024];
        int len;
        while ((len = stream.read(buff)) > 0) {
            output.write(buff, 0, len);
        }
    }

    /**
     * StoragePermission確認
     */
    private static void StoragePermissionCheck() throws Exception {
        // Below API 23 the permission is granted at install time, so no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Activity activity = (Activity) Cocos2dxActivity.getContext();
            int permissionState = activity.checkSelfPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                activity.requestPermissions(permissions, REQUEST_CODE);
                // Throwing right after the request makes save report fail at once; the user's
                // answer arrives later and does not retry the save.
                throw new Exception("Permission Error");
            }
        }
    }


    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * 画像保存
     *
     * @param filename
     */
    public static void save(String filename) {

        final Activity activity = (Activity) Cocos2dxActivity.getContext();

        InputStream in = null;
        FileOutputStream out = null;

        try {

            StoragePermissionCheck();

            // Example: a name such as img/a.png that is not found as a file is opened from the APK
            // assets instead.
            File origin = new File(filename);
            if (origin.exists()) {
                in = new FileInputStream(origin);
            } else {
                in = activity.getAssets().open(filename);
            }

            // Folder under the external storage root; mkdir makes only this last level, and its
            // result is not checked.
            File saveDir = new File(Environment.getExternalStorageDirectory().getPath() + "/hikikomori/");
            if (!saveDir.exists()) {
                saveDir.mkdir();
            }

            // Only the last path part is kept, so img/a.png is saved as a.png and two sources with
            // the same file name map to the same target.
            File outFile = new File(saveDir, origin.getName());

            // An existing file is kept and not overwritten, yet the media entry is still inserted
            // and success still reported.
            if (!outFile.exists()) {
                out = new FileOutputStream(outFile);
                copy(in, out);
            }

            Context context = Cocos2dxActivity.getContext();

            ContentValues values = new ContentValues();
            ContentResolver contentResolver = context.getContentResolver();

            // 画像のメタ情報を登録
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            values.put(MediaStore.Images.Media.TITLE, outFile.getName());
            // DATA holds the absolute path that points the media store at the copied file; the
            // MIME type above is always image/png whatever the source format.
            values.put(MediaStore.Images.ImageColumns.DATA, outFile.getAbsolutePath());

            // コンテンツプロバイダに画像のメタ情報を登録
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            success();

        } catch (SecurityException e) {
            // Each catch path prints the trace and reports fail, so SecurityException and
            // IOException end the same way as any other exception.
            e.printStackTrace();
            fail();
        } catch (IOException e) {
            e.printStackTrace();
            fail();
        } catch (Exception e) {
            e.printStackTrace();
            fail();
        } finally {
            // Both streams are closed separately, each ignoring its own error, so a failure
            // closing the input still lets the output close.
            try {
                if (in != null) in.close();
            } catch (Exception ex) {
            }
            try {
                if (out != null) out.close();
            } catch (Exception ex) {
            }
        }
    }
}
