// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class PostActivityTarget {
    public CommunitiesEntityType type;
    public String id;
}
