// Stand-in for the native SDK's PagingResult: one page of a list.
package im.getsocial.sdk.common;

import java.util.List;

public class PagingResult<T> {
    public List<T> entries;
    public String next;

    public static <T> PagingResult<T> page(List<T> all, SimplePagingQuery query) {
        int from = query.next == null || query.next.isEmpty() ? 0 : Integer.parseInt(query.next);
        int to = query.limit <= 0 ? all.size() : Math.min(all.size(), from + query.limit);
        PagingResult<T> result = new PagingResult<>();
        result.entries = all.subList(Math.min(from, to), to);
        result.next = to < all.size() ? String.valueOf(to) : "";
        return result;
    }
}
