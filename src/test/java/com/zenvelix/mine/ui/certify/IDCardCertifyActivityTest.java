package com.zenvelix.mine.ui.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.zenvelix.mine.R;
import com.zenvelix.mine.ui.user.realnamecertification.RealNameCertificationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.AppInitializer;
import unnamed.LoginManager;
import unnamed.MineRouter;

@RunWith(HostRunner.class)
public class IDCardCertifyActivityTest {

    private static String idBornYearsAgo(int years) {
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -years);
        return "110101" + new SimpleDateFormat("yyyyMMdd").format(born.getTime()) + "0011";
    }


    @Before
    public void start() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
        LoginManager.getInstance().setToken("tk-44");
    }

    private static Activity openWithName() {
        ARouter.getInstance().build("/ageVerb/idCardCertifyPage").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof IDCardCertifyActivity, 10000);
        Activity page = Host.current();
        ((EditText) page.findViewById(R.id.et_name)).setText("Li Lei");
        ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);
        return page;
    }

    /** An adult whose face check passes ends on the result page, which shows the success. */
    @Test
    public void adultsCertificationEndsOnTheResultPage() throws Exception {
        Host.answer("authentication/v2/prepare-certification", "{\"auth_state\":0}");
        Host.answer("authentication/token", "{\"auth_state\":0,\"auth_token\":\"bt-1\"}");
        Host.answer("authentication/verify", "{\"authenticationStatus\":1}");
        MegLiveManager.setDetectResult(MegLiveManager.OK, "", "face");
        Activity page = openWithName();
        ((EditText) page.findViewById(R.id.et_input_idcard)).setText(idBornYearsAgo(30));
        page.findViewById(R.id.tv_certify).performClick();
        assertTrue(Host.runUntil(() -> Host.current() instanceof NewCertifyResultActivity, 10000));
        assertTrue(Host.texts().contains("身份认证成功"));
    }

    /** Prepare answering "voice" opens the voice page with the number to call; the real-name page opens too. */
    @Test
    public void voiceAndRealNamePagesOpen() throws Exception {
        Host.answer("authentication/v2/prepare-certification", "{\"auth_state\":4,\"state_tip\":\"13800000044\"}");
        Activity page = openWithName();
        ((EditText) page.findViewById(R.id.et_input_idcard)).setText(idBornYearsAgo(30));
        page.findViewById(R.id.tv_certify).performClick();
        assertTrue(Host.runUntil(() -> Host.current() instanceof VoiceCertifyActivity, 10000));
        assertTrue(Host.texts().contains("13800000044"));

        MineRouter.openRealNameCertify(Host.current());
        assertTrue(Host.runUntil(() -> Host.current() instanceof RealNameCertificationActivity, 5000));
        assertTrue(Host.find(R.id.tv_btn).getHeight() > 0);
    }

    /** A malformed ID shows the error line and an under-18 ID is refused; neither reaches the server. */
    @Test
    public void malformedOrUnderageIdNeverReachesTheServer() throws Exception {
        Activity page = openWithName();
        int logged = Host.backendLog().length();

        ((EditText) page.findViewById(R.id.et_input_idcard)).setText("11010119900101");
        assertTrue(page.findViewById(R.id.tv_certify).isEnabled());
        page.findViewById(R.id.tv_certify).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_idcard_error).getVisibility());

        ((EditText) page.findViewById(R.id.et_input_idcard)).setText(idBornYearsAgo(17));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_idcard_error).getVisibility());
        page.findViewById(R.id.tv_certify).performClick();
        Host.run(300);
        assertFalse(Host.backendLog().substring(logged).contains("prepare-certification"));
    }
}
