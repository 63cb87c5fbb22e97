// Stand-in for the native SDK's TopicsQuery.
package im.getsocial.sdk.communities;

public class TopicsQuery extends SearchQuery {
}
