package com.telsaro.mobikoraigasjun.Connection;

import com.telsaro.mobikoraigasjun.Feed;
import com.telsaro.mobikoraigasjun.MnuItems;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface feedApi {
    @GET
    Call<ArrayList<Feed>> getFeeds(@Url String url); // link to your webservice

    @GET
    Call<MnuItems> getItems(@Url String url); // link to your webservice
}
