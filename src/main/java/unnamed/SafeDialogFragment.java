/*
 * DialogFragment that adds itself with commits that tolerate state loss, so no
 * IllegalStateException is thrown after the host has saved its state. It also sets the base
 * class's private mDismissed and mShownByMe flags by reflection, as the base show methods would.
 * Lifecycle and visibility callbacks are forwarded to the SensorsData auto-track helper after the
 * base call.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.blankj.utilcode.util.ReflectUtils;
import androidx.fragment.app.FragmentTransaction;

import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class SafeDialogFragment extends DialogFragment {

    private String mDismissedField = "mDismissed";
    private String mShownByMeField = "mShownByMe";

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Reflection failures are ignored, so the commit below runs even if the flags could
            // not be set.
            ReflectUtils.reflect(this).field(mDismissedField, false);
            ReflectUtils.reflect(this).field(mShownByMeField, true);
        } catch (Exception ignored) {
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        try {
            ReflectUtils.reflect(this).field(mDismissedField, false);
            ReflectUtils.reflect(this).field(mShownByMeField, true);
        } catch (Exception ignored) {
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Commits synchronously, so the dialog is added before this method returns.
        ft.commitNowAllowingStateLoss();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Here one try covers the flags, the add and the commit, so any exception skips the
        // remaining steps.
        try {
            ReflectUtils.reflect(this).field(mDismissedField, false);
            ReflectUtils.reflect(this).field(mShownByMeField, true);
            transaction.add(this, tag);
            ReflectUtils.reflect(this).field("mViewDestroyed", false);
            int mBackStackId = transaction.commit();
            ReflectUtils.reflect(this).field("mBackStackId", mBackStackId);
        } catch (Exception ignored) {
        }
        // Returns the back stack id that was stored by reflection just above, read back from the
        // same field.
        return (Integer) ReflectUtils.reflect(this).field("mBackStackId").get();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
