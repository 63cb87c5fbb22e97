// Stand-in for the native SDK's TagsQuery.
package im.getsocial.sdk.communities;

public class TagsQuery extends SearchQuery {
}
