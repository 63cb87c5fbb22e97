// Stand-in for the native SDK's VotesQuery.
package im.getsocial.sdk.communities;

public class VotesQuery {
    public String activityId;
    public String pollOptionId;
}
