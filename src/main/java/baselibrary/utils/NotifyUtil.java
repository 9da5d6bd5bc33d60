package baselibrary.utils;

import androidx.core.app.NotificationManagerCompat;

import com.sugar.sugarlibrary.base.config.AppConfig;

/**
 * Notification permission helper, reached as NotifyUtil.Companion.getInstance() (the form of a
 * class with a companion object).
 */
public class NotifyUtil {
    public static final Companion Companion = new Companion();
    private static final NotifyUtil INSTANCE = new NotifyUtil();

    /**
     * Whether the user lets this app post notifications (push messages).
     */
    public boolean checkPushSwitchStatus() {
        return NotificationManagerCompat.from(AppConfig.INSTANCE.getApplication()).areNotificationsEnabled();
    }

    public static final class Companion {
        private Companion() {
        }

        public NotifyUtil getInstance() {
            return INSTANCE;
        }
    }
}
