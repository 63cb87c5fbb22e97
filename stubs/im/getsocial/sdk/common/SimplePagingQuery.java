// Stand-in for the SDK.
package im.getsocial.sdk.common;

public class SimplePagingQuery {
    public int limit;
    public String next = "";

    public static SimplePagingQuery simple(int limit) {
        return new SimplePagingQuery().withLimit(limit);
    }

    public SimplePagingQuery withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public SimplePagingQuery next(String next) {
        this.next = next;
        return this;
    }
}
