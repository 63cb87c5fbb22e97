// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public enum MemberStatus {
    APPROVAL_PENDING, INVITATION_PENDING, MEMBER;

    public int getValue() {
        return ordinal();
    }

    public static MemberStatus findByValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : null;
    }
}
