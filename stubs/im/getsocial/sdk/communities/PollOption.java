// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class PollOption {
    public String optionId;
    public String text;
    public int voteCount;
}
