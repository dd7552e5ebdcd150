/*
 * A request body holding a list of bought items plus app and device fields. It is filled only
 * through setters, nothing here reads the fields, and no value is checked.
 */
package com.common.ad.googlepay;

import java.util.List;

/**
 * The query for the status of the subscriptions bought on this device.
 */
public class QuerySubsRequest {
    /**
     * Holds the list reference given to setSpList, not a copy, so later changes to that list show
     * up here.
     */
    private List<QueryItem> spList;
    private String pkg;
    private String dbtId;
    private String gameId;
    private String appVer;
    private String chnl;
    private String model;
    private String osVer;
    private String deviceId;
    private String instVer;

    /**
     * One subscription bought: its product id and purchase token.
     */
    public static class QueryItem {
        /**
         * Both fields are final and set only by the constructor, so an item cannot change after it
         * is built.
         */
        private final String productId;
        private final String purchaseToken;

        public QueryItem(String productId, String purchaseToken) {
            this.productId = productId;
            this.purchaseToken = purchaseToken;
        }
    }

    public void setSpList(List<QueryItem> spList) {
        this.spList = spList;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setDbtId(String dbtId) {
        this.dbtId = dbtId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setChnl(String chnl) {
        this.chnl = chnl;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setInstVer(String instVer) {
        this.instVer = instVer;
    }
}
