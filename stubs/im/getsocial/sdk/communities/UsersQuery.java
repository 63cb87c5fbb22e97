// Stand-in for the native SDK's UsersQuery.
package im.getsocial.sdk.communities;

public class UsersQuery extends SearchQuery {
}
