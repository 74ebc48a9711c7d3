/*
 * Stand-in for the log reader of an on-device IDE, which hands the app's log to that IDE's
 * debugger. The IDE is a host program that is not here, so this does nothing.
 */
package adrt;

import android.content.Context;

public class ADRTLogCatReader {

    public static void onContext(Context context, String idePackage) {
    }
}
