// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class VotesQuery {
    public String activityId;
    public String pollOptionId;
}
