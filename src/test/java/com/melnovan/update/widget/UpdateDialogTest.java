/*
 * Checks the app update dialog: it is shown on a bare activity, its start button starts the
 * download, and the test polls the button text until the result shows. On success, the downloaded
 * APK is expected to go to the installer through a file provider, and a second tap hands over the
 * same file. On failure, nothing may be started.
 */
package com.melnovan.update.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.melnovan.update.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(HostRunner.class)
public class UpdateDialogTest {

    /**
     * Set by offer and read by waitForButton for its strings, so offer must run before any wait.
     */
    private Activity page;

    /** The update offer as MainActivity shows it, on a page of the app. */
    private UpdateDialog offer(String url) {
        // A plain Activity is built and set up for each call, so each test gets its own page for
        // the dialog.
        page = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateDialog dialog = new UpdateDialog(page);
        dialog.setUpdateName("v2.0").setForceUpdate(false).setContent("new skins").setThreadCount("120")
                .setDownloadUrl(url).setCancelable(true);
        dialog.show();
        return dialog;
    }

    private TextView start(UpdateDialog dialog) {
        return dialog.findViewById(R.id.tv_dialog_update_start);
    }

    /** Runs the main looper until the button reads the text (Host.run would take the installer's intent). */
    private void waitForButton(UpdateDialog dialog, int text) throws InterruptedException {
        // The deadline is 10 s from now; past it the loop stops and the assertion below reports
        // the button text it last saw.
        long end = System.currentTimeMillis() + 10000;
        // Each turn runs the pending main-looper work, so callbacks posted by the download can
        // change the button, then sleeps 20 ms to give the background download time to move on.
        while (!page.getString(text).contentEquals(start(dialog).getText()) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(page.getString(text), start(dialog).getText().toString());
    }

    /**
     * getNextStartedActivity takes the intent off the started queue, so each call returns the next
     * one and returns null when none is left.
     */
    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void downloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // The APK is served under the test's base address, and the backend log check below
        // confirms the dialog really fetched it.
        UpdateDialog dialog = offer(System.getProperty("relx.api.base") + "app/download/relx-2.0.apk");
        assertTrue(Host.texts().contains("new skins"));
        start(dialog).performClick();
        waitForButton(dialog, R.string.update_dialog_update_status_successful);

        assertTrue(Host.backendLog().contains("GET /app/download/relx-2.0.apk"));
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install data must be a content URI from the app's update file provider, whose path
        // ends in the fixed file name app.apk.
        assertEquals("com.cynolio.relx.relx.RelxAppUpdateFileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/app.apk"));

        // tapping again after the download installs the same file
        start(dialog).performClick();
        // The first install intent was already taken off the queue, so this call returns the
        // intent started by the second tap, and its URI must match.
        assertEquals(install.getData(), nextStarted().getData());
    }

    @Test
    public void aFailedDownloadSaysSoAndInstallsNothing() throws Exception {
        // A loopback address on port 1, from which the download cannot be fetched, so the dialog
        // must reach its failed state.
        UpdateDialog dialog = offer("http://127.0.0.1:1/relx.apk");
        start(dialog).performClick();
        waitForButton(dialog, R.string.update_dialog_update_status_failed);
        assertNull(nextStarted());
    }
}
