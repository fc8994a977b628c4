// Stand-in for the Pangle (CSJ) ad SDK, not served by Maven Central: it never fills an ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
