// Stand-in for IronSource AdQuality's init config: the init listener and log level.
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {

    private final ISAdQualityInitListener listener;
    private final ISAdQualityLogLevel logLevel;

    private ISAdQualityConfig(ISAdQualityInitListener listener, ISAdQualityLogLevel logLevel) {
        this.listener = listener;
        this.logLevel = logLevel;
    }

    public ISAdQualityInitListener getAdQualityInitListener() {
        return listener;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public static class Builder {
        private ISAdQualityInitListener listener;
        private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.ERROR;

        public Builder setAdQualityInitListener(ISAdQualityInitListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(listener, logLevel);
        }
    }
}
