/*
 * A lazily created singleton whose two checks agree: isAdsRemoved defers to isNoAds, which reads
 * no state and returns false.
 */
package adconfig;

/**
 * The "no ads" entitlement. No purchase exists in the app, so ads are never removed.
 */
public class ConfigManager {

    private static ConfigManager instance;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public boolean isNoAds() {
        return false;
    }

    public boolean isAdsRemoved() {
        return isNoAds();
    }
}
