/*
 * Keeps the user's group in one shared instance; the value is "" until setGroup is called.
 */
package group;

/**
 * The user group the grouping service puts this user in; "" until it does.
 */
public class GroupManager {
    private static final GroupManager instance = new GroupManager();
    private String group = "";

    public static GroupManager getInstance() {
        return instance;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Stores the value as given, including null.
     */
    public void setGroup(String group) {
        this.group = group;
    }
}
