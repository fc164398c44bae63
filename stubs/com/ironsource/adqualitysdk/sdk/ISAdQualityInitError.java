// Stand-in for IronSource AdQuality's init error kinds.
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    SERVICE_UNAVAILABLE
}
