// Stand-in for the unserved channel reader (com.leon.channel.helper): the channel the app was built for, read from the
// manifest's application meta-data "CHANNEL" (the real library reads it from the APK signing block).
package com.leon.channel.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelReaderUtil {
    public static final String CHANNEL_KEY = "CHANNEL";

    /** The channel name, or null when the manifest names none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get(CHANNEL_KEY);
            return channel == null ? null : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
