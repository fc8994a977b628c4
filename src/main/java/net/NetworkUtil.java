/*
 * Asks the connectivity service, through the application instance, whether the active network is
 * connected.
 */
package net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alrelio.lyracss.basecomponent.BaseApplication;

/** Whether the device has a connected network. */
public class NetworkUtil {

    public boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and a missing active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isConnected.
     */
    public boolean isNetworkAvailable() {
        return isConnected();
    }
}
