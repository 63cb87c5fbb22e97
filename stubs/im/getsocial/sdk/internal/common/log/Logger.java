// Stand-in for the native SDK's Logger: writes to android.util.Log.
package im.getsocial.sdk.internal.common.log;

import android.util.Log;

public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void debug(Throwable throwable) {
        Log.d(tag, "", throwable);
    }

    public void warn(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
