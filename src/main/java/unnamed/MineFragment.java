/*
 * Shows the user's own page: a header with avatar, name, level, follow and fan counts,
 * verification badge and medal counts, above a vertical list of function rows taken from the
 * presenter. refreshLoginState either asks the presenter for user info and medals or calls
 * showLogoutState. The presenter answers through refreshUserView, showMedalCount and
 * notifyFunctionList. Login events from AppEventManager update the shared PresenterCallback flag,
 * register that callback for the push registration id, and refresh the header. disposables holds
 * the event subscription until onDestroy.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvelix.common.event.AppEventManager;
import com.zenvelix.common.event.LoginEvent;
import com.zenvelix.common.widget.NiceImageView2;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.entity.MemberBean;
import com.zenvelix.mine.ui.MineFunctionAdapter;
import com.zenvelix.mine.ui.NewMineFragmentContract;
import com.zenvelix.mine.ui.NewMineFragmentPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MineFragment extends BaseTimedFragment<NewMineFragmentPresenter> implements NewMineFragmentContract.NewMineFragmentView {
    private static final String TAG = MineFragment.class.getSimpleName();

    /**
     * Every header view below is looked up in headerView by initHeadView, and each stays null
     * until initView has run.
     */
    private RecyclerView functionList;
    private MineFunctionAdapter adapter;
    private View headerView;
    private NiceImageView2 avatarImage;
    private TextView nameText;
    private TextView levelText;
    private TextView attentionText;
    private TextView fansText;
    private TextView editText;
    private TextView authorText;
    private TextView goldText;
    private TextView silverText;
    private TextView bronzeText;
    private TextView loginRegisterText;
    private LinearLayout userNameLayout;
    private FrameLayout medalLayout;
    private ImageView iconImage;

    /**
     * A single instance serves every login event, so its loggedIn flag holds whatever the most
     * recent event set when a registration id arrives.
     */
    private PresenterCallback presenterCallback=new PresenterCallback();
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_newminefragment;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.coreui_white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initView() {
        // The header must be inflated before the adapter is built so it can be added as the list
        // header. refreshLoginState runs last because it writes into those header views.
        functionList = rootView.findViewById(R.id.rv_function);
        functionList.setLayoutManager(new LinearLayoutManager(getUIContext(), LinearLayoutManager.VERTICAL, false));
        initHeadView();
        adapter = new MineFunctionAdapter(presenter.getFunctionList());
        adapter.addHeaderView(headerView);
        functionList.setAdapter(adapter);
        functionList.setFocusable(false);
        refreshLoginState();
    }

    @Override
    public void onHiddenChanged(boolean hidden){
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible again; the login state is refreshed and the
        // function list reloaded.
        if(!hidden){
            refreshLoginState();
            presenter.loadFunctions();
        }
    }

    private void refreshLoginState(){
        boolean isLogin= UserPrefs.isLogin();
        // The header is not touched here; refreshUserView and showMedalCount are the view
        // callbacks that fill it for a logged-in user.
        if(isLogin){
            presenter.loadUserInfo();
            presenter.loadMedals();
        }else {
            showLogoutState();
        }
    }

    private void initHeadView() {
        // bindHeadListeners must come after every lookup below, because it uses these fields.
        headerView= LayoutInflater.from(getUIContext()).inflate(R.layout.view_mine_head,null,false);
        avatarImage =headerView.findViewById(R.id.nv_pic);
        nameText =headerView.findViewById(R.id.tv_username);
        levelText =headerView.findViewById(R.id.tv_level);
        attentionText =headerView.findViewById(R.id.tv_attention);
        fansText =headerView.findViewById(R.id.tv_fans);
        editText =headerView.findViewById(R.id.tv_edit);
        authorText=headerView.findViewById(R.id.tv_author);
        goldText=headerView.findViewById(R.id.tv_gold);
        silverText=headerView.findViewById(R.id.tv_sliver);
        bronzeText=headerView.findViewById(R.id.tv_bronze);
        loginRegisterText=headerView.findViewById(R.id.tv_login_register);
        userNameLayout=headerView.findViewById(R.id.lin_user_name);
        iconImage=headerView.findViewById(R.id.iv_icon);
        medalLayout=headerView.findViewById(R.id.fl_mine_medal);
        bindHeadListeners();
    }

    @Override
    protected void initListeners() {
        // editText and medalLayout come from the header, so this relies on initView having already
        // run initHeadView. The login-event subscription made here is disposed in onDestroy.
        editText.setOnClickListener(this::onEditClick);
        medalLayout.setOnClickListener(this::onMedalClick);
        subscribeLoginEvent();
    }

    private void onEditClick(View v){
        MineRouter.openUserInfo(getUIContext());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onMedalClick(View v){
        LoginManager.getInstance().openRoute("",presenter.getMedalRoute());
        SensorsAnalytics.eventBuilder().track("user_medal_click");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Resets the header to the logged-out look, including zero medal counts. Each call sets the
     * login click listener again, replacing the previous one.
     */
    public void showLogoutState(){
        GlideUtils.loadImage(R.mipmap.icon_unlogin_default,avatarImage);
        userNameLayout.setVisibility(View.GONE);
        attentionText.setVisibility(View.GONE);
        fansText.setVisibility(View.GONE);
        authorText.setVisibility(View.GONE);
        loginRegisterText.setVisibility(View.VISIBLE);
        showMedalCount(0,0,0);
        loginRegisterText.setOnClickListener(MineFragment::onLoginClick);
    }

    private static void onLoginClick(View v) {
        MineRouter.openLoginHome();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void refreshUserView(){
        loginRegisterText.setVisibility(View.GONE);
        userNameLayout.setVisibility(View.VISIBLE);
        attentionText.setVisibility(View.VISIBLE);
        fansText.setVisibility(View.VISIBLE);
        authorText.setVisibility(View.VISIBLE);

        // Expects the presenter to already hold a member, because its fields are read directly.
        MemberBean member = presenter.getMember();
        GlideUtils.loadImageWithPlaceholder(member.getHeadImg(),avatarImage,R.mipmap.icon_unlogin_default);
        nameText.setText(member.getNickName());
        levelText.setText(member.getLevel());
        // The literal word "attention" in the string resource is replaced by the follow count.
        // Bold covers index 2 up to, but not including, the last character; for a 7-character
        // result, indexes 2 to 5 are bold.
        String attentionString=getString(R.string.mine_attention_count).replace("attention",member.getFollowNum());
        SpannableString spannableStringAt=new SpannableString(attentionString);
        // One StyleSpan object is attached to both strings, and each SpannableString keeps its own
        // range for it.
        StyleSpan boldSpan=new StyleSpan(Typeface.BOLD);
        spannableStringAt.setSpan(boldSpan,2,attentionString.length()-1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        attentionText.setText(spannableStringAt);
        // Same pattern with the word "fans" replaced by the follower count, except that bold runs
        // to the end of the text.
        String fansString=getString(R.string.mine_fans_count).replace("fans",member.getBeFollowedNum());
        SpannableString spannableStringFans=new SpannableString(fansString);
        spannableStringFans.setSpan(boldSpan,2,fansString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        fansText.setText(spannableStringFans);
        // The badge icon and its description appear only when a verified icon URL is present.
        // Otherwise both are hidden, even though authorText was made visible above.
        if (!TextUtils.isEmpty(member.getVerified_icon())) {
            authorText.setVisibility(View.VISIBLE);
            iconImage.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(member.getVerified_icon(), iconImage);
            authorText.setText(member.getVerified_desc());
        } else {
            authorText.setVisibility(View.GONE);
            iconImage.setVisibility(View.GONE);
        }
    }

    private void onFansClick(View v){
        trackFansPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void bindHeadListeners(){
        fansText.setOnClickListener(this::onFansClick);
        attentionText.setOnClickListener(MineFragment::onAttentionClick);
        avatarImage.setOnClickListener(this::onAvatarClick);
        nameText.setOnClickListener(this::onNameClick);
    }

    private static void onAttentionClick(View v) {
        SensorsAnalytics.eventBuilder().track ("my_page_pickup_click");
        // Passes "1" as the list type here, while trackFansPage passes "2"; both use the id from
        // UserPrefs.getId2().
        MineRouter.openFansList("1",UserPrefs.getId2());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onAvatarClick(View v){
        // Avatar and name taps open user info only for a logged-in user; otherwise
        // checkLoginOrRedirect has already opened the login home. The click is tracked in both
        // cases.
        if (LoginChecker.checkLoginOrRedirect(getActivity())) {
            MineRouter.openUserInfo(getActivity());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void onNameClick(View v){
        if (LoginChecker.checkLoginOrRedirect(getActivity())) {
            MineRouter.openUserInfo(getActivity());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void trackFansPage() {
        SensorsAnalytics.eventBuilder().track ("my_page_fans_click");
        MineRouter.openFansList("2",UserPrefs.getId2());
    }


    @Override
    public void notifyFunctionList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMedalCount(int gold, int silver, int bronze) {
        goldText.setText(String.valueOf(gold));
        silverText.setText(String.valueOf(silver));
        bronzeText.setText(String.valueOf(bronze));
    }

    private void  subscribeLoginEvent(){
        AppEventManager.getInstance()
                .subscribeLoginEvent(this::onLoginEvent)
                .addTo(disposables);
    }

    private void onLoginEvent(LoginEvent event) throws Exception {
        // Only types 16 and 1 set the callback flag and register the callback for the push id. Any
        // other type still refreshes the header from the stored login state. Type 16 clears the
        // stored login info before that refresh reads it.
        if (16 == event.mType) {
            UserPrefs.clearLoginInfo();
            presenterCallback.setLoggedIn(false);
            PushHelper.getInstance().addRegistrationListener(presenterCallback);
        } else if (1 == event.mType) {
            presenterCallback.setLoggedIn(true);
            PushHelper.getInstance().addRegistrationListener(presenterCallback);
            presenter.clearPushTags();
        }
        refreshLoginState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing ends the login-event subscription, so no event reaches the fragment after it
        // is destroyed.
        if(disposables!=null){
            disposables.dispose();
        }
    }

    /**
     * 推送回调
     */
    class PresenterCallback implements QueryListener {

        /**
         * Set by onLoginEvent before the callback is registered; false until the first such event.
         */
        boolean loggedIn;

        public void setLoggedIn(boolean loggedIn){
            this.loggedIn=loggedIn;
        }
        @Override
        public void onResult(String registrationId) {
            // Sends the id through uploadPushRegisterId when logged in, and through
            // uploadRegisterId otherwise.
            if (loggedIn){
                presenter.uploadPushRegisterId(registrationId);
            }else {
                presenter.uploadRegisterId(registrationId);
            }

        }
    }


}
