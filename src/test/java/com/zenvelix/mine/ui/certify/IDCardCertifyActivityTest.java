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
import com.zenvelix.mine.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import unnamed.AppInitializer;
import unnamed.LoginManager;

@RunWith(HostRunner.class)
public class IDCardCertifyActivityTest {

    private static String idBornYearsAgo(int years) {
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -years);
        return "110101" + new SimpleDateFormat("yyyyMMdd").format(born.getTime()) + "0011";
    }

    private static boolean sent(String request) {
        try {
            return Host.backendLog().contains(request);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A malformed ID shows the error line and an under-18 ID is refused; neither reaches the server. */
    @Test
    public void malformedOrUnderageIdNeverReachesTheServer() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        // ARouter keeps the context of its first init; each test has a new Application.
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(getClass().getClassLoader(),
                "com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        LoginManager.getInstance().setToken("tk-44");

        ARouter.getInstance().build("/ageVerb/idCardCertifyPage").navigation(RuntimeEnvironment.getApplication());
        Host.runUntil(() -> Host.current() instanceof IDCardCertifyActivity, 10000);
        Activity page = Host.current();
        ((EditText) page.findViewById(R.id.et_name)).setText("Li Lei");
        ((CheckBox) page.findViewById(R.id.cb_agree)).setChecked(true);

        ((EditText) page.findViewById(R.id.et_input_idcard)).setText("11010119900101");
        assertTrue(page.findViewById(R.id.tv_certify).isEnabled());
        page.findViewById(R.id.tv_certify).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_idcard_error).getVisibility());

        ((EditText) page.findViewById(R.id.et_input_idcard)).setText(idBornYearsAgo(17));
        assertEquals(View.INVISIBLE, page.findViewById(R.id.tv_idcard_error).getVisibility());
        page.findViewById(R.id.tv_certify).performClick();
        Host.run(300);
        assertFalse(sent("prepare-certification"));

        // an adult's ID goes on to the server's preparation step
        ((EditText) page.findViewById(R.id.et_input_idcard)).setText(idBornYearsAgo(30));
        page.findViewById(R.id.tv_certify).performClick();
        assertTrue(Host.runUntil(() -> sent("POST /authentication/v2/prepare-certification"), 10000));
    }
}
