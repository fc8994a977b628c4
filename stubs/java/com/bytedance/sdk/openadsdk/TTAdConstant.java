// Stand-in for the Pangle (CSJ) ad SDK, not served by Maven Central: it never fills an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes { CUSTOMIZE_SCENES }
}
