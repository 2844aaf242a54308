/*
 * Writes two small solid-colour PNGs into the cache folder, launches the photo viewer on their
 * file URIs at position 1, and checks that the pager holds both and starts on the second. Tapping
 * the title bar's save text must then put exactly one non-empty RELX-numbered jpg into the public
 * DCIM folder.
 */
package com.zenvelix.social.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.melnovan.coreui.ui.widget.CommonTitleBar;
import com.zenvelix.social.OnScreen;
import com.zenvelix.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.AppInitializer;

@RunWith(HostRunner.class)
public class PhotoViewActivityTest {

    /**
     * Returns the file's URI as a string, the form that goes into the viewer's list extra.
     */
    private static String image(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.toURI().toString();
    }

    @Test
    public void opensOnTheGivenPhotoAndSavesItToTheGallery() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        ArrayList<String> urls = new ArrayList<>();
        urls.add(image("a.png", Color.RED));
        urls.add(image("b.png", Color.BLUE));
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // DCIM is created up front so that list() gives an array, not null, once the save runs;
        // exactly one file is asserted afterwards, so it has to start empty.
        dcim.mkdirs();

        PhotoViewActivity page = (PhotoViewActivity) Host.launch(new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putStringArrayListExtra("list", urls).putExtra("position", 1));
        ViewPager pager = page.findViewById(R.id.view_pager_photo);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        TextView save = ((CommonTitleBar) page.findViewById(R.id.titleBar)).getRightTextView();
        OnScreen.assertShown(save);
        assertEquals(page.getString(R.string.common_picture_save), save.getText().toString());
        save.performClick();
        // Waits for a first entry with a nonzero length, not just any entry, so the assertions
        // read a finished save.
        Host.runUntil(() -> dcim.list() != null && dcim.list().length > 0
                && new File(dcim, dcim.list()[0]).length() > 0, 10000);
        String[] saved = dcim.list();
        assertEquals(1, saved.length);
        assertTrue(saved[0], saved[0].matches("RELX\\d+\\.jpg"));
        assertTrue(new File(dcim, saved[0]).length() > 0);
    }
}
