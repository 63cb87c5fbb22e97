// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public enum CommunitiesEntityType {
    TOPIC, USER, GROUP, ACTIVITY;

    public int getValue() {
        return ordinal();
    }

    public static CommunitiesEntityType findByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
