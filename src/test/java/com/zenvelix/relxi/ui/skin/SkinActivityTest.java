/*
 * Tests the skin page against a stubbed list of three skins: s1 unlocked with a zip the test
 * writes, s2 locked with an unlock tip and target page, and s3 unlocked with no zip served. The
 * open helper resets the skin manager and router and waits for three rows. chooseS1 builds the
 * zip, confirms the mobile-data prompt and waits for the loaded toast, leaving s1 chosen for the
 * tests that build on it. Success is checked through ensureSkinReady, the adapter's check flag and
 * the backend log, and failure through the user's stored skin.
 */
package com.zenvelix.relxi.ui.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.host.Relxi;
import com.zenvelix.relxi.ui.setsmokenum.SetSmokeNumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.SkinManager;
import unnamed.SmokeSettingsStore;
import unnamed.UserManager;

@RunWith(HostRunner.class)
public class SkinActivityTest {

    /** Opens the skin page listing an unlocked skin s1 (its zip served by the backend), a locked one and s3, whose zip is missing. */
    private static RecyclerView open() throws Exception {
        Application app = Relxi.start();
        // a skin manager of its own, on this test's files, and the router on this test's app
        ReflectionHelpers.setStaticField(SkinManager.class, "instance", null);
        Host.resetRouterContext();
        Host.answer("a/skin/list", "[{\"skin_id\":\"s1\",\"skin_name\":\"Aurora\",\"version\":1,\"is_lock\":0,\"is_check\":0,"
                + "\"download_url\":\"" + System.getProperty("relx.api.base") + "skins/s1.zip\"},"
                + "{\"skin_id\":\"s2\",\"skin_name\":\"Night\",\"version\":1,\"is_lock\":1,\"is_check\":0,"
                + "\"unlock_tip\":\"Take 100 puffs to unlock\",\"unlock_rule_target\":\"/relxi/setSmokeNumPage\"},"
                + "{\"skin_id\":\"s3\",\"skin_name\":\"Dawn\",\"version\":1,\"is_lock\":0,\"is_check\":0,"
                + "\"download_url\":\"" + System.getProperty("relx.api.base") + "skins/s3.zip\"}]");
        ARouter.getInstance().build("/relxi/skinPage").navigation(app);
        assertTrue(Host.runUntil(() -> Host.current() instanceof SkinActivity, 10000));
        RecyclerView list = Host.current().findViewById(R.id.rv_skins);
        // Rows bind after the list answer arrives; waiting for three children means each skin has
        // a row at index 0, 1 or 2, which the tests address by position.
        assertTrue(Host.runUntil(() -> list.getChildCount() == 3, 10000));
        assertEquals("no download popup", null, Relxi.find(R.id.tv_progress));
        return list;
    }

    @Test
    public void choosingASkinDownloadsAndUnpacksIt() throws Exception {
        RecyclerView list = chooseS1();
        assertTrue("unpacked", SkinManager.getInstance().ensureSkinReady("s1"));
        assertEquals("the progress dialog is closed", null, Relxi.find(R.id.tv_progress));
        // Index 0 of the adapter data is s1, the first skin in the list answer, whose is_check
        // started at 0.
        assertEquals("checked", 1, ((SkinAdapter) list.getAdapter()).getData().get(0).getIsCheck());
    }

    @Test
    public void aSkinThatDoesNotArriveLeavesTheSkinBefore() throws Exception {
        RecyclerView list = chooseS1();
        String user = UserManager.getInstance().getUserId();
        // Index 2 is s3, whose zip the backend does not have; the first attempt is declined at the
        // prompt and the second is confirmed.
        list.getChildAt(2).findViewById(R.id.iv_skin).performClick();
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.tv_cancel) != null, 3000));
        Relxi.find(R.id.tv_cancel).performClick();
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.tv_cancel) == null, 3000));
        // The per-user skin cache still names s1 after declining, so cancelling the prompt does
        // not switch skins.
        assertEquals("declined", "s1", SmokeSettingsStore.getSkinCache().get(user).getSkinId());

        list.getChildAt(2).findViewById(R.id.iv_skin).performClick();
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.tv_ok) != null, 3000));
        Relxi.find(R.id.tv_ok).performClick();
        // the backend has no such zip: what arrives does not unpack
        assertTrue(Host.runUntil(() -> "解压失败,请尝试重新下载".equals(Relxi.toast()), 10000));
        assertEquals("unpacking failed", "s1", SmokeSettingsStore.getSkinCache().get(user).getSkinId());
    }

    /** Serves s1's zip, opens the page and chooses s1 over mobile data. */
    private static RecyclerView chooseS1() throws Exception {
        // Written before the page opens, under the folder named by relx.backend.data, at the same
        // skins/s1.zip path that the list answer's download_url points at.
        File zip = new File(System.getProperty("relx.backend.data"), "skins/s1.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // extensions.json names the skin's id, version and the two gif entries packed beside
            // it; the gif bodies are only text that starts with GIF89a.
            String[][] entries = {{"extensions.json", "{\"skinId\":\"s1\",\"backgroundImg\":\"bg.gif\",\"waitingGif\":\"wait.gif\",\"version\":1}"},
                    {"bg.gif", "GIF89a-background"}, {"wait.gif", "GIF89a-waiting"}};
            for (String[] e : entries) {
                out.putNextEntry(new ZipEntry(e[0]));
                out.write(e[1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        RecyclerView list = open();
        assertTrue(Host.texts().contains("Aurora"));
        // s1 is not ready before the click, so the readiness check in the caller proves the
        // download unpacked it.
        assertTrue(!SkinManager.getInstance().ensureSkinReady("s1"));
        assertTrue("a skin not yet loaded offers no update", !list.getChildAt(0).findViewById(R.id.tv_update).isShown());

        list.getChildAt(0).findViewById(R.id.iv_skin).performClick();
        // not on Wi-Fi: the download waits for the user's yes
        assertTrue(Host.runUntil(() -> Relxi.find(R.id.tv_ok) != null, 3000));
        Relxi.find(R.id.tv_ok).performClick();

        assertTrue(Host.runUntil(() -> "皮肤已加载完成".equals(Relxi.toast()), 10000));
        String log = Host.backendLog();
        assertTrue(log, log.contains("GET /skins/s1.zip") && log.contains("POST /a/skin/check"));
        // The check request that follows the download must carry s1, which ties the checked skin
        // to the one chosen.
        assertTrue(log.substring(log.indexOf("POST /a/skin/check")).contains("s1"));
        return list;
    }

    @Test
    public void aLockedSkinTellsHowToUnlockIt() throws Exception {
        RecyclerView list = open();
        // Row 1 is the locked s2; tapping its lock shows its unlock_tip, and tv_go follows
        // unlock_rule_target to the smoke-count page.
        list.getChildAt(1).findViewById(R.id.iv_lock).performClick();
        assertTrue(Host.runUntil(() -> Host.texts().contains("Take 100 puffs to unlock"), 3000));
        Relxi.find(R.id.tv_go).performClick();
        assertTrue(Host.runUntil(() -> Host.current() instanceof SetSmokeNumActivity, 10000));
    }
}
