package unnamed;

import android.content.Context;

import com.melnovan.coreui.mvp.LifecycleTransformer;

/**
 * 页面(View层)基接口
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    /**
     * The context of the screen, for presenters that need resources or to start pages.
     */
    Context getUIContext();

    /**
     * Ends an Observable or Flowable chain when the page is destroyed, so results never reach a
     * destroyed page.
     */
    <T> LifecycleTransformer<T> bindUntilDestroy();
}
