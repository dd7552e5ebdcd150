/*
 * Plain holder with public, unchecked fields; a two-id adIdVals stays one comma-joined string
 * here.
 */
package adconfig;

/**
 * One ad platform's slot as the ad config gives it: the platform id, its ids ("a,b" where it needs
 * two), and the slot's adz code and type.
 */
public class AdPlatConfig {
    public int platId;
    public String adIdVals;
    public String adzCode;
    public int adzType;
}
