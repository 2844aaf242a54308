/*
 * Keeps the bottom navigation tab list, built from fixed tab definitions, a copy saved in
 * preferences and a later server refresh. Two static maps keyed by route string hold the built-in
 * tabs and clone() copies of them. restoreTabs makes the list returned by getTabs the beans parsed
 * from preferences and copies their fields onto the matching built-in beans; if nothing is saved
 * or parsing fails, it fills the list with the built-in beans themselves. Five seconds after
 * construction a request fetches server tabs, writes them into the clone map only and saves that
 * map, so server data reaches getTabs only through a later restoreTabs. removeTab and insertTab
 * edit that same list in place and return it.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.TabBottomBean;
import com.cynolio.relx.relx.bean.api.GetBottomTabApi;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 维护底部导航条数据的类
 */
public class BottomTabManager {
    
     // 定义所有tab
    private static LinkedHashMap<String, TabBottomBean> defaultTabs = new LinkedHashMap<>();
    /**
     * Uses the same keys and insertion order as defaultTabs (social, topic, tools, user) and is
     * filled with clone() results of the built-in beans. Only this map is changed by server data
     * and serialized by saveTabs.
     */
    private static LinkedHashMap<String, TabBottomBean> cachedTabs = new LinkedHashMap<>();

    /**
     * Created on the first getInstance call. The constructor is also public, and each constructed
     * object schedules its own delayed fetch.
     */
    private static BottomTabManager instance;

    static {
        // PAGE_SOCIAL
        TabBottomBean bottomBeanMain = new TabBottomBean();
        bottomBeanMain.setTabName("社区");
        bottomBeanMain.setHasSelected(false);
        bottomBeanMain.setDefaultUnSelectedIcon(R.mipmap.app_icon_social_un_select);
        bottomBeanMain.setDefaultSelectedIcon(R.mipmap.app_icon_social_select);
        // The route from buildTabRoute is also the map key, e.g. PAGE_SOCIAL gives
        // homePage?params={"index":"PAGE_SOCIAL"}, so any lookup must match this exact string.
        bottomBeanMain.setRouteIndex(buildTabRoute("PAGE_SOCIAL"));
        bottomBeanMain.setSimplifyIndex("PAGE_SOCIAL");
        defaultTabs.put(buildTabRoute("PAGE_SOCIAL"), bottomBeanMain);
        cachedTabs.put(buildTabRoute("PAGE_SOCIAL"), (TabBottomBean) bottomBeanMain.clone());

        // PAGE_TOPIC
        TabBottomBean bottomBeanTopic = new TabBottomBean();
        bottomBeanTopic.setTabName("话题");
        bottomBeanTopic.setHasSelected(false);
        bottomBeanTopic.setDefaultUnSelectedIcon(R.mipmap.app_icon_topic_un_select);
        bottomBeanTopic.setDefaultSelectedIcon(R.mipmap.app_icon_topic_select);
        bottomBeanTopic.setRouteIndex(buildTabRoute("PAGE_TOPIC"));
        bottomBeanTopic.setSimplifyIndex("PAGE_TOPIC");
        defaultTabs.put(buildTabRoute("PAGE_TOPIC"), bottomBeanTopic);
        cachedTabs.put(buildTabRoute("PAGE_TOPIC"), (TabBottomBean) bottomBeanTopic.clone());

        // PAGE_TOOLS
        TabBottomBean bottomBeanToolsIndex = new TabBottomBean();
        bottomBeanToolsIndex.setTabName("工具");
        bottomBeanToolsIndex.setHasSelected(false);
        bottomBeanToolsIndex.setDefaultUnSelectedIcon(R.mipmap.app_icon_tools_un_select);
        bottomBeanToolsIndex.setDefaultSelectedIcon(R.mipmap.app_icon_tools_select);
        bottomBeanToolsIndex.setRouteIndex(buildTabRoute("PAGE_TOOLS"));
        bottomBeanToolsIndex.setSimplifyIndex("PAGE_TOOLS");
        // Children are set before the clone is taken, so the cached copy starts with the same
        // child entries. Only the tools tab has children here.
        bottomBeanToolsIndex.setChildren(createToolsChildren());
        defaultTabs.put(buildTabRoute("PAGE_TOOLS"), bottomBeanToolsIndex);
        cachedTabs.put(buildTabRoute("PAGE_TOOLS"), (TabBottomBean) bottomBeanToolsIndex.clone());

        // PAGE_USER
        TabBottomBean bottomBeanMine = new TabBottomBean();
        bottomBeanMine.setTabName("我的");
        bottomBeanMine.setHasSelected(false);
        bottomBeanMine.setDefaultUnSelectedIcon(R.mipmap.app_icon_mine_un_select);
        bottomBeanMine.setDefaultSelectedIcon(R.mipmap.app_icon_mine_select);
        bottomBeanMine.setRouteIndex(buildTabRoute("PAGE_USER"));
        bottomBeanMine.setSimplifyIndex("PAGE_USER");
        defaultTabs.put(buildTabRoute("PAGE_USER"), bottomBeanMine);
        cachedTabs.put(buildTabRoute("PAGE_USER"), (TabBottomBean) bottomBeanMine.clone());

    }

