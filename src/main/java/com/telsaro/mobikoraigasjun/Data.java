/*
 * Holds one feed item as a Room row of feedtbl and as a Gson target, and converts it to and from
 * ContentValues keyed by column name. getDataFromValue and getValuFromFeed mirror each other over
 * the same 23 keys, _id included, so a round trip through ContentValues keeps every field. Only
 * title, description, link, pubDate, the thumbnail (as image) and the page id have setters; every
 * other field is read through getters only.
 */
package com.telsaro.mobikoraigasjun;

import android.content.ContentValues;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of feedtbl, and one feed item of the feed API (the fields carry the column names, so
 * Gson reads the API's keys into them). A new item is unread and not a favourite: "0" in read and
 * favrorit.
 */
@Entity(tableName = "feedtbl")
public class Data {

    /**
     * With autoGenerate, Room treats an _id of 0 as unset and assigns the next id on insert. A
     * stored row therefore never keeps 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long _id;
    private String feedid;
    private String title;
    private String description;
    private String link;
    private String pubDate;
    private String enclosureUrl;
    private String enclosureType;
    private String enclosureLength;
    private String thumbnail;
    private String feedpage;
    private String adid;
    private String visits;
    private String mediaThumbnail;
    private String ytChannelId;
    private String postSource;
    private String useWaitpage;
    private String userid;
    private String likes;
    private String comments;
    private String inWeb;
    /**
     * The initializers run whenever the no-argument constructor is used, and Gson uses it because
     * one exists. A JSON item without these keys therefore keeps "0" rather than null.
     */
    private String favrorit = "0";
    private String read = "0";

    /**
     * The column names are the keys. A missing _id stays 0, so the database gives a new one; a
     * missing read or favrorit stays "0".
     */
    public static Data getDataFromValue(ContentValues v) {
        Data d = new Data();
        // getAsLong gives null for an absent or unconvertible key. The check comes before the
        // unboxing assignment to the primitive long, which would otherwise throw
        // NullPointerException.
        if (v.getAsLong("_id") != null) d._id = v.getAsLong("_id");
        d.feedid = v.getAsString("feedid");
        d.title = v.getAsString("title");
        d.description = v.getAsString("description");
        d.link = v.getAsString("link");
        d.pubDate = v.getAsString("pubDate");
        d.enclosureUrl = v.getAsString("enclosureUrl");
        d.enclosureType = v.getAsString("enclosureType");
        d.enclosureLength = v.getAsString("enclosureLength");
        d.thumbnail = v.getAsString("thumbnail");
        d.feedpage = v.getAsString("feedpage");
        d.adid = v.getAsString("adid");
        d.visits = v.getAsString("visits");
        d.mediaThumbnail = v.getAsString("mediaThumbnail");
        d.ytChannelId = v.getAsString("ytChannelId");
        d.postSource = v.getAsString("postSource");
        d.useWaitpage = v.getAsString("useWaitpage");
        d.userid = v.getAsString("userid");
        d.likes = v.getAsString("likes");
        d.comments = v.getAsString("comments");
        d.inWeb = v.getAsString("inWeb");
        // containsKey is used rather than a null check. A key present with a null value sets the
        // field to null, and only an absent key keeps the "0" default.
        if (v.containsKey("favrorit")) d.favrorit = v.getAsString("favrorit");
        if (v.containsKey("read")) d.read = v.getAsString("read");
        return d;
    }

    /**
     * Every field is written, nulls included, and _id is written even when it is still 0. An
     * update built from these values therefore also clears any column whose field is null.
     */
    public static ContentValues getValuFromFeed(Data d) {
        ContentValues v = new ContentValues();
        v.put("_id", d._id);
        v.put("feedid", d.feedid);
        v.put("title", d.title);
        v.put("description", d.description);
        v.put("link", d.link);
        v.put("pubDate", d.pubDate);
        v.put("enclosureUrl", d.enclosureUrl);
        v.put("enclosureType", d.enclosureType);
        v.put("enclosureLength", d.enclosureLength);
        v.put("thumbnail", d.thumbnail);
        v.put("feedpage", d.feedpage);
        v.put("adid", d.adid);
        v.put("visits", d.visits);
        v.put("mediaThumbnail", d.mediaThumbnail);
        v.put("ytChannelId", d.ytChannelId);
        v.put("postSource", d.postSource);
        v.put("useWaitpage", d.useWaitpage);
        v.put("userid", d.userid);
        v.put("likes", d.likes);
        v.put("comments", d.comments);
        v.put("inWeb", d.inWeb);
        v.put("favrorit", d.favrorit);
        v.put("read", d.read);
        return v;
    }

    public long getId() {
        return _id;
    }

    public String getFeedid() {
        return feedid;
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

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getEnclosureUrl() {
        return enclosureUrl;
    }

    public String getEnclosureType() {
        return enclosureType;
    }

    public String getEnclosureLength() {
        return enclosureLength;
    }

    /** The thumbnail column. */
    public String getImage() {
        return thumbnail;
    }

    /**
     * Writes the same thumbnail field that getImage reads. mediaThumbnail is a separate field and
     * is left unchanged.
     */
    public void setImage(String image) {
        this.thumbnail = image;
    }

    /** The feedpage column: the _id of the item's page. */
    public String getPageId() {
        return feedpage;
    }

    public void setPageId(String pageId) {
        this.feedpage = pageId;
    }

    public String getAdid() {
        return adid;
    }

    public String getVisits() {
        return visits;
    }

    public String getMediaThumbnail() {
        return mediaThumbnail;
    }

    public String getYtChannelId() {
        return ytChannelId;
    }

    public String getPostSource() {
        return postSource;
    }

    public String getUseWaitpage() {
        return useWaitpage;
    }

    public String getUserid() {
        return userid;
    }

    public String getLikes() {
        return likes;
    }

    public String getComments() {
        return comments;
    }

    public String getInWeb() {
        return inWeb;
    }

    /**
     * Returns the stored text as is. FeedDetails counts an item as a favourite only when this text
     * equals String.valueOf(FAVORET_TRUE), so null or any other text means not a favourite.
     */
    public String getIsFavoret() {
        return favrorit;
    }

    public String getIsRead() {
        return read;
    }
}
