// Stand-in for Tencent Bugly's init options: keeps the channel the app reports.
package com.tencent.bugly;

public class BuglyStrategy {
    private String appChannel;

    public BuglyStrategy setAppChannel(String channel) {
        appChannel = channel;
        return this;
    }

    public String getAppChannel() {
        return appChannel;
    }
}