    /**
     * Builds the tools tab's three child entries, each with only a selected icon. Their short
     * names do not map to defaultTabs keys, so insertTab cannot add them as top-level tabs.
     */
    private static List<TabBottomBean> createToolsChildren() {
        List<TabBottomBean> children = new ArrayList<>();

        TabBottomBean bottomBeanMain = new TabBottomBean();
        bottomBeanMain.setTabName("附近门店");
        bottomBeanMain.setHasSelected(false);
        bottomBeanMain.setDefaultSelectedIcon(R.mipmap.app_icon_tab_nearby_store);
        bottomBeanMain.setRouteIndex("relx://page/home/webPage?params={\"url\":\"https://app.shop-portal.example/app/store\"}");
        bottomBeanMain.setSimplifyIndex("nearby_store");
        children.add(bottomBeanMain);

        // product_wiki
        TabBottomBean bottomBeanTopic = new TabBottomBean();
        bottomBeanTopic.setTabName("产品百科");
        bottomBeanTopic.setHasSelected(false);
        bottomBeanTopic.setDefaultSelectedIcon(R.mipmap.app_icon_tab_product_wiki);
        bottomBeanTopic.setRouteIndex("relx://page/home/webPage?params={\"url\":\"https://links.shop-portal.example/t/Yo\"}");
        bottomBeanTopic.setSimplifyIndex("product_wiki");
        children.add(bottomBeanTopic);

        // PAGE_RELXI
        TabBottomBean bottomBeanRelxi = new TabBottomBean();
        bottomBeanRelxi.setTabName("智能硬件");
        bottomBeanRelxi.setHasSelected(false);
        bottomBeanRelxi.setDefaultSelectedIcon(R.mipmap.app_icon_tab_relxi);
        bottomBeanRelxi.setRouteIndex("relx://page/tools/relxi");
        bottomBeanRelxi.setSimplifyIndex("PAGE_RELXI");
        children.add(bottomBeanRelxi);

        return children;
    }

    public static BottomTabManager getInstance() {
        if (instance == null) {
            instance = new BottomTabManager();
        }
        return instance;
    }

    // 描述的list
    private List<TabBottomBean> tabs = new ArrayList<>();

    /**
     * Restoring runs synchronously first so getTabs has data at once; the single timer emission
     * after five seconds then starts the network fetch.
     */
    public BottomTabManager() {
        // 首先从缓存读出来
        restoreTabs();

        // 延迟5s调用接口
        Observable.timer(5L, TimeUnit.SECONDS).subscribe(this::onDelayedStart);
    }

    /**
     * The timer's emitted value is ignored; it only triggers the fetch.
     */
    private void onDelayedStart(Long aLong) throws Exception {
        fetchBottomTabs();
    }

