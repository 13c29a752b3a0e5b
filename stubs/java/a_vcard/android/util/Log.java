// Stands in for a_vcard's Log (not served): hands on to the host's android.util.Log.
package a_vcard.android.util;

public class Log {

    public static int e(String tag, String msg) {
        return android.util.Log.e(tag, msg);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return android.util.Log.e(tag, msg, tr);
    }
}
