// Stand-in for the SDK.
package im.getsocial.sdk.common;

public class PagingQuery<Q> extends SimplePagingQuery {
    public Q query;

    public PagingQuery(Q query) {
        this.query = query;
    }
}
