// Stand-in for AgentWeb (com.just.agentweb): the page-load progress indicator.
package com.just.agentweb;

public interface BaseIndicatorSpec {
    void show();

    void hide();

    void setProgress(int newProgress);
}
