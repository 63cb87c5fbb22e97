// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public enum Role {
    OWNER(0), ADMIN(1), MEMBER(2);

    private final int value;

    Role(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static Role findByValue(int value) {
        for (Role item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
