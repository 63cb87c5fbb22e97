// Stand-in for the native SDK's LabelsQuery.
package im.getsocial.sdk.communities;

public class LabelsQuery extends SearchQuery {
}
