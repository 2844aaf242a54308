// Stand-in for AgentWeb (com.just.agentweb): the WebView's life cycle calls.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
