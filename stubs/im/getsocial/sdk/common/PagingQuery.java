// Stand-in for the native SDK's PagingQuery.
package im.getsocial.sdk.common;

public class PagingQuery<Q> extends SimplePagingQuery {
    public Q query;

    public PagingQuery(Q query) {
        this.query = query;
    }
}
