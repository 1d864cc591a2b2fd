package com.telsaro.mobikoraigasjun;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one element of the feed API's list, with the key "data" holding the item.
 */
public class Feed {

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * @return The data
     */
    public Data getData() {
        return data;
    }
}
