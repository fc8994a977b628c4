// Stand-in for Tencent Bugly's init options: accepts the channel the app reports.
package com.tencent.bugly;

public class BuglyStrategy {
    /**
     * The channel is dropped here, while the real strategy keeps it for its reports.
     */
    public BuglyStrategy setAppChannel(String channel) {
        return this;
    }
}
