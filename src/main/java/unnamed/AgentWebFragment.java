/*
 * Hosts an AgentWeb web view that renders an HTML string passed in the fragment arguments instead
 * of a URL. onViewCreated builds the view only when the base class reports no URL and the
 * "content" argument is non-empty. It wires in the clients, permission interceptor and middleware
 * that the base class supplies, then loads the string with loadData.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.DefaultWebUIController;

public class AgentWebFragment extends BaseWebFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays null when the fragment has no arguments, which makes the build below skip.
        String content = null;
        if (getArguments() != null) {
            content = getArguments().getString("content");
        }
        if (TextUtils.isEmpty(getUrl()) && !TextUtils.isEmpty(content)) {
            // The root view must be a LinearLayout, because it is cast to one to parent the web
            // view; any other root throws ClassCastException.
            agentWeb = AgentWeb.with(this)
                    .setAgentWebParent((LinearLayout) view, ViewGroup.LayoutParams.MATCH_PARENT,
                            new LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator(0, 0)
                    .setAgentWebWebSettings(getSettings())
                    .setWebViewClient(webViewClient)
                    .setWebChromeClient(webChromeClient)
                    .setPermissionInterceptor(permissionInterceptor)
                    .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                    .setAgentWebUIController(new DefaultWebUIController(getActivity()))
                    .useMiddlewareWebChrome(getMiddlewareWebChrome())
                    .useMiddlewareWebClient(getMiddlewareWebClient())
                    .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                    .interceptUnkownUrl()
                    .createAgentWeb()
                    .ready()
                    .get();
            // Appends " demoapp-android" to the default user agent, so pages loaded here see that
            // suffix in every request.
            String userAgentString = agentWeb.getAgentWebSettings().getWebSettings().getUserAgentString();
            agentWeb.getAgentWebSettings().getWebSettings().setUserAgentString(userAgentString + " demoapp-android");
            initView(view);
            agentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
            agentWeb.getUrlLoader().loadData(content, "text/html", "utf-8");
            agentWeb.getIndicatorController().offerIndicator();
        }
    }

    @Override
    protected TextView getTitleView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }
}
