/*
 * Retrofit endpoint that GETs a caller-supplied URL and decodes the reply into one AppCheck.
 */
package com.telsaro.mobikoraigasjun.Connection;

import com.telsaro.mobikoraigasjun.AppCheck;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AppCheckApi {

    @GET
    Call<AppCheck> getAppCheck(@Url String url);
}
