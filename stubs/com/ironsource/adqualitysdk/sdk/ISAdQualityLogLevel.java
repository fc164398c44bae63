// Stand-in for IronSource AdQuality's log levels.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    INFO
}
