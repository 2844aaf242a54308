/*
 * Builds the grouped function menu for the mine fragment and keeps user data in step with it.
 * onCreate requests the menu. fillDefaultGroups pads a successful reply with the two fixed groups,
 * and prepareData flattens it into functionList as group headers followed by their items. A
 * request error replaces the list with defaultFunctionList. loadUserInfo caches the member in
 * UserPrefs and writes the post count into type 0 items, and postsNum is also read when the menu
 * is built, so the count is right whichever request returns first. Medal counts and push
 * registration are separate requests whose results go straight to the view or to PushHelper.
 */
package com.zenvelix.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.api.MineFunctionsApi;
import com.zenvelix.mine.data.api.UploadPushRegisterIdApi;
import com.zenvelix.mine.data.api.UploadRegisterIdApi;
import com.zenvelix.mine.data.api.UserMedalApi;
import com.zenvelix.mine.data.api.UserSelectByIdApi;
import com.zenvelix.mine.data.entity.FunctionEntity;
import com.zenvelix.mine.data.entity.MemberBean;
import com.zenvelix.mine.data.entity.MineFunctionBean;
import com.zenvelix.mine.data.entity.MineFunctionWrapBean;
import com.zenvelix.mine.data.entity.UserMedalBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import unnamed.PushHelper;
import unnamed.StringHelper;
import unnamed.AgeCertifyUtils;
import unnamed.UserPrefs;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import unnamed.Logger;

/**
 * 我的页面Presenter
 */
public class NewMineFragmentPresenter extends BusinessPresenter<NewMineFragmentContract.NewMineFragmentView> implements NewMineFragmentContract.IPresenter {
    private static final String TAG = NewMineFragmentPresenter.class.getSimpleName();
    /**
     * Flat adapter data: header entities, created with true as the first argument, each followed
     * by its items. Mutated in place and exposed through getFunctionList.
     */
    private List<FunctionEntity> functionList;
    /**
     * Medal route with a user id query; null until user info first loads.
     */
    private String medalRoute;
    /**
     * Last member body from loadUserInfo, or null before that.
     */
    private MemberBean member;
    /**
     * Latest post count, read when building the content item; null or empty shows as zero.
     */
    private String postsNum;

    public NewMineFragmentPresenter() {
        functionList = new ArrayList<>();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The menu request starts here and dereferences mView, so the view must already be
        // attached.
        loadFunctions();
    }

    /**
     * 将接口返回的分组数据组装为功能列表，无数据时追加默认列表
     */
    private void prepareData(List<MineFunctionWrapBean> list) {
        // An empty or null list falls back to the default entries.
        if (list == null || list.isEmpty()) {
            functionList.addAll(defaultFunctionList());
            return;
        }
        // Each group yields a header; then, for group 1, a built-in content item; then the server
        // items; then, for group 2, built-in age certification and settings items. Example: a
        // group 2 with one server item yields header, item, certification, settings.
        functionList.clear();
        for (MineFunctionWrapBean wrapBean : list) {
            FunctionEntity group = new FunctionEntity(true, wrapBean.getFunctionName());
            functionList.add(group);
            if (wrapBean.getGroupId() == 1) {
                FunctionEntity function = new FunctionEntity(false, "");
                function.setItemType(0);
                // Example: postsNum "12" gives "12篇", and null or empty gives "0篇".
                function.setSecondTips(TextUtils.isEmpty(postsNum) ? "0篇" : postsNum + "篇");
                function.setFunctionName("我的内容");
                function.setDefaultIcon(R.mipmap.icon_mine_mine_content);
                function.setGroupName(wrapBean.getFunctionName());
                // Type 0 is how updateSecondTips finds this item later.
                function.setType(0);
                functionList.add(function);
            }
            // Server items carry a name, a remote icon, a fallback icon and a target route, all
            // tagged with their group's name.
            for (MineFunctionBean menuFunction : wrapBean.getMenuFunctions()) {
                FunctionEntity function = new FunctionEntity(false, "");
                function.setItemType(0);
                function.setFunctionName(menuFunction.getName());
                function.setIcon(menuFunction.getIcon());
                function.setDefaultIcon(menuFunction.getDefaultIcon());
                function.setGroupName(wrapBean.getFunctionName());
                function.setTarget(menuFunction.getRoutAddress());
                functionList.add(function);
            }
            if (wrapBean.getGroupId() == 2) {
                FunctionEntity function = new FunctionEntity(false, "");
                function.setItemType(0);
                function.setFunctionName("年龄认证");
                function.setType(1);
                function.setGroupName(wrapBean.getFunctionName());
                function.setDefaultIcon(R.mipmap.icon_mine_certification);
                functionList.add(function);
                FunctionEntity function2 = new FunctionEntity(false, "");
                function2.setItemType(0);
                function2.setType(3);
                function2.setDefaultIcon(R.mipmap.icon_mine_setting);
                function2.setGroupName(wrapBean.getFunctionName());
                function2.setFunctionName("应用设置");
                function2.setTarget("relx://page/user/appSetting");
                functionList.add(function2);
            }
        }
    }

