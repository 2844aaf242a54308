/*
 * Opens the smoke-count page on a stored count of 20 with a stubbed backend, then unlocks, edits
 * and saves through a shared helper. The field's enabled state marks edit mode: a saved count
 * disables it again, while a refused save leaves it enabled and toasts the server's msg.
 */
package com.zenvelix.relxi.ui.setsmokenum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.host.Relxi;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class SetSmokeNumActivityTest {

    /** Opens the page with the stored count 20, taps edit, types the new count and taps save. */
    private static EditText openAndSave(String count) throws Exception {
        Application app = Relxi.start();
        // The answer is set before navigating, as the page loads the count when it opens and the
        // field then shows 20.
        Host.answer("aspiration/smoke/query", "{\"num\":20,\"status\":1}");
        ARouter.getInstance().build("/relxi/setSmokeNumPage").navigation(app);
        assertTrue(Host.runUntil(() -> Host.current() instanceof SetSmokeNumActivity, 10000));
        EditText edit = Host.current().findViewById(R.id.edit_smoke_num);
        assertTrue(Host.runUntil(() -> "20".equals(edit.getText().toString()), 10000));
        assertFalse(edit.isEnabled());

        // The same tv_edit view toggles the mode: this click enables the field, and the later
        // click saves it.
        Host.current().findViewById(R.id.tv_edit).performClick();
        assertTrue(edit.isEnabled());
        edit.setText(count);
        // ButterKnife's click debouncing takes the next tap only after the main looper ran
        Host.run(50);
        Host.current().findViewById(R.id.tv_edit).performClick();
        return edit;
    }

    @Test
    public void showsTheCountAndSavesANewOne() throws Exception {
        Host.answer("aspiration/smoke/set", "null");
        EditText edit = openAndSave("15");
        assertTrue(Host.runUntil(() -> !edit.isEnabled(), 10000));
        String log = Host.backendLog();
        // Searching only from the last set request on ties the 15 to that request, not to an
        // earlier log line.
        assertTrue(log, log.substring(log.lastIndexOf("/aspiration/smoke/set")).contains("15"));
        assertEquals("15", edit.getText().toString());
    }

    @Test
    public void aRefusedSaveShowsTheServerMessage() throws Exception {
        Host.answer("aspiration/smoke/set", "{\"code\":\"400\",\"msg\":\"too many\",\"data\":null}");
        EditText edit = openAndSave("999");
        assertTrue(Host.runUntil(() -> "too many".equals(Relxi.toast()), 10000));
        assertTrue("still editing", edit.isEnabled());
    }
}
