/*
 * Dialog that, once its content view exists, looks up three icon/title/action slots and a close
 * control. It then asynchronously fetches unlock entries through ApiClient. When the dialog is
 * still showing and the request succeeds with at least three entries, the first three fill the
 * slots in order. Each action then opens its entry's route. A failed request, an unsuccessful
 * response or fewer than three entries hides all nine slot views, leaving only close. Every action
 * tap and close tap is reported to SensorsDataAutoTrackHelper.
 */
package com.zenvelix.mine.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.mine.R;
import com.zenvelix.mine.data.api.CertifySuccessUnLockApi;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ApiClient;
import unnamed.ImageLoadUtils;
import unnamed.ObjectResponse;
import unnamed.RouterUtils;

public class CertifySuccessDialog extends BusinessPopDialog {

    private ImageView iconOne;
    private ImageView iconTwo;
    private ImageView iconThree;
    private TextView titleOne;
    private TextView titleTwo;
    private TextView titleThree;
    private TextView actionOne;
    private TextView actionTwo;
    private TextView actionThree;
    /**
     * The close control is bound separately and does not depend on the request result.
     */
    private TextView closeView;

    public CertifySuccessDialog(Context context) {
        super(context);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);

        iconOne = contentView.findViewById(R.id.iv_unlock_icon_one);
        iconTwo = contentView.findViewById(R.id.iv_unlock_icon_two);
        iconThree = contentView.findViewById(R.id.iv_unlock_icon_three);

        titleOne = contentView.findViewById(R.id.tv_unlock_title_one);
        titleTwo = contentView.findViewById(R.id.tv_unlock_title_two);
        titleThree = contentView.findViewById(R.id.tv_unlock_title_three);

        actionOne = contentView.findViewById(R.id.tv_unlock_one);
        actionTwo = contentView.findViewById(R.id.tv_unlock_two);
        actionThree = contentView.findViewById(R.id.tv_unlock_three);
        closeView = contentView.findViewById(R.id.tv_close);

        // Starts the request before the close listener is attached; the result arrives later
        // through the subscription.
        requestUnlockData();

        bindCloseListener();
    }

    /**
     * Uses INVISIBLE rather than GONE, so the empty slots keep their space in the layout.
     */
    private void hideUnlockViews() {
        iconOne.setVisibility(View.INVISIBLE);
        iconTwo.setVisibility(View.INVISIBLE);
        iconThree.setVisibility(View.INVISIBLE);
        titleOne.setVisibility(View.INVISIBLE);
        titleTwo.setVisibility(View.INVISIBLE);
        titleThree.setVisibility(View.INVISIBLE);
        actionOne.setVisibility(View.INVISIBLE);
        actionTwo.setVisibility(View.INVISIBLE);
        actionThree.setVisibility(View.INVISIBLE);
    }

    /**
     * Dismisses first, then reports the click to analytics.
     */
    private void onCloseClicked(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void bindCloseListener() {
        closeView.setOnClickListener(view -> onCloseClicked(view));
    }

    private void requestUnlockData() {
        // The success and error handlers both end in UI changes; onLoadFailed hides the slots the
        // same way an unsuccessful response does.
        ApiClient.execute(new CertifySuccessUnLockApi().build())
                .subscribe(response -> onUnlockDataLoaded(response), e -> onLoadFailed(e));
    }

    private void onUnlockDataLoaded(final ObjectResponse<List<CertifySuccessUnLockApi.Entity>> response) throws Exception {
        // The response can arrive after the dialog closed or the activity began finishing; in
        // either case no view is touched.
        if (!isShowing() || getActivity().isFinishing()) return;
        // Needs three entries because slots 0 to 2 are read directly: a body of 2 entries hides
        // everything, while a body of 5 uses the first three and ignores the rest.
        if (!response.isSuccess() || response.getBody().size() < 3) {
            hideUnlockViews();
            return;
        }
        // The cast to Object selects the loadImage overload that takes an Object source.
        ImageLoadUtils.loadImage((Object) response.getBody().get(0).getIcon(), iconOne);
        ImageLoadUtils.loadImage((Object) response.getBody().get(1).getIcon(), iconTwo);
        ImageLoadUtils.loadImage((Object) response.getBody().get(2).getIcon(), iconThree);

        titleOne.setText(response.getBody().get(0).getTitle());
        titleTwo.setText(response.getBody().get(1).getTitle());
        titleThree.setText(response.getBody().get(2).getTitle());

        // Each lambda captures the whole response, and each handler reads its own fixed index, 0,
        // 1 or 2.
        actionOne.setOnClickListener(view -> onActionOneClicked(response, view));
        actionTwo.setOnClickListener(view -> onActionTwoClicked(response, view));
        actionThree.setOnClickListener(view -> onActionThreeClicked(response, view));
    }

    private void onActionOneClicked(final ObjectResponse<List<CertifySuccessUnLockApi.Entity>> response, View view) {
        // Opens the route only when it is non-empty, the context exists and the activity is not
        // finishing; otherwise the tap is still tracked but nothing opens.
        if (!TextUtils.isEmpty(response.getBody().get(0).getRoute()) && getContext() != null && !getActivity().isFinishing()) {
            RouterUtils.openUrl(getContext(), response.getBody().get(0).getRoute());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private void onActionTwoClicked(final ObjectResponse<List<CertifySuccessUnLockApi.Entity>> response, View view) {
        // Same check as the first action, applied to entry 1.
        if (!TextUtils.isEmpty(response.getBody().get(1).getRoute()) && getContext() != null && !getActivity().isFinishing()) {
            RouterUtils.openUrl(getContext(), response.getBody().get(1).getRoute());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private void onActionThreeClicked(final ObjectResponse<List<CertifySuccessUnLockApi.Entity>> response, View view) {
        // Same check as the first action, applied to entry 2.
        if (!TextUtils.isEmpty(response.getBody().get(2).getRoute()) && getContext() != null && !getActivity().isFinishing()) {
            RouterUtils.openUrl(getContext(), response.getBody().get(2).getRoute());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Any error from the request falls back to the same hidden state as a short or unsuccessful
     * response.
     */
    private void onLoadFailed(Throwable e) throws Exception {
        hideUnlockViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_certify_success;
    }

}
