// Stand-in for the native SDK's GroupsQuery.
package im.getsocial.sdk.communities;

public class GroupsQuery extends SearchQuery {
}
