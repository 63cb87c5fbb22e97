// Stand-in for the SDK.
package im.getsocial.sdk.internal.common.log;

public class LoggerFactory {
    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