    /**
     * 获取默认的展示数据，菜单接口无数据或加载失败时使用
     */
    private List<FunctionEntity> defaultFunctionList() {
        // Two groups matching the fixed ones: a content item, then age certification, customer
        // service and settings, typed 0 to 3 in that order.
        List<FunctionEntity> list = new ArrayList<>();
        // 分组
        list.add(new FunctionEntity(true, "社区内容"));
        // 我的内容
        FunctionEntity function = new FunctionEntity(false, "");
        function.setItemType(0);
        function.setType(0);
        function.setFunctionName("我的内容");
        function.setGroupName("社区内容");
        function.setSecondTips(TextUtils.isEmpty(postsNum) ? "0篇" : postsNum + "篇");
        function.setDefaultIcon(R.mipmap.icon_mine_mine_content);
        list.add(function);

        // 分组
        list.add(new FunctionEntity(true, "工具和服务"));
        // 年龄认证
        function = new FunctionEntity(false, "");
        function.setItemType(0);
        function.setType(1);
        function.setFunctionName("年龄认证");
        function.setGroupName("工具和服务");
        function.setDefaultIcon(R.mipmap.icon_mine_certification);
        list.add(function);

        // 联系客服
        function = new FunctionEntity(false, "");
        function.setItemType(0);
        function.setType(2);
        function.setFunctionName("联系客服");
        function.setGroupName("工具和服务");
        function.setTarget("relx://page/home/webPage?params={\"url\":\"https://app.vendor.example/app/callcenter?web_plugin_id=29854\"}");
        function.setDefaultIcon(R.mipmap.icon_mine_customer_service);
        list.add(function);

        // 应用设置
        function = new FunctionEntity(false, "");
        function.setItemType(0);
        function.setType(3);
        function.setFunctionName("应用设置");
        function.setGroupName("工具和服务");
        function.setDefaultIcon(R.mipmap.icon_mine_setting);
        function.setTarget("relx://page/user/appSetting");
        list.add(function);

        return list;
    }

    public List<FunctionEntity> getFunctionList() {
        return functionList;
    }

    /**
     * 获取菜单列表
     */
    public void loadFunctions() {
        // 网络请求拉取我的页面的功能列表
        ApiClient.request(
                new MineFunctionsApi().build(),
                mView.bindUntilDestroy()
        ).subscribe(
                response -> onFunctionsLoaded(response),
                e -> onFunctionsError(e)
        );
    }

    /**
     * The body is cast unchecked to the group list. fillDefaultGroups runs before prepareData, so
     * a non-empty reply always gains both fixed groups. An unsuccessful response only toasts its
     * message and keeps the current list.
     */
    private void onFunctionsLoaded(ObjectResponse response) throws Exception {
        if (response.isSuccess()) {
            List<MineFunctionWrapBean> resList = (List<MineFunctionWrapBean>) response.getBody();
            resList = fillDefaultGroups(resList);
            prepareData(resList);
            mView.notifyFunctionList();
        } else {
            ToastUtils.showShort(response.getMessage());
        }
    }

    /**
     * A failed request clears the list, shows the defaults and then toasts a generic error.
     */
    private void onFunctionsError(Throwable e) throws Exception {
        functionList.clear();
        functionList.addAll(defaultFunctionList());
        mView.notifyFunctionList();
        ToastUtils.showShort(R.string.mine_request_error);
    }

