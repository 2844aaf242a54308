package unnamed;

import android.os.Bundle;

import com.zenvelix.common.base.BusinessPresenter;

/**
 * MVP Fragment 基类（relxi、message 模块）：SocialFragment 的流程之后调用 onInitialize；
 * 第一次可见（首次 onResume）时调用一次 onLazyLoad
 */
public abstract class BaseFragment<P extends BusinessPresenter> extends SocialFragment<P> {

    private boolean lazyLoaded;

    @Override
    public void onFragmentCreated(Bundle savedInstanceState) {
        super.onFragmentCreated(savedInstanceState);
        onInitialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
    }

    /**
     * 视图与 presenter 都已就绪
     */
    public void onInitialize() {
    }

    /**
     * 第一次显示
     */
    public void onLazyLoad() {
    }
}
