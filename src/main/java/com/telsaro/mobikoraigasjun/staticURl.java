package com.telsaro.mobikoraigasjun;

/**
 * One entry of the static page list: its type ("rss", "outrss" or "web"), URL, title and image.
 */
public class staticURl {

    private String mUrlType;
    private String mUrl;
    private String mUrlTitle;
    private String mUrlImag;

    public staticURl(String urlType, String url, String urlTitle, String urlImag) {
        mUrlType = urlType;
        mUrl = url;
        mUrlTitle = urlTitle;
        mUrlImag = urlImag;
    }

    public String getUrlType() {
        return mUrlType;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getUrlTitle() {
        return mUrlTitle;
    }

    public String getmUrlImag() {
        return mUrlImag;
    }
}