    /**
     * 接口返回非空列表时，确保 groupId=1（社区内容）和 groupId=2（工具和服务）两个分区存在
     * 若接口未返回对应分区，则用默认数据补齐
     */
    private List<MineFunctionWrapBean> fillDefaultGroups(List<MineFunctionWrapBean> list) {
        // Null or empty input is returned unchanged so prepareData can use the default menu.
        if (list == null || list.isEmpty()) {
            return list;
        }
        // Ids are collected before anything is appended. Missing groups are added in place at the
        // end of the server list, group 1 before group 2. Example: ids [2, 5] gain a group 1 after
        // 5.
        List<Integer> groupIds = new ArrayList<>();
        for (MineFunctionWrapBean bean : list) {
            groupIds.add(bean.getGroupId());
        }

        if (!groupIds.contains(1)) {
            MineFunctionWrapBean group1 = new MineFunctionWrapBean();
            group1.setGroupId(1);
            group1.setFunctionName("社区内容");
            group1.setMenuFunctions(new ArrayList<>());
            list.add(group1);
        }

        if (!groupIds.contains(2)) {
            MineFunctionWrapBean group2 = new MineFunctionWrapBean();
            group2.setGroupId(2);
            group2.setFunctionName("工具和服务");
            group2.setMenuFunctions(new ArrayList<>());
            list.add(group2);

            // 默认增加联系客服菜单
            MineFunctionBean contactService = new MineFunctionBean();
            contactService.setDefaultIcon(R.mipmap.icon_mine_customer_service);
            contactService.setName("联系客服");
            contactService.setRoutAddress("relx://page/home/webPage?params={\"url\":\"https://app.vendor.example/app/callcenter?web_plugin_id=29854\"}");
            contactService.setLoad_type("");
            group2.getMenuFunctions().add(contactService);
        }

        return list;
    }

    /**
     * 请求用户信息接口
     */
    public void loadUserInfo() {
        // subscribeOn runs the request on the io scheduler and observeOn brings callbacks back to
        // the main thread for view updates; hideLoading runs on both success and error.
        mView.showLoading();
        ApiClient.request(
                new UserSelectByIdApi(UserPrefs.getId2()).build(),
                mView.bindUntilDestroy()
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onUserInfoLoaded(response),
                        e -> onUserInfoError(e)
                );
    }

    private void onUserInfoLoaded(ObjectResponse response) throws Exception {
        mView.hideLoading();
        if (response.isSuccess()) {
            // A null route becomes ""; otherwise the current user id is appended as a query
            // parameter.
            medalRoute = ((MemberBean) response.getBody()).getMedalRoute() == null ? "" : ((MemberBean) response.getBody()).getMedalRoute() + "?user_id=" + UserPrefs.getId2();
            member = (MemberBean) response.getBody();
            String nickName = ((MemberBean) response.getBody()).getNickName();
            String headImg = ((MemberBean) response.getBody()).getHeadImg();
            String integral = ((MemberBean) response.getBody()).getIntegral();
            String level = ((MemberBean) response.getBody()).getLevel();
            int medalCount = ((MemberBean)response.getBody()).getMedalCount();
            // Counts above 99 show as "99+", and this capped text is what gets cached.
            String medalCountStr = medalCount > 99 ? "99+" : (medalCount + "");

            saveMemberInfo(nickName, headImg, integral, level, medalCountStr, ((MemberBean) response.getBody()));
            UserPrefs.setRankId(((MemberBean) response.getBody()).getAbRankJson());
            // 缓存最新认证状态
            AgeCertifyUtils.setAgeCertified(((MemberBean) response.getBody()).getAuthenticationStatus());
            // 刷新我的内容数量
            postsNum = ((MemberBean) response.getBody()).getPostsNum();
            // Updates any already-built content item. If the menu has not loaded yet, prepareData
            // reads postsNum when it builds it.
            updateSecondTips(postsNum);
            mView.refreshUserView();
        }
    }

    /**
     * Errors are only logged; the cached profile, member and medalRoute keep their previous
     * values.
     */
    private void onUserInfoError(Throwable e) throws Exception {
        mView.hideLoading();
        Logger.warn("打印接口异常", e.toString());
    }

