// Stand-in for AgentWeb (com.just.agentweb): builds a WebView (the caller's, or a new one) into a frame added to the
// given parent, with a thin progress bar on top (unless closed), the given settings, chrome client and a chain of
// middleware clients ending in DefaultWebClient (installed through the settings' WebListenerManager), and an error
// view shown when the main page fails to load. Middleware chrome clients run before the chrome client; a permission
// interceptor may refuse a page's location request; the UI controller shows JavaScript alerts.
package com.just.agentweb;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.just.agentweb.DefaultWebClient.OpenOtherPageWays;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AgentWeb {

    public enum SecurityType {DEFAULT_CHECK, STRICT_CHECK}

    private final Activity activity;
    private final CommonBuilder builder;
    private WebView webView;
    private FrameLayout frame;
    private BaseIndicatorSpec indicator;
    private IAgentWebSettings settings;
    private View errorView;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    private AgentWeb(CommonBuilder builder) {
        this.activity = builder.activity;
        this.builder = builder;
    }

    Activity getActivity() {
        return activity;
    }

    private void create() {
        webView = builder.webView != null ? builder.webView : new WebView(activity);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.indicatorEnabled) {
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            if (builder.indicatorColor != -1) {
                bar.setProgressTintList(android.content.res.ColorStateList.valueOf(builder.indicatorColor));
            }
            int height = builder.indicatorHeightDp > 0 ? builder.indicatorHeightDp : 2;
            frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (height * activity.getResources().getDisplayMetrics().density), Gravity.TOP));
            indicator = new BaseIndicatorSpec() {
                @Override
                public void show() {
                    bar.setVisibility(View.VISIBLE);
                }

                @Override
                public void hide() {
                    bar.setVisibility(View.GONE);
                }

                @Override
                public void setProgress(int newProgress) {
                    bar.setProgress(newProgress);
                }
            };
        }
        builder.parent.addView(frame, builder.index, builder.layoutParams);
    }

    private void ready() {
        // Without given settings, this stub only turns JavaScript on. AgentWeb's default settings
        // also set DOM storage, zoom, caching and more.
        settings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {
        };
        settings.toSetting(webView);
        if (settings instanceof AbsAgentWebSettings) ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        WebChromeClient chromeClient = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        chromeClient.indicator = indicator;
        chromeClient.permissionInterceptor = builder.permissionInterceptor;
        chromeClient.uiController = builder.uiController;
        android.webkit.WebChromeClient chromeHead = chromeClient;
        for (int i = builder.middlewareChromes.size() - 1; i >= 0; i--) {
            MiddlewareWebChromeBase middleware = builder.middlewareChromes.get(i);
            middleware.setNext(chromeHead);
            chromeHead = middleware;
        }
        webView.setWebChromeClient(chromeHead);
        WebViewClient last = builder.webViewClient != null ? builder.webViewClient
                : new DefaultWebClient(this, builder.openOtherPageWays, builder.interceptUnknownUrl);
        WebViewClient head = last;
        for (int i = builder.middlewareClients.size() - 1; i >= 0; i--) {
            MiddlewareWebClientBase middleware = builder.middlewareClients.get(i);
            middleware.setNext(head);
            head = middleware;
        }
        if (settings instanceof WebListenerManager) {
            ((WebListenerManager) settings).setWebViewClient(webView, head);
        } else {
            webView.setWebViewClient(head);
        }
    }

    void showErrorPage() {
        // With no error layout given, this stub shows nothing. AgentWeb falls back to its own
        // built-in error page.
        if (builder.errorLayoutRes == 0 || builder.errorLayoutRes == -1) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(builder.errorLayoutRes, frame, false);
            View clickView = builder.errorClickViewId == -1 ? errorView : errorView.findViewById(builder.errorClickViewId);
            if (clickView != null) clickView.setOnClickListener(v -> webView.reload());
            frame.addView(errorView);
        }
        errorView.setVisibility(View.VISIBLE);
    }

    void hideErrorPage() {
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void loadData(String data, String mimeType, String encoding) {
                webView.loadData(data, mimeType, encoding);
            }

            @Override
            public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
                webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
            }
        };
    }

    public IndicatorController getIndicatorController() {
        return () -> indicator;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return settings;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                // This stub does not call WebView.destroy(); it only stops loading, drops the
                // chrome client and detaches the frame. AgentWeb's onDestroy also destroys the
                // WebView.
                webView.stopLoading();
                webView.setWebChromeClient(null);
                if (frame.getParent() != null) ((ViewGroup) frame.getParent()).removeView(frame);
            }
        };
    }

    /** Goes back in the WebView's history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, index, layoutParams));
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder commonBuilder;

        IndicatorBuilder(CommonBuilder commonBuilder) {
            this.commonBuilder = commonBuilder;
        }

        /** color -1 keeps the theme's colour; height in dp, 0 or less keeps 2 dp. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            commonBuilder.indicatorEnabled = true;
            commonBuilder.indicatorColor = color;
            commonBuilder.indicatorHeightDp = heightDp;
            return commonBuilder;
        }

        public CommonBuilder closeIndicator() {
            commonBuilder.indicatorEnabled = false;
            return commonBuilder;
        }
    }

    public static class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final int index;
        private final ViewGroup.LayoutParams layoutParams;
        private boolean indicatorEnabled;
        private int indicatorColor = -1;
        private int indicatorHeightDp;
        private IAgentWebSettings settings;
        private WebChromeClient webChromeClient;
        private WebViewClient webViewClient;
        private WebView webView;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private int errorLayoutRes = -1;
        private int errorClickViewId = -1;
        private final List<MiddlewareWebClientBase> middlewareClients = new ArrayList<>();
        private OpenOtherPageWays openOtherPageWays = OpenOtherPageWays.ASK;
        private boolean interceptUnknownUrl;
        private PermissionInterceptor permissionInterceptor;
        private AgentWebUIControllerImplBase uiController;
        private final List<MiddlewareWebChromeBase> middlewareChromes = new ArrayList<>();

        CommonBuilder(Activity activity, ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        /** Kept only: the JavaScript interfaces here are the bridge's own, no others are checked. */
        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            this.errorLayoutRes = layoutRes;
            this.errorClickViewId = clickViewId;
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            middlewareClients.add(middleware);
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(OpenOtherPageWays openOtherPageWays) {
            this.openOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            middlewareChromes.add(middleware);
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            AgentWeb agentWeb = new AgentWeb(this);
            agentWeb.create();
            return new PreAgentWeb(agentWeb);
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private boolean ready;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            if (!ready) {
                agentWeb.ready();
                ready = true;
            }
            return this;
        }

        public AgentWeb get() {
            ready();
            return agentWeb;
        }
    }
}
