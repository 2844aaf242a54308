// Stand-in for AgentWeb (com.just.agentweb): gives the progress indicator, or null where it was closed.
package com.just.agentweb;

public interface IndicatorController {
    BaseIndicatorSpec offerIndicator();
}
