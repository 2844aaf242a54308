package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.MiddlewareWebChromeBase;
import com.just.agentweb.MiddlewareWebClientBase;
import com.just.agentweb.PermissionInterceptor;

/**
 * 网页 Fragment 基类（AgentWeb）：参数 "url_key" 有地址时打开该网页；页面标题写到 getTitleView()。
 * getLayoutId() 为 0 时根布局是一个竖直的 LinearLayout，网页加在其中。
 */
public abstract class BaseWebFragment extends Fragment {

    public static final String URL_KEY = "url_key";

    protected AgentWeb agentWeb;

    /**
     * 页面中的链接：应用内路由（relx://page/...）走路由，其它地址在新的网页页面打开
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            if (url.startsWith("relx://page")) {
                RouterUtils.navigate(url);
            } else {
                RouterNavigator.navigateToWebPage("", url);
            }
            return true;
        }
    };

    protected com.just.agentweb.WebChromeClient webChromeClient = new com.just.agentweb.WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            TextView titleView = getTitleView();
            if (titleView != null && !TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }
    };

    /**
     * 应用自己的页面，页面申请的权限（如定位）都允许
     */
    protected PermissionInterceptor permissionInterceptor = new PermissionInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            return false;
        }
    };

    protected abstract TextView getTitleView();

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getLayoutId() != 0) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = getUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent((ViewGroup) view, ViewGroup.LayoutParams.MATCH_PARENT,
                        new ViewGroup.LayoutParams(-1, -1))
                .useDefaultIndicator(-1, 2)
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setPermissionInterceptor(permissionInterceptor)
                .useMiddlewareWebChrome(getMiddlewareWebChrome())
                .useMiddlewareWebClient(getMiddlewareWebClient())
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .get();
        initView(view);
        agentWeb.getUrlLoader().loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * 要打开的网页地址（参数 "url_key"），没有时为 null
     */
    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(URL_KEY);
    }

    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
        };
    }

    protected MiddlewareWebChromeBase getMiddlewareWebChrome() {
        return new MiddlewareWebChromeBase();
    }

    protected MiddlewareWebClientBase getMiddlewareWebClient() {
        return new MiddlewareWebClientBase();
    }
}
