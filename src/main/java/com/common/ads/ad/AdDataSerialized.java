/*
 * Flat snapshot of an AdData together with an app id, a uuid and a clear flag, filled by copying
 * the AdData's getters in the constructor. Nothing links it back to the source afterwards:
 * counters are copied as ints, and every field has its own setter, so the two objects can then
 * change independently.
 */
package com.common.ads.ad;

public final class AdDataSerialized {
    private String adChannel;
    private int adClickCount;
    private int adLoadCount;
    private String appPositionCode;
    private int adShowCount;
    /**
     * Boxed Boolean, so it can be null as well as true or false; the constructor stores whatever
     * it is given.
     */
    private Boolean clear;
    private String appId;
    private String uuid;
    private int adRequestCount;


    /**
     * adData must be non-null: its getters are called directly, so a null throws
     * NullPointerException after appId, uuid and clear are set but before the counts are copied.
     * The counts are values at call time: an AdData with request 3 gives adRequestCount 3 even if
     * setRequest(4) is called later.
     */
    public AdDataSerialized(String appId, String uuid, AdData adData, Boolean clear) {
        this.appId = appId;
        this.uuid = uuid;
        this.clear = clear;
        this.appPositionCode = adData.getCode();
        this.adChannel = adData.getChannel();
        this.adRequestCount = adData.getRequest();
        this.adLoadCount = adData.getLoad();
        this.adShowCount = adData.getShow();
        this.adClickCount = adData.getClick();
    }

    public final String getAdChannel() {
        return this.adChannel;
    }

    public final int getAdClickCount() {
        return this.adClickCount;
    }

    public final int getAdLoadCount() {
        return this.adLoadCount;
    }

    public final int getAdRequestCount() {
        return this.adRequestCount;
    }

    public final int getAdShowCount() {
        return this.adShowCount;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getAppPositionCode() {
        return this.appPositionCode;
    }

    public final Boolean getClear() {
        return this.clear;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final void setAdChannel(String adChannel) {
        this.adChannel = adChannel;
    }

    public final void setAdClickCount(int adClickCount) {
        this.adClickCount = adClickCount;
    }

    public final void setAdLoadCount(int adLoadCount) {
        this.adLoadCount = adLoadCount;
    }

    public final void setAdRequestCount(int adRequestCount) {
        this.adRequestCount = adRequestCount;
    }

    public final void setAdShowCount(int adShowCount) {
        this.adShowCount = adShowCount;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setAppPositionCode(String appPositionCode) {
        this.appPositionCode = appPositionCode;
    }

    public final void setClear(Boolean clear) {
        this.clear = clear;
    }

    public final void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
