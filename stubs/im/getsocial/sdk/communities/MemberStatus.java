// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public enum MemberStatus {
    APPROVAL_PENDING(0), INVITATION_PENDING(1), MEMBER(2);

    private final int value;

    MemberStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MemberStatus findByValue(int value) {
        for (MemberStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
