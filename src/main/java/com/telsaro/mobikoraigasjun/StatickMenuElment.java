package com.telsaro.mobikoraigasjun;

/**
 * One entry of the static menu of the drawer: an icon and a name.
 */
public class StatickMenuElment {

    private int mItmIcon;
    private String mItmName;

    public StatickMenuElment(int itmIcon, String itmName) {
        mItmIcon = itmIcon;
        mItmName = itmName;
    }

    public int getmItmIcon() {
        return mItmIcon;
    }

    public String getmItmName() {
        return mItmName;
    }
}
