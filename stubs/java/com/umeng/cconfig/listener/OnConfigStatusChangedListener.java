// Stand-in for the Umeng remote-config SDK (not served by Maven Central).
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    void onFetchComplete();

    void onActiveComplete();
}
