// Stand-in for OneSignal's log level setting.
package com.onesignal.debug;

public enum LogLevel {
    VERBOSE
}
