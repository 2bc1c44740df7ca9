/*
 * Four hooks for one ad's lifecycle events: request, load, show and click.
 */
package com.common.ads.ad;

/**
 * Counts the events of one ad object; Counter.create hands one out per position and platform.
 */
public interface StatisticListener {

    void onRequest();

    void onLoad();

    void onShow();

    void onClick();
}
