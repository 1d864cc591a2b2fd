package com.telsaro.mobikoraigasjun;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of pagprotbl: a page's _id and whether it is the home page ("1").
 */
@Entity(tableName = "pagprotbl")
public class PageProperty {

    @PrimaryKey
    private String pagid;
    private String asHome;

    public String getPagid() {
        return pagid;
    }

    public void setPagid(String pagid) {
        this.pagid = pagid;
    }

    public String getAsHome() {
        return asHome;
    }

    public void setAsHome(String asHome) {
        this.asHome = asHome;
    }
}
