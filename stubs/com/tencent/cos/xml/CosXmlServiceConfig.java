// Stand-in for Tencent COS's CosXmlServiceConfig (com.tencent.cos.xml, COS Android SDK; not
// served): the region of the buckets.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
    private final String region;
    private final boolean https;

    private CosXmlServiceConfig(Builder builder) {
        this.region = builder.region;
        this.https = builder.https;
    }

    public String getRegion() { return region; }

    public static class Builder {
        private String region;
        private boolean https = true;

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        /**
         * The https flag is stored but has no effect in this stub, whereas COS uses it to choose
         * the request protocol.
         */
        public Builder isHttps(boolean https) {
            this.https = https;
            return this;
        }

        public CosXmlServiceConfig builder() { return new CosXmlServiceConfig(this); }
    }
}
