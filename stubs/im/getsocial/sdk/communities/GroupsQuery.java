// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class GroupsQuery extends SearchQuery {
}
