// Stand-in for the Pangle (CSJ) ad SDK, not served by Maven Central: it never fills an ad.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;
    private TTAdLoadType loadType;

    public String getCodeId() { return codeId; }

    public TTAdLoadType getAdLoadType() { return loadType; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String id) { slot.codeId = id; return this; }

        public Builder setAdLoadType(TTAdLoadType type) { slot.loadType = type; return this; }

        public AdSlot build() { return slot; }
    }
}
