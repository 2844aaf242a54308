/*
 * Popup where the logged-in user writes a note for a chosen mood and posts it. The constructor
 * fills the avatar and name from LoginManager and raises the keyboard. Tapping create checks the
 * text, hides the keyboard and calls postFeeling. postFeeling shows a loading state and sends the
 * mood code, label and text through ApiClient; on success it opens the mood detail page and
 * closes. Request subscriptions are kept in disposables and cleared in onDestroy.
 */
package com.zenvelix.relxi.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melnovan.coreui.ui.widget.CircleImageView;
import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.R2;
import com.zenvelix.relxi.data.FeelingEntity;
import com.zenvelix.relxi.data.api.FeelingAddApi;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import unnamed.ViewImageLoader;
import unnamed.SensorsAnalytics;
import unnamed.LoginManager;
import unnamed.StringHelper;
import unnamed.RouteNavigator;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * 签到心情弹窗
 */
public class SignMoodDialog extends BusinessPopDialog {
    @BindView(R2.id.iv_close)
    ImageView mIvClose;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.iv_icon)
    CircleImageView mIvIcon;
    @BindView(R2.id.tv_name)
    TextView mTvName;
    @BindView(R2.id.et_input_content)
    EditText mEtInputContent;
    @BindView(R2.id.tv_create_pager)
    TextView mTvCreatePager;

    /**
     * moodCode and moodLabel come from the caller and are sent unchanged with the note.
     */
    private String moodCode;
    private String moodLabel;
    private String avatarUrl;
    private String userName;
    /**
     * Created with the dialog. clear disposes every held request but leaves the container usable
     * for new ones.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public SignMoodDialog(Context context, String moodCode, String moodLabel) {
        super(context);
        // Touches outside the popup do not close it, so it closes through the close icon, the key
        // listener or a successful post.
        setOutsideTouchable(false);
        this.moodCode = moodCode;
        this.moodLabel = moodLabel;
        userName = LoginManager.getInstance().getUserName();
        avatarUrl = LoginManager.getInstance().getAvatarUrl();
        ViewImageLoader.buildRequest(mIvIcon).loadUrlPlaceholder(avatarUrl, 0);
        mTvName.setText(userName);
        KeyboardUtils.showSoftInput(mEtInputContent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.relxi_dialog_share_mood_dialog;
    }


    private void postFeeling(String content) {
        showLoading2();
        FeelingAddApi feelingAddApi = new FeelingAddApi(moodCode, moodLabel, content);
        // The first consumer handles a response and the second handles any request error. Both
        // call hideLoading2 first, so the loading state ends on either path.
        Disposable d = ApiClient.request(feelingAddApi.build())
                .subscribe(new Consumer<ObjectResponse<FeelingEntity>>() { //成功
                            @Override
                            public void accept(ObjectResponse<FeelingEntity> response) throws Exception {
                                hideLoading2();
                                // On success the body is passed to the detail page before dismiss.
                                // On a failed response the server message is shown and the dialog
                                // stays open.
                                if (response.isSuccess()) {
                                    SensorsAnalytics.eventBuilder().track("lingdian_emotion_post");
                                    RouteNavigator.openMoodDetailPage(response.getBody());
                                    dismiss();
                                } else {
                                    ToastUtils.showShort(response.getMessage());
                                }
                            }
                        },
                        new Consumer<Throwable>() { //错误
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading2();
                                ToastUtils.showShort(R.string.relxi_request_error);
                            }
                        });
        disposables.add(d);

    }

    /**
     * Back dismisses the dialog and returns false, leaving the event unconsumed. Delete returns
     * false, so it still reaches the input. Every other key, such as enter, returns true and is
     * reported as handled.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                dialog.dismiss();
                return false;
            } else {
                return KeyEvent.KEYCODE_DEL != keyCode;
            }
        }
    };


    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        KeyboardUtils.hideSoftInput(mEtInputContent);
        dismiss();
    }

    @OnClick(R2.id.tv_create_pager)
    public void onMTvCreatePagerClicked() {
        String content = mEtInputContent.getText().toString();
        // Text that StringHelper.isValidText rejects shows a toast and sends nothing.
        if (StringHelper.isValidText(content)) {
            KeyboardUtils.hideSoftInput(mEtInputContent);
            postFeeling(content);
        } else {
            ToastUtils.showShort(R.string.relxi_stop_mood_not_null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes a pending post so its consumers no longer run against a destroyed dialog.
        if (disposables != null) {
            disposables.clear();
        }
    }

}
