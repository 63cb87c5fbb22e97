// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public enum Role {
    OWNER, ADMIN, MEMBER;

    public int getValue() {
        return ordinal();
    }

    public static Role findByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
