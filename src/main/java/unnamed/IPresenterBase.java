package unnamed;

import android.os.Bundle;

/**
 * Presenter 生命周期
 */
public interface IPresenterBase {

    /**
     * First call after the view is attached, with the page's arguments (intent extras or fragment
     * arguments, null when there are none).
     */
    void init(Bundle bundle);

    void readArguments(Bundle arguments);

    void parseArguments(Bundle arguments);

    void onCreate(Bundle savedInstanceState);

    void initData(Bundle bundle);

    void setupTitle(Bundle arguments);

    void onViewCreated(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onDestroy();
}
