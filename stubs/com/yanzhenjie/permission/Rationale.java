// Stand-in for the permission library's rationale handle (not served by Maven Central).
package com.yanzhenjie.permission;

public interface Rationale {
    void resume();

    void cancel();
}