    // 给tab赋值
    private void restoreTabs() {
        // Reads the JSON that saveTabs wrote from cachedTabs under the same key.
        String lastCache = PrefsProvider
                .getPrefs()
                .getString("KEY_SP_LAST_TAB_NEW");

        if (TextUtils.isEmpty(lastCache)) {
            fillDefaultTabs();
        } else {
            Gson gson = new Gson();
            try {
                // The parsed beans themselves become the instance list; the built-in beans only
                // receive their fields through the merge.
                tabs = gson.fromJson(lastCache, new TypeToken<List<TabBottomBean>>() {
                }.getType());
                mergeSavedTabs(tabs);
            } catch (Exception e) {
                // Any exception from parsing or merging falls back to appending the built-in tabs,
                // and the exception text is logged.
                fillDefaultTabs();
                Logger.warn("解析异常", e.toString());
            }
        }
    }

    /**
     * Copies fields from each saved tab onto the built-in tab with the same route. Selected icon,
     * default selected icon and children are not copied, so the built-in values of those stay.
     */
    private void mergeSavedTabs(List<TabBottomBean> tabs) {
        for (TabBottomBean tab : tabs) {
            // A saved tab whose route is not a default key is skipped, and later entries are
            // still merged.
            TabBottomBean defaultTab = defaultTabs.get(tab.getRouteIndex());
            if(defaultTab == null){
                continue;
            }

            defaultTab.setTabName(tab.getTabName());
            defaultTab.setUnSelectedIcon(tab.getUnSelectedIcon());
            defaultTab.setSelectedTabAnim(tab.getSelectedTabAnim());
            defaultTab.setRouteIndex(tab.getRouteIndex());
            defaultTab.setSimplifyIndex(tab.getSimplifyIndex());
            defaultTab.setDefaultUnSelectedIcon(tab.getDefaultUnSelectedIcon());
            defaultTab.setHasRedPoint(tab.isHasRedPoint());
            defaultTab.setHasSelected(tab.isHasSelected());
            defaultTab.setIconType(tab.getIconType());
        }
    }


    /**
     * Appends the built-in beans in map order without clearing the list first, so the list then
     * holds the same objects as defaultTabs.
     */
    public void fillDefaultTabs() {
        for (Map.Entry<String, TabBottomBean> entry : defaultTabs.entrySet()) {
            tabs.add(entry.getValue());
        }
    }

    /**
     * 将缓存状态交给sp持久化
     */
    public void saveTabs() {
        // Collects the cached beans in insertion order, so the saved JSON keeps the social, topic,
        // tools, user order.
        List<TabBottomBean> result = new ArrayList<>();
        for (Map.Entry<String, TabBottomBean> entry : cachedTabs.entrySet()) {
            result.add(entry.getValue());
        }
        Gson gson = new Gson();
        String json = gson.toJson(result);
        // Written under the key restoreTabs reads, so a later restore picks up the server-updated
        // values.
        PrefsProvider
                .getPrefs()
                .putString("KEY_SP_LAST_TAB_NEW", json);

    }

    /**
     * Returns the live list; removeTab and insertTab change this same object.
     */
    public List<TabBottomBean> getTabs() {
        return tabs;
    }

    // 某些父节点需要返回不同的数据
    public List<TabBottomBean> getChildrenOf(String pageName) {
        List<TabBottomBean> result = new ArrayList<>();

        for (TabBottomBean item : tabs) {
            // This is a substring match on the route, so PAGE_TOOLS matches
            // params={"index":"PAGE_TOOLS"}. Children of every matching tab are appended, and no
            // match gives an empty list.
            if (!item.getRouteIndex().contains(pageName)) continue;

            if (item.getChildren() != null)
                result.addAll(item.getChildren());
        }

        return result;

    }

    // 移除某个tab
    public List<TabBottomBean> removeTab(String simpleName) {
        if (simpleName == null || TextUtils.isEmpty(simpleName)) {
            return tabs;
        }

        for (TabBottomBean bottomBean : tabs) {
            if (simpleName.equals(bottomBean.getSimplifyIndex())) {
                // Breaking right after the removal ends the for-each loop before its iterator sees
                // the changed list and throws ConcurrentModificationException. Only the first
                // match is removed.
                tabs.remove(bottomBean);
                break;
            }
        }
        return tabs;
    }

