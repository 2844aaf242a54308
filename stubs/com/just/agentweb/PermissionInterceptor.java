// Stand-in for AgentWeb (com.just.agentweb): asked before a page's permission request (such as location) is granted;
// returning true refuses it.
package com.just.agentweb;

public interface PermissionInterceptor {

    boolean intercept(String url, String[] permissions, String action);
}
