/*
 * Mutable record of one ad position: a code and a channel fixed at construction, plus four
 * counters for requests, loads, shows and clicks that setters can overwrite. It is Serializable,
 * and AdDataSerialized copies its values field by field.
 */
package com.common.ads.ad;

import java.io.Serializable;

public final class AdData implements Serializable {
    private final String code;
    private final String channel;
    private int click;
    private int load;
    private int request;
    private int show;


    /**
     * The arguments run request, load, show, click, which differs from the order the fields are
     * declared in, so positional calls must follow this signature.
     */
    public AdData(String code, String channel, int request, int load, int show, int click) {
        this.code = code;
        this.channel = channel;
        this.request = request;
        this.load = load;
        this.show = show;
        this.click = click;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final int getClick() {
        return this.click;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getLoad() {
        return this.load;
    }

    public final int getRequest() {
        return this.request;
    }

    public final int getShow() {
        return this.show;
    }

    public final void setClick(int click) {
        this.click = click;
    }

    public final void setLoad(int load) {
        this.load = load;
    }

    public final void setRequest(int request) {
        this.request = request;
    }

    public final void setShow(int show) {
        this.show = show;
    }
}
