/*
 * Checks saving an image file into the device gallery. With storage write permission the file is
 * copied into a folder on external storage and registered with the media store, and a missing file
 * fails. Without the permission a request is made and the save reports failure. Results reach
 * native code before save returns, since no looper is drained.
 */
package jp.obdanex.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.os.Environment;
import android.provider.MediaStore;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.NativeCalls;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageTest {

    private AppActivity activity;

    @Before
    public void setUp() {
        activity = NativeCalls.startApp();
    }

    @Test
    public void savesTheFileIntoTheGalleryOrFails() throws Exception {
        // Granted up front so that save goes straight to copying instead of asking.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File shot = new File(activity.getCacheDir(), "shot.png");
        Files.write(shot.toPath(), new byte[] {1, 2, 3});

        Image.save(shot.getPath());
        // A path that does not exist reports fail; only the first save's insert is checked below.
        Image.save("missing.png");

        File saved = new File(Environment.getExternalStorageDirectory(), "hikikomori/shot.png");
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(saved.toPath()));
        // The row points the media store at the copied file by its absolute path, with the source
        // file's name as title and a PNG mime type.
        ShadowContentResolver.InsertStatement insert = shadowOf(activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals("shot.png", values.getAsString(MediaStore.Images.Media.TITLE));
        assertEquals(saved.getAbsolutePath(), values.getAsString(MediaStore.Images.ImageColumns.DATA));
        assertEquals(Arrays.asList("Image.success()", "Image.fail()"), NativeCalls.calls);
    }

    @Test
    public void asksForStoragePermissionWhenMissing() {
        // No permission was granted here, so save asks for it under the bridge's own request code.
        // It reports fail at once rather than waiting for the answer.
        Image.save("shot.png");

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Image.REQUEST_CODE, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(Arrays.asList("Image.fail()"), NativeCalls.calls);
    }
}
