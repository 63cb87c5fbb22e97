// Stand-in for the SDK.
package im.getsocial.sdk.communities;

import im.getsocial.sdk.common.SimplePagingQuery;

public class ChatMessagesPagingQuery extends SimplePagingQuery {
    public ChatId chatId;
}
