// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class Topic {
    public String id;
    public String title;
    public String description;
    public int followersCount;
}
