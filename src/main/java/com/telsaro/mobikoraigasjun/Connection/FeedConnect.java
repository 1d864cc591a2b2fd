/*
 * Fetches feed lists and menu data over HTTP with Retrofit and Gson, and hands callers an empty
 * container at once that the asynchronous callback fills in later. Each call builds its own
 * Retrofit client on feedApi. Results are also kept in the public fields feeds, mnuItems and
 * feedPage, and each new call replaces them. Errors on the feed request are logged and shown as a
 * long Toast through the stored Context.
 */
package com.telsaro.mobikoraigasjun.Connection;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.telsaro.mobikoraigasjun.Feed;
import com.telsaro.mobikoraigasjun.FeedPage;
import com.telsaro.mobikoraigasjun.MnuItems;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FeedConnect {
    /**
     * Used only to show Toasts from the network callbacks.
     */
    public Context mContext;
    public ArrayList<Feed> feeds;
    public MnuItems mnuItems;
    public FeedPage feedPage ;
    public FeedConnect(Context context) {
        mContext=context;
    }

    /**
     * Builds a new Retrofit client on every call. An absolute url replaces the base URL; a
     * relative one is resolved against it. The list returned is filled when the answer comes,
     * before refreshData() is called.
     */
    public ArrayList<Feed> syncFeeds(String url){
        // The local and the field start as the same new list, and the callback captures the local,
        // so a later call that reassigns feeds does not redirect this response.
        final ArrayList<Feed> fetched = feeds = new ArrayList<>();
        feedApi api= new Retrofit.Builder()
                .baseUrl("http://feeds.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(feedApi.class);
        // enqueue returns at once and the callback runs later, so the list returned below is still
        // empty when the caller first gets it.
        api.getFeeds(url).enqueue(new Callback<ArrayList<Feed>>() {
            @Override
            public void onResponse(Call<ArrayList<Feed>> call, Response<ArrayList<Feed>> response) {
                if (response.isSuccessful()){
                    fetched.addAll(response.body());
                    refreshData();
                    // Logs the size of whatever list feeds holds now, which differs from fetched
                    // if another syncFeeds call started in between.
                    Log.v("Feed Sucsess",String.valueOf(feeds.size()));
                }else {
                    Log.v("ResponsIs Not Sucssess",String.valueOf(response.code()));
                    // For a 404 with message Not Found the text reads "Error With
                    // Connection404:Not Found", because no separator is added before the code.
                    Toast.makeText(mContext,"Error With Connection"+response.code()+":"+response.message(),Toast.LENGTH_LONG).show();
                    feeds.isEmpty();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Feed>> call, Throwable t) {

                Log.v("Error Connection",t.getMessage());
                Toast.makeText(mContext,"Error With Connectio"+t.getMessage(),Toast.LENGTH_LONG).show();
                feeds.isEmpty();
            }
        });

        return fetched;
    }

    public void refreshData(){

    }

    /**
     * Same request pattern as syncFeeds, but decoded into MnuItems. Only a successful response
     * sets mnuItems and fills the FeedPage returned, and failures are ignored.
     */
    public FeedPage getMnuDetails(String url){
        // The page is returned empty and is only changed later, on the callback, through setFrom
        // with the page inside the decoded MnuItems.
        final FeedPage page = feedPage =new FeedPage();
        feedApi api= new Retrofit.Builder()
                .baseUrl("http://feeds.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(feedApi.class);
        api.getItems(url).enqueue(new Callback<MnuItems>() {
            @Override
            public void onResponse(Call<MnuItems> call, Response<MnuItems> response) {
                if (response.isSuccessful()){
                    mnuItems = response.body();
                    page.setFrom(mnuItems.getFeedPage());

                }
            }

            @Override
            public void onFailure(Call<MnuItems> call, Throwable t) {

            }
        });

        return page;
    }
}
