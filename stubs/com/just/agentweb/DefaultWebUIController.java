// Stand-in for AgentWeb (com.just.agentweb): the default UI controller (alert dialogs over the given activity).
package com.just.agentweb;

import android.app.Activity;

public class DefaultWebUIController extends AgentWebUIControllerImplBase {

    public DefaultWebUIController(Activity activity) {
        super(activity);
    }
}
