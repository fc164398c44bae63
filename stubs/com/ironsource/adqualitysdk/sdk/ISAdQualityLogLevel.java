// Stand-in for IronSource AdQuality's log levels.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    NONE, ERROR, WARNING, INFO, DEBUG, VERBOSE
}
