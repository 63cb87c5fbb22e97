// Stand-in for the native SDK's AnnouncementsQuery.
package im.getsocial.sdk.communities;

public class AnnouncementsQuery extends PostActivityTarget {
}
