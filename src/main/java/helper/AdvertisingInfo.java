/*
 * Keeps the gaid in one shared instance; the value is "" until setGaid is called.
 */
package helper;

/**
 * The advertising id, as the ad-id service hands it over; "" until then.
 */
public class AdvertisingInfo {
    private static final AdvertisingInfo instance = new AdvertisingInfo();
    private String gaid = "";

    public static AdvertisingInfo getInstance() {
        return instance;
    }

    public String getGaid() {
        return gaid;
    }

    /**
     * Stores the value as given, including null.
     */
    public void setGaid(String gaid) {
        this.gaid = gaid;
    }
}
