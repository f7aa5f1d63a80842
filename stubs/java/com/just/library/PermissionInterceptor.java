// Stand-in for AgentWeb (not served): PermissionInterceptor; intercept(url, permissions, action) returns true to refuse the page's permission request.
package com.just.library;

public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