    // 添加某个tab
    public List<TabBottomBean> insertTab(String simpleName, int index) {
        // -1 is rejected here; any other index outside 0..size makes ArrayList.add throw
        // IndexOutOfBoundsException.
        if (simpleName == null || TextUtils.isEmpty(simpleName) || index == -1) {
            return tabs;
        }

        // A tab whose short name is already in the list is not added twice.
        for (TabBottomBean bottomBean : tabs) {
            if (bottomBean.getSimplifyIndex().equals(simpleName)) {
                return tabs;
            }
        }

        // Rebuilds the map key from the short name, e.g. PAGE_TOPIC becomes
        // homePage?params={"index":"PAGE_TOPIC"}. A name with no built-in tab returns the list
        // unchanged.
        String mapIndex = buildTabRoute(simpleName);
        TabBottomBean target = defaultTabs.get(mapIndex);
        if (target == null) return tabs;


        if (tabs.contains(target)) {
            return tabs;
        }

        // Inserts the built-in bean, not the cached clone, so server values held in cachedTabs do
        // not appear on it.
        tabs.add(index, target);

        return tabs;
    }

    /**
     * Applies server tabs to cachedTabs only. defaultTabs and the getTabs list keep their values
     * until a later restore reads what saveTabs stored.
     */
    private void updateTabsFromServer(List<TabBottomBean> serverTabs) {

        for (TabBottomBean server : serverTabs) {

            // Whitespace is stripped only for matching, so a server route such as {"index":
            // "PAGE_USER"} still equals the compact key built by buildTabRoute.
            String index = server.getRouteIndex().replaceAll("\\s*", "");

            for (Map.Entry<String, TabBottomBean> entry : cachedTabs.entrySet()) {
                if (index.equals(entry.getKey())) {
                    TabBottomBean item = entry.getValue();
                    // The stored route is the server's original text, not the stripped form used
                    // for matching.
                    item.setRouteIndex(server.getRouteIndex());
                    item.setUnSelectedIcon(server.getUnSelectedIcon());
                    item.setSelectedIcon(server.getSelectedIcon());
                    item.setTabName(server.getTabName());

                        // Children are replaced only for a tools route with a non-empty server
                        // list; otherwise the cached children stay.
                        if (server.getRouteIndex().contains("PAGE_TOOLS")&& server.getChildren()!=null && server.getChildren().size()>0){
                            item.setChildren(server.getChildren());
                        }
                }
            }

        }
    }

    // 从服务器拿新的数据
    private void fetchBottomTabs() {
        // The request runs on the io scheduler and its result is handled on the Android main
        // thread; errors go to logTabError.
        ApiClient
                .send(new GetBottomTabApi().build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleTabsResponse(response), throwable -> logTabError(throwable));
    }

    /**
     * The body is cast unchecked to a tab list. Only a successful response updates the cache and
     * saves it, so a failed response leaves stored data as it was.
     */
    private void handleTabsResponse(ObjectResponse response) throws Exception {
        if (response.isSuccess()) {
            List<TabBottomBean> server = (List<TabBottomBean>) response.getBody();
            updateTabsFromServer(server);
            // Saving after the update writes the server values rather than the earlier cached
            // ones.
            saveTabs();
        }
    }

    /**
     * Only logs; the cache and the getTabs list are left unchanged on failure.
     */
    private static void logTabError(Throwable throwable) throws Exception {
        Logger.warn("获取底部tab数据异常", throwable.toString());
    }

    // path拼接
    private static String buildTabRoute(String index) {
        // JsonObject.toString gives compact JSON, so PAGE_USER yields
        // homePage?params={"index":"PAGE_USER"} with no spaces. Every defaultTabs and cachedTabs
        // key comes from this method.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("index", index);
        return "relx://page/home/homePage?params=" + jsonObject.toString();
    }


}
