// Stand-in for IronSource AdQuality's init config: the init listener (the log level is not used: nothing logs).
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {

    private final ISAdQualityInitListener listener;

    private ISAdQualityConfig(ISAdQualityInitListener listener) {
        this.listener = listener;
    }

    public ISAdQualityInitListener getAdQualityInitListener() {
        return listener;
    }

    public static class Builder {
        private ISAdQualityInitListener listener;

        public Builder setAdQualityInitListener(ISAdQualityInitListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(listener);
        }
    }
}
