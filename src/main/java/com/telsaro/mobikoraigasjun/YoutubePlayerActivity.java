package com.telsaro.mobikoraigasjun;

/**
 * A YouTube page: no YouTube player library is served, so extra "url" is shown in the WebView of
 * FeedWebView, titled by extra "windowTitl".
 */
public class YoutubePlayerActivity extends FeedWebView {
}
