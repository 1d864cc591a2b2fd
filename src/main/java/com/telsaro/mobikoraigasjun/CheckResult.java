package com.telsaro.mobikoraigasjun;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a check response with the keys "package", "ver" and "force".
 */
public class CheckResult {

    /**
     * "package" is a Java keyword, so the field is renamed and mapped back by SerializedName.
     */
    @SerializedName("package")
    @Expose
    private String _package;
    @SerializedName("ver")
    @Expose
    private Integer ver;
    @SerializedName("force")
    @Expose
    private Boolean force;

    /**
     * @return The _package
     */
    public String getPackage() {
        return _package;
    }

    /**
     * @param _package The package
     */
    public void setPackage(String _package) {
        this._package = _package;
    }

    /**
     * @return The ver
     */
    public Integer getVer() {
        return ver;
    }

    /**
     * @param ver The ver
     */
    public void setVer(Integer ver) {
        this.ver = ver;
    }

    /**
     * @return The force
     */
    public Boolean getForce() {
        return force;
    }

    /**
     * @param force The force
     */
    public void setForce(Boolean force) {
        this.force = force;
    }
}
