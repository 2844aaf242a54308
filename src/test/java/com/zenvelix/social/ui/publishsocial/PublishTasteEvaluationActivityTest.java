package com.zenvelix.social.ui.publishsocial;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cynolio.relx.relx.host.Host;
import com.cynolio.relx.relx.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import unnamed.AppInitializer;
import unnamed.LoginManager;
import unnamed.RouteNavigator2;

@RunWith(HostRunner.class)
public class PublishTasteEvaluationActivityTest {

    @Test
    public void tastePageLoadsSeriesAndTheirFlavours() throws Exception {
        AppInitializer.getInstance().initFirstStage();
        LoginManager.getInstance().setToken("t1");
        LoginManager.getInstance().setUserId("42");
        Host.answer("/community/posts/series", "[{\"id\":\"s1\",\"dimension_name\":\"Classic series\"},"
                + "{\"id\":\"s2\",\"dimension_name\":\"Ice series\"}]");
        Host.answer("/community/posts/ammunitions", "[{\"id\":\"a1\",\"name\":\"Mint\",\"series_id\":\"s1\"},"
                + "{\"id\":\"a2\",\"name\":\"Mango\",\"series_id\":\"s1\"}]");

        RouteNavigator2.openIssueTastePage();
        Host.runUntil(() -> Host.texts().contains("Mint"), 10000);
        Activity page = Host.current();

        assertTrue(page instanceof PublishTasteEvaluationActivity);
        String texts = Host.texts();
        assertTrue(texts, texts.contains("Classic series") && texts.contains("Mint"));
        assertTrue(Host.backendLog().contains("/community/posts/ammunitions"));
    }
}
