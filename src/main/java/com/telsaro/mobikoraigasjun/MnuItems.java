package com.telsaro.mobikoraigasjun;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a page definition of the feed API, with the key "page" holding the page.
 */
public class MnuItems {

    @SerializedName("page")
    @Expose
    private FeedPage feedPage;

    /**
     * @return The feedPage
     */
    public FeedPage getFeedPage() {
        return feedPage;
    }
}
