package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melnovan.coreui.mvp.LifecycleTransformer;
import com.zenvelix.common.base.BusinessPresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.subjects.PublishSubject;

/**
 * MVP Fragment基类. The layout (getLayoutId) is inflated and bound with ButterKnife; the presenter
 * is made from the class given as P (no-argument constructor), attached to this page and given the
 * fragment's arguments (init, readArguments, parseArguments, onCreate, initData). Then the page
 * hooks run in this order: initStatusBar, setStatusBar, initAdapter, initViews, initView,
 * bindListeners, setListeners, initListeners, initListener, initEventListeners, loadData, initData(arguments),
 * initData(), onFragmentCreated; lazyLoad runs once when the page is first resumed and visible;
 * setupTitle and onViewCreated of the presenter follow. presenter and mPresenter are the same object.
 */
public abstract class SocialFragment<P extends BusinessPresenter> extends Fragment implements TrackedPage {

    protected P presenter;
    protected P mPresenter;
    /**
     * The inflated layout, set in onCreateView.
     */
    protected View rootView;
    private Unbinder unbinder;
    private boolean lazyLoaded;
    private final PublishSubject<Boolean> destroySignal = PublishSubject.create();

    /**
     * The presenter is made with the page, so that a parent can ask a page to load before the page's view is made (a
     * pager's tabs are made at its first layout).
     */
    public SocialFragment() {
        presenter = createPresenter();
        mPresenter = presenter;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // The presenter was made with the page; a view made again (e.g. in a pager) keeps it.
        if (presenter != null) {
            presenter.attachView(this);
            presenter.init(arguments);
            presenter.readArguments(arguments);
            presenter.parseArguments(arguments);
            presenter.onCreate(arguments);
            presenter.initData(arguments);
        }
        initStatusBar();
        setStatusBar();
        initAdapter();
        initViews();
        initView();
        bindListeners();
        setListeners();
        initListeners();
        initListener();
        initEventListeners();
        loadData();
        initData(arguments);
        initData();
        onFragmentCreated(savedInstanceState);
        if (presenter != null) {
            presenter.setupTitle(arguments);
            presenter.onViewCreated(arguments);
        }
    }

    @SuppressWarnings("unchecked")
    private P createPresenter() {
        Class<?> type = getClass();
        while (type != null && type != SocialFragment.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && BusinessPresenter.class.isAssignableFrom((Class<?>) argument)) {
                        try {
                            return (P) ((Class<?>) argument).newInstance();
                        } catch (java.lang.InstantiationException | IllegalAccessException e) {
                            throw new RuntimeException("cannot create presenter " + argument, e);
                        }
                    }
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }

    public void initStatusBar() {
    }

    public void setStatusBar() {
    }

    public void initAdapter() {
    }

    protected void initViews() {
    }

    protected void initView() {
    }

    protected void bindListeners() {
    }

    public void setListeners() {
    }

    protected void initListeners() {
    }

    protected void initListener() {
    }

    public void loadData() {
    }

    /**
     * Called by the page holding this fragment to load its content again.
     */
    public void refresh() {
    }

    public void initData(Bundle arguments) {
    }

    public void initEventListeners() {
    }

    /**
     * Runs once, the first time the page is both resumed and visible to the user.
     */
    public void lazyLoad() {
    }

    private void tryLazyLoad() {
        if (!lazyLoaded && rootView != null && isResumed() && getUserVisibleHint()) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLazyLoad();
        }
    }

    public void initData() {
    }

    public void onFragmentCreated(Bundle savedInstanceState) {
    }

    /**
     * True once the fragment has left its activity (or never joined one).
     */
    public boolean isInactive() {
        return getActivity() == null || !isAdded() || isDetached();
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideLoading();
        }
    }

    @Override
    public Context getUIContext() {
        return getContext();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return new LifecycleTransformer<>(destroySignal);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
        tryLazyLoad();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter != null) presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        destroySignal.onNext(true);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
        }
        super.onDestroy();
    }
}
