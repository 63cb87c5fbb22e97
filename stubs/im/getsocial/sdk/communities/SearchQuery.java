// Stand-in for the native SDK's SearchQuery.
package im.getsocial.sdk.communities;

public class SearchQuery {
    public String searchTerm;
}
