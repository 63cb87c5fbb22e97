// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public enum CommunitiesAction {
    POST, COMMENT, REACT;

    public int getValue() {
        return ordinal();
    }

    public static CommunitiesAction findByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }

    public static CommunitiesAction findByName(String name) {
        for (CommunitiesAction item : values()) {
            if (item.name().equalsIgnoreCase(name)) {
                return item;
            }
        }
        return null;
    }
}
