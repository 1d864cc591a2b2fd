/*
 * Holds one page as a pageTbl Room row, keyed by a string id, and as a Gson target. pageFromValu
 * and getValueFromPage mirror each other over the same 17 keys. setFrom overwrites this object
 * with another page's values, so one instance can be refreshed in place.
 */
package com.telsaro.mobikoraigasjun;

import android.content.ContentValues;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * One row of pageTbl, and the page of a page definition of the feed API (the fields carry the
 * column names, so Gson reads the API's keys into them).
 */
@Entity(tableName = "pageTbl")
public class FeedPage {

    /**
     * The primary key is a string supplied by the data, not generated, so a page must carry its id
     * before it is stored. Gson fills it from the JSON key "_id", and both ContentValues
     * converters use "_id" for it.
     */
    @PrimaryKey
    @SerializedName("_id")
    private String id;
    private String pageid;
    private String name;
    private String title;
    private String description;
    private String addtime;
    private String type;
    private String active;
    private String visits;
    private String userid;
    private String token;
    /**
     * Kept as text. OutRssSyncJob puts an int into ContentValues under this key, and getAsString
     * turns it into its decimal text; for example, 5 becomes "5".
     */
    private String page_count_feeds;
    private String appid;
    private String likes;
    private String photo;
    private String in_web;
    private String LFE;

    /** The column names are the keys. */
    public static FeedPage pageFromValu(ContentValues v) {
        FeedPage p = new FeedPage();
        // getAsString returns null for an absent key. Unlike Data, this class has no defaults, so
        // a partial ContentValues leaves every missing field null.
        p.id = v.getAsString("_id");
        p.pageid = v.getAsString("pageid");
        p.name = v.getAsString("name");
        p.title = v.getAsString("title");
        p.description = v.getAsString("description");
        p.addtime = v.getAsString("addtime");
        p.type = v.getAsString("type");
        p.active = v.getAsString("active");
        p.visits = v.getAsString("visits");
        p.userid = v.getAsString("userid");
        p.token = v.getAsString("token");
        p.page_count_feeds = v.getAsString("page_count_feeds");
        p.appid = v.getAsString("appid");
        p.likes = v.getAsString("likes");
        p.photo = v.getAsString("photo");
        p.in_web = v.getAsString("in_web");
        p.LFE = v.getAsString("LFE");
        return p;
    }

    public static ContentValues getValueFromPage(FeedPage p) {
        ContentValues v = new ContentValues();
        // Every field is written, nulls included. An update built from these values therefore also
        // clears the columns this page leaves null.
        v.put("_id", p.id);
        v.put("pageid", p.pageid);
        v.put("name", p.name);
        v.put("title", p.title);
        v.put("description", p.description);
        v.put("addtime", p.addtime);
        v.put("type", p.type);
        v.put("active", p.active);
        v.put("visits", p.visits);
        v.put("userid", p.userid);
        v.put("token", p.token);
        v.put("page_count_feeds", p.page_count_feeds);
        v.put("appid", p.appid);
        v.put("likes", p.likes);
        v.put("photo", p.photo);
        v.put("in_web", p.in_web);
        v.put("LFE", p.LFE);
        return v;
    }

    /** Takes every field of p. */
    public void setFrom(FeedPage p) {
        // Copies every field, id included, so this object takes on p's identity as well as its
        // content. p must not be null.
        id = p.id; pageid = p.pageid; name = p.name; title = p.title; description = p.description;
        addtime = p.addtime; type = p.type; active = p.active; visits = p.visits; userid = p.userid;
        token = p.token; page_count_feeds = p.page_count_feeds; appid = p.appid; likes = p.likes;
        photo = p.photo; in_web = p.in_web; LFE = p.LFE;
    }

    public String getId() {
        return id;
    }

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getType() {
        return type;
    }

    public String getActive() {
        return active;
    }

    public String getVisits() {
        return visits;
    }

    public String getUserid() {
        return userid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns the page_count_feeds text, which the drawer list shows next to the page title.
     */
    public String getPageCountFeeds() {
        return page_count_feeds;
    }

    public String getAppid() {
        return appid;
    }

    public String getLikes() {
        return likes;
    }

    public String getPhoto() {
        return photo;
    }

    public String getInWeb() {
        return in_web;
    }

    public String getLFE() {
        return LFE;
    }
}
