// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public enum CommunitiesEntityType {
    TOPIC(0), USER(1), GROUP(2), ACTIVITY(3);

    private final int value;

    CommunitiesEntityType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static CommunitiesEntityType findByValue(int value) {
        for (CommunitiesEntityType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
