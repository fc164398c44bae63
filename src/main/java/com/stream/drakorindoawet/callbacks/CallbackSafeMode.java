/*
 * Binds the JSON key use_safe_mode to a Boolean through Gson annotations; the value stays null
 * when the key is absent.
 */
package com.stream.drakorindoawet.callbacks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallbackSafeMode {

    @SerializedName("use_safe_mode")
    @Expose
    private Boolean useSafeMode;

    public Boolean getUseSafeMode() {
        return useSafeMode;
    }

    public void setUseSafeMode(Boolean useSafeMode) {
        this.useSafeMode = useSafeMode;
    }

}
