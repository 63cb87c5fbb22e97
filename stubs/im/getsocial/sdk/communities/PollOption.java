// Stand-in for the native SDK's PollOption.
package im.getsocial.sdk.communities;

public class PollOption {
    public String optionId;
    public String text;
    public int voteCount;
}
