/*
 * Carries a response's channel_id, message and status, each bound by Gson annotations to the JSON
 * key of the same name; @Expose matters only when Gson is set to skip unexposed fields, and absent
 * keys leave fields null.
 */
package com.stream.drakorindoawet.callbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallbackUpdateView {

    @SerializedName("channel_id")
    @Expose
    private Integer channel_id;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("status")
    @Expose
    private String status;

    public Integer getChannel_id() {
        return channel_id;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public void setChannel_id(Integer channel_id) {
        this.channel_id = channel_id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
