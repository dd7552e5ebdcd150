/*
 * Turns a mediated ad's life events into statistics events. Every report starts from the ad unit
 * and source ids. A show or click adds the request id, and an error adds its code and message. The
 * one shared instance keeps no state, so calls from any caller do not affect each other.
 */
package com.google.ads;

import java.util.LinkedHashMap;
import java.util.Map;

import logging.StatEvents;

/**
 * Reports a mediated ad's requests, shows, clicks and closes as statistics events.
 */
public class ReportManager {
    /**
     * The instance is created eagerly when the class loads; the class keeps no fields besides it.
     */
    private static final ReportManager instance = new ReportManager();

    public static ReportManager getInstance() {
        return instance;
    }

    public void reportRequestAdScucess(String adUnitId, String sourceId) {
        StatEvents.onEvent("ad_request_success", fields(adUnitId, sourceId));
    }

    public void reportRequestAdError(String adUnitId, int code, String msg, String sourceId) {
        StatEvents.onEvent("ad_request_error", error(fields(adUnitId, sourceId), code, msg));
    }

    public void reportShowAd(String adUnitId, String requestId, String sourceId) {
        StatEvents.onEvent("ad_show", request(fields(adUnitId, sourceId), requestId));
    }

    public void reportClickAd(String adUnitId, String requestId, String sourceId) {
        StatEvents.onEvent("ad_click", request(fields(adUnitId, sourceId), requestId));
    }

    public void reportShowAdAdError(String adUnitId, int code, String msg, String sourceId) {
        StatEvents.onEvent("ad_show_error", error(fields(adUnitId, sourceId), code, msg));
    }

    public void reportCloseAd(String adUnitId, String sourceId) {
        StatEvents.onEvent("ad_close", fields(adUnitId, sourceId));
    }

    /**
     * Builds a new LinkedHashMap on every call, so the fields keep their insertion order and no
     * map is shared between events.
     */
    private static Map<String, Object> fields(String adUnitId, String sourceId) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("ad_unit_id", adUnitId);
        fields.put("source_id", sourceId);
        return fields;
    }

    /**
     * Adds request_id to the map it is given and returns that same map; for example, a show of
     * unit u1, request r1, source s1 gives {ad_unit_id=u1, source_id=s1, request_id=r1}.
     */
    private static Map<String, Object> request(Map<String, Object> fields, String requestId) {
        fields.put("request_id", requestId);
        return fields;
    }

    /**
     * Adds the code and message to the same map it is given and returns it, so a request error
     * event holds four fields.
     */
    private static Map<String, Object> error(Map<String, Object> fields, int code, String msg) {
        fields.put("code", code);
        fields.put("msg", msg);
        return fields;
    }
}
