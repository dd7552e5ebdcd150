/*
 * Holds one process-wide set of five channel strings. set replaces all five at once and stores its
 * arguments as given, so a null passed in is what the matching getter later returns. Until the
 * first set, every getter returns the empty string.
 */
package helper;

/**
 * The channel flags the install-channel service hands over; each "" until then.
 */
public class ChannelInfo {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ChannelInfo instance = new ChannelInfo();
    private String chnlFlag = "";
    private String chnlCountry = "";
    private String chnlAb = "";
    private String chnlAzb = "";
    private String chnl2Flag = "";

    public static ChannelInfo getInstance() {
        return instance;
    }

    public void set(String chnlFlag, String chnlCountry, String chnlAb, String chnlAzb, String chnl2Flag) {
        this.chnlFlag = chnlFlag;
        this.chnlCountry = chnlCountry;
        this.chnlAb = chnlAb;
        this.chnlAzb = chnlAzb;
        this.chnl2Flag = chnl2Flag;
    }

    public String getChnlFlag() {
        return chnlFlag;
    }

    public String getChnlCountry() {
        return chnlCountry;
    }

    public String getChnlAb() {
        return chnlAb;
    }

    public String getChnlAzb() {
        return chnlAzb;
    }

    public String getChnl2Flag() {
        return chnl2Flag;
    }
}
