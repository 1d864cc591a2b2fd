/*
 * Retrofit endpoint that GETs the given URL and decodes the body into a list of Feed.
 */
package com.telsaro.mobikoraigasjun.Connection;

import com.telsaro.mobikoraigasjun.Feed;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RssApi {

    @GET
    Call<ArrayList<Feed>> getRssFeed(@Url String url); // link to your webservice
}
