// Stand-in for the Pangle (CSJ) ad SDK, not served by Maven Central: it never fills an ad.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * The id and the load type are dropped here, while the real builder stores them in the
         * slot.
         */
        public Builder setCodeId(String id) { return this; }

        public Builder setAdLoadType(TTAdLoadType type) { return this; }

        public AdSlot build() { return slot; }
    }
}
