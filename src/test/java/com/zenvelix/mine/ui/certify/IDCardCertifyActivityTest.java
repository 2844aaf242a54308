/*
 * Checks the certification flows: on the ID card page, an adult whose face check passes ends on
 * the result page, a voice answer leads to entering a four-digit code, and a malformed or under-18
 * ID sends nothing. A separate test runs the real-name face check that goes on to confirming a new
 * phone. Setup grants the camera and storage permissions, initialises the app and sets a token,
 * and openWithName routes to the ID card page and fills the name and agreement for the tests that
 * use it.
 */
package com.zenvelix.mine.ui.certify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.zenvelix.mine.R;
import com.zenvelix.mine.ui.user.confirmchangephone.ConfirmChangePhoneActivity;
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
import unnamed.PrefsProvider;

@RunWith(HostRunner.class)
public class IDCardCertifyActivityTest {

    /**
     * Builds an 18-character ID whose middle eight digits are the date exactly the given number of
     * years before today; with 17 the holder turns 18 only a year from now, so the ID counts as
     * under 18.
     */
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

    /**
     * Routes to the ID card page, waits up to 10000 ms for it, then fills the name and ticks
     * agree; the ID number is left to the caller.
     */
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
        // auth_state 0 from prepare leads on to the token and verify calls, and status 1 from
        // verify is taken as a pass.
        Host.answer("authentication/v2/prepare-certification", "{\"auth_state\":0}");
        Host.answer("authentication/token", "{\"auth_state\":0,\"auth_token\":\"bt-1\"}");
        Host.answer("authentication/verify", "{\"authenticationStatus\":1}");
        // The face check is set to return OK, so the flow goes on without a camera.
        MegLiveManager.setDetectResult(MegLiveManager.OK, "", "face");
        Activity page = openWithName();
        ((EditText) page.findViewById(R.id.et_input_idcard)).setText(idBornYearsAgo(30));
        page.findViewById(R.id.tv_certify).performClick();
        assertTrue(Host.runUntil(() -> Host.current() instanceof NewCertifyResultActivity, 10000));
        assertTrue(Host.texts().contains("身份认证成功"));
    }

    /** Prepare answering "voice" opens the voice page with the number to call; its four-digit code goes to the server. */
    @Test
    public void voiceCodeIsEnteredAndSent() throws Exception {
        // auth_state 4 sends the flow to the voice page, and state_tip carries the number the page
        // must show.
        Host.answer("authentication/v2/prepare-certification", "{\"auth_state\":4,\"state_tip\":\"13800000044\"}");
        Activity page = openWithName();
        ((EditText) page.findViewById(R.id.et_input_idcard)).setText(idBornYearsAgo(30));
        page.findViewById(R.id.tv_certify).performClick();
        assertTrue(Host.runUntil(() -> Host.current() instanceof VoiceCertifyActivity, 10000));
        assertTrue(Host.texts().contains("13800000044"));

        Activity voice = Host.current();
        ViewGroup boxes = voice.findViewById(com.zenvelix.android.widget.vcodepad.R.id.bits_container);
        // The code pad must show exactly four digit boxes.
        assertEquals(4, boxes.getChildCount());
        ((EditText) voice.findViewById(com.zenvelix.android.widget.vcodepad.R.id.et_verify_code)).setText("4826");
        // Gives the pad 100 ms to spread the typed code over its boxes, each digit then showing on
        // its own line in the screen text.
        Host.run(100);
        assertTrue(Host.texts(), Host.texts().contains("4\n8\n2\n6\n"));
        Host.tap(voice.findViewById(R.id.tv_commit));
        // The typed code must reach the server as the JSON field code, sent to the voice code
        // verify path.
        assertTrue(Host.runUntil(() -> Host.backendLog().contains("\"code\":\"4826\""), 5000));
        assertTrue(Host.backendLog().contains("POST /b/verification-called-code/verify"));
    }

    /** A certified member's face check on the real-name page uploads its data and goes on to confirm the new phone. */
    @Test
    public void realNameFaceCheckGoesOnToConfirmThePhone() throws Exception {
        // Puts 1 under ageCertity before launch, so the real-name page treats the member as
        // certified.
        PrefsProvider.getPrefs("catAgeCertity").put("ageCertity", 1);
        Host.answer("b/change-phone/verify-face-token", "{\"token\":\"ft-1\"}");
        Host.answer("b/change-phone/verify-face", "{\"token\":\"ct-9\"}");
        MegLiveManager.setDetectResult(MegLiveManager.OK, "", "face");
        // Launched directly by intent and not through the router.
        Host.launch(new Intent(RuntimeEnvironment.getApplication(), RealNameCertificationActivity.class));
        Host.tap(Host.find(R.id.tv_btn));
        assertTrue(Host.runUntil(() -> Host.current() instanceof ConfirmChangePhoneActivity, 10000));
        // The space after verify-face makes the search skip the verify-face-token request and
        // start at the upload itself.
        String upload = Host.backendLog().substring(Host.backendLog().indexOf("POST /b/change-phone/verify-face "));
        // The upload must be multipart and carry both a file part and a token part.
        assertTrue(upload, upload.contains("name=\"file\"") && upload.contains("name=\"token\""));
    }


    /** A malformed ID shows the error line and an under-18 ID is refused; neither reaches the server. */
    @Test
    public void malformedOrUnderageIdNeverReachesTheServer() throws Exception {
        Activity page = openWithName();
        // Only the log written after this length is searched at the end, so requests made while
        // the page opened don't count.
        int logged = Host.backendLog().length();

        ((EditText) page.findViewById(R.id.et_input_idcard)).setText("11010119900101");
        assertTrue(page.findViewById(R.id.tv_certify).isEnabled());
        page.findViewById(R.id.tv_certify).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_idcard_error).getVisibility());

        ((EditText) page.findViewById(R.id.et_input_idcard)).setText(idBornYearsAgo(17));
        // Typing a new ID is expected to hide the error line again, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_idcard_error).getVisibility());
        page.findViewById(R.id.tv_certify).performClick();
        // Gives the tap 300 ms to send anything before the log is checked.
        Host.run(300);
        assertFalse(Host.backendLog().substring(logged).contains("prepare-certification"));
    }
}
