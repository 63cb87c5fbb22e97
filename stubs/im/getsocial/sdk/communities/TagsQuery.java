// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class TagsQuery extends SearchQuery {
}
