package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;
import com.cynolio.relx.relx.ui.home.CommonWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class RouterUtilsTest {

    @Before
    public void start() throws Exception {
        // the user allowed what the pages ask for earlier
        Host.allowPermissions();
        AppInitializer.getInstance().initFirstStage();
        AppInitializer.getInstance().initSecondStage();
        Host.resetRouterContext();
    }

    @Test
    public void anInAppLinkOpensItsPageWithTheLinksParams() {
        // The url is built from the relx.api.base system property, so it points at the test
        // backend.
        String url = System.getProperty("relx.api.base") + "app/store";
        RouterUtils.navigate("relx://page/home/webPage?params={\"url\":\"" + url + "\",\"title\":\"Nearby stores\"}");
        Host.runUntil(() -> Host.current() instanceof CommonWebActivity && Host.texts().contains("Nearby stores"), 10000);
        Activity page = Host.current();

        assertEquals(CommonWebActivity.class, page.getClass());
        // The page's internet field must hold exactly the url given in the link's params.
        assertEquals(url, ((CommonWebActivity) page).internet);
        assertTrue(Host.texts().contains("Nearby stores"));
    }
}
