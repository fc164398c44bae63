// Stand-in for IronSource's error: a code and a message.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {

    public static final int NO_FILL = 1;
    public static final int NO_ADS_TO_SHOW = 2;

    /**
     * The code has no getter here, unlike the SDK's getErrorCode.
     */
    private final int code;
    private final String message;

    public IronSourceError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static IronSourceError noFill() {
        return new IronSourceError(NO_FILL, "no fill");
    }

    public String getErrorMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "errorCode:" + code + ", errorMessage:" + message;
    }
}
