/*
 * Keeps one shared record of the game and the player's place in it. set writes all four values at
 * once, and the getters read them back. Until set is called, every getter returns "" or 0.
 */
package game;

/**
 * What the game tells about itself and where the player is; "" (and level 0) until the game sets it.
 */
public class GameInfo {
    private static final GameInfo instance = new GameInfo();
    private String mainGameName = "";
    private String gameName = "";
    private String modelName = "";
    private int modelLevel;

    public static GameInfo getInstance() {
        return instance;
    }

    /**
     * Stores the values as given, nulls included, without locking, so a reader on another thread
     * may see a mix of old and new values.
     */
    public void set(String mainGameName, String gameName, String modelName, int modelLevel) {
        this.mainGameName = mainGameName;
        this.gameName = gameName;
        this.modelName = modelName;
        this.modelLevel = modelLevel;
    }

    public String getMainGameName() {
        return mainGameName;
    }

    public String getGameName() {
        return gameName;
    }

    public String getModelName() {
        return modelName;
    }

    public int getModelLevel() {
        return modelLevel;
    }
}
