// Stand-in for the native SDK's PostActivityTarget.
package im.getsocial.sdk.communities;

public class PostActivityTarget {
    public CommunitiesEntityType type;
    public String id;
}
