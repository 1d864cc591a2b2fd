package com.telsaro.mobikoraigasjun;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the dashboard's app check, with the keys "code" and "data".
 */
public class AppCheck {

    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("data")
    @Expose
    private CheckResult data;

    /**
     * @return The code, null until an answer has set it
     */
    public Integer getCode() {
        return code;
    }

    /**
     * @return The data
     */
    public CheckResult getData() {
        return data;
    }
}
