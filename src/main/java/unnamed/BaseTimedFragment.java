/*
 * Base fragment that reports two durations to analytics under the concrete subclass's simple name:
 * from creation to first resume, and from each resume to the following stop.
 */
package unnamed;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;

/**
 * 用于时长监控统计的Fragment
 */
public abstract class BaseTimedFragment<P extends BusinessPresenter> extends SocialFragment<P> implements TrackedPage {

    protected long startTime = 0;
    protected long resumeTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the creation-to-resume span includes the parent's onCreate
        // work.
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        if (startTime > 0) {
            reportResumeDuration(resumeTime - startTime);
            // Zeroed so only the first resume after creation is reported. For example, a fragment
            // created at 1000 ms and resumed at 1350 ms reports 350, and later resumes report
            // nothing.
            startTime = 0;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        long time = System.currentTimeMillis();
        // Reported on every stop, measured from the most recent resume.
        reportStopDuration(time - resumeTime);
    }

    /**
     * 需在onResume中调用
     */
    protected void reportResumeDuration(long time) {
        AnalyticsManager.getInstance().event()
                .put(EventKeys.ActivityFragmentTime.activityFragmentViewCostTime, time)
                .put(EventKeys.ActivityFragmentTime.activityFragmentViewName, getClass().getSimpleName())
                .track(EventKeys.ActivityFragmentTime.appActivityFragmentView);
    }

    /**
     * 需在onStop中调用
     */
    protected void reportStopDuration(long time) {
        AnalyticsManager.getInstance().event()
                .put(EventKeys.ActivityFragmentTime.activityFragmentTime, time)
                .put(EventKeys.ActivityFragmentTime.activityFragmentViewName, getClass().getSimpleName())
                .track(EventKeys.ActivityFragmentTime.appActivityFragmentTime);
    }
}
