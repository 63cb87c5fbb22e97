// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class SearchQuery {
    public String searchTerm;
}
