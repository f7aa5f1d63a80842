// Stand-in for AgentWeb (not served): bs is PermissionInterceptor; a(url, permissions, action) returns true to refuse the page's permission request.
package com.just.library;

public interface bs {
    /** intercept */
    boolean a(String url, String[] permissions, String action);
}
