// Stand-in for the native SDK's LoggerFactory.
package im.getsocial.sdk.internal.common.log;

public class LoggerFactory {
    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
