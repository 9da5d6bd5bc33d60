package com.chmein.upgradelibrary;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

/**
 * Checks whether a newer version of the app exists. The newest version code it knows of is the
 * setting modapet.latest.version; without it, the installed version is the newest.
 */
public final class UpgradeHelper {

    private UpgradeHelper() {
    }

    /** Emits "upgrade to N" when version N is newer than the installed one, else "up to date". */
    public static Observable<String> checkForUpgrade(FragmentActivity activity) {
        return Observable.fromCallable(() -> {
            long installed = PackageInfoCompat.getLongVersionCode(
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
            long newest = Long.getLong("modapet.latest.version", installed);
            return newest > installed ? "upgrade to " + newest : "up to date";
        });
    }
}
