// Stand-in for the Umeng remote-config SDK (not served by Maven Central): nothing is ever fetched,
// so the defaults stay in force and no fetch callback fires.
package com.umeng.cconfig;

import com.umeng.cconfig.listener.OnConfigStatusChangedListener;

public class UMRemoteConfig {

    private static final UMRemoteConfig INSTANCE = new UMRemoteConfig();
    private OnConfigStatusChangedListener listener;

    public static UMRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(RemoteConfigSettings settings) {
    }

    /**
     * The XML resource is not read here, while the library loads these defaults from it.
     */
    public void setDefaults(int xmlRes) {
    }

    public void setOnNewConfigfecthed(OnConfigStatusChangedListener listener) {
        this.listener = listener;
    }

    /** Activates the last fetched config: there is none, so only the listener hears of it. */
    public void activeFetchConfig() {
        if (listener != null) {
            listener.onActiveComplete();
        }
    }
}
