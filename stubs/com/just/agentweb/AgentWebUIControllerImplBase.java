// Stand-in for AgentWeb (com.just.agentweb): the UI controller an AgentWeb uses for a page's JavaScript alerts.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.JsResult;

public class AgentWebUIControllerImplBase {

    private final Activity activity;

    public AgentWebUIControllerImplBase(Activity activity) {
        this.activity = activity;
    }

    /** Shows the page's alert text in a dialog; its button confirms the JavaScript result. */
    boolean onJsAlert(String message, final JsResult result) {
        if (activity.isFinishing()) {
            result.cancel();
            return true;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> result.confirm())
                .setOnCancelListener(dialog -> result.cancel())
                .show();
        return true;
    }
}
