// Stand-in for the SDK.
package im.getsocial.sdk.communities;

public class LabelsQuery extends SearchQuery {
}
