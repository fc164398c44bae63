/*
 * Holds the reply to registerDevice and updateDevice, mapped from the JSON key "message".
 */
package com.stream.drakorindoawet.callbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallbackRegisterDevice {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

}