    private void saveMemberInfo(String nickName, String headImg, String integral, String level, String medalCountStr, MemberBean body) {
        UserPrefs.setNickName(nickName);
        UserPrefs.setHeadImg(headImg);
        UserPrefs.setIntegral(integral);
        UserPrefs.setLevel(level);
        UserPrefs.setMedal(medalCountStr);
        UserPrefs.setCreateTime(body.getCreateTime());
        UserPrefs.setVerifiedIcon(body.getVerified_icon());
        UserPrefs.setVerifiedDesc(body.getVerified_desc());
        UserPrefs.setBan(body.isBan());
        UserPrefs.setBanText(body.getBanText());
    }

    /**
     * 更新我的内容数量
     */
    private void updateSecondTips(String postsNum){
        // An empty list means no update and no view refresh. Otherwise every type 0 item gets the
        // count, with null or empty shown as "0篇".
        if(functionList == null || functionList.isEmpty()) return;
        for (FunctionEntity entity : functionList) {
            if(entity.getType()==0){
                if(TextUtils.isEmpty(postsNum)) postsNum = "0";
                entity.setSecondTips(postsNum+"篇");
            }
        }
        mView.notifyFunctionList();
    }

    /**
     * 获取勋章数量
     */
    public void loadMedals() {
        // On success the view gets gold, silver and bronze counts. An unsuccessful response and a
        // request error both show the same generic toast.
        ApiClient.request(
                new UserMedalApi().build(),
                mView.bindUntilDestroy()
        ).subscribe(new Consumer<ObjectResponse<UserMedalBean>>() {
            @Override
            public void accept(ObjectResponse<UserMedalBean> response) throws Exception {
                if (response.isSuccess()) {
                    mView.showMedalCount(response.getBody().getGoldCount(), response.getBody().getSliverCount(),response.getBody().getBronzeMedal());
                }
                else {
                    ToastUtils.showShort(R.string.mine_request_error);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtils.showShort(R.string.mine_request_error);
            }
        });
    }


    public MemberBean getMember() {
        return member;
    }


    /**
     * 上传推送registerId到后台，已上传过则跳过
     */
    public void uploadPushRegisterId(String registerId) {
        // After one successful upload the PushHelper flag skips further requests; failures leave
        // it false so a later call retries.
        if (!PushHelper.getInstance().isRegistrationIdUploaded()){
            ApiClient.request(
                    new UploadPushRegisterIdApi(registerId).build(),
                    mView.bindUntilDestroy()
            ).subscribe(NewMineFragmentPresenter.this::onPushRegisterSuccess,NewMineFragmentPresenter.this::logPushError);
        }
    }

    /**
     * The flag is set only for a non-null success response.
     */
    private void onPushRegisterSuccess(ObjectResponse response) throws Exception {
        if (response != null && response.isSuccess()) {
            PushHelper.getInstance().setRegistrationIdUploaded(true);
        }
    }

    private void logPushError(Object throwable) throws Exception {
        Logger.error(throwable);
    }

    /**
     * 上传registerId到后台
     */
    public void uploadRegisterId(String registerId) {
        // Sent on every call with no skip flag; the result is only logged.
        ApiClient.request(
                new UploadRegisterIdApi(registerId).build(),
                mView.bindUntilDestroy()
        ).subscribe(NewMineFragmentPresenter.this::onRegisterIdSuccess ,NewMineFragmentPresenter.this::onRegisterIdError);
    }

    private void onRegisterIdError(Object o) throws Exception {
        Logger.error(o);
    }

    private void onRegisterIdSuccess(Object o) throws Exception {
        Logger.info(o);
    }

    /**
     * 为推送设置alias并添加tags
     */
    public void clearPushTags() {
        // tag依次为当前uuid及用户id相关标签
        String id = UserPrefs.getId2();
        // With no user id nothing is bound. The set holds a device uuid plus two id-derived tags,
        // and the alias equals one of those tags.
        if (!TextUtils.isEmpty(id)){
            Set<String> tagSet = new HashSet<>();
            tagSet.add(StringHelper.getUuid());
            tagSet.add("relxme_" + id);
            tagSet.add("dianziyan_" + id);
            // 绑定alias
            PushHelper.getInstance().setAlias("relxme_" + id);
            PushHelper.getInstance().addTags(tagSet);
        }
    }

    /**
     * Null until loadUserInfo succeeds, and "" when the server sends no route.
     */
    public String getMedalRoute() {
        return medalRoute;
    }
}
