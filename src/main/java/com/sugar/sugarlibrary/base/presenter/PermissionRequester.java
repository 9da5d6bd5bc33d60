package com.sugar.sugarlibrary.base.presenter;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.AsyncSubject;

/**
 * request(...) emits true once every permission is granted and false when one is refused, then
 * completes. Permissions already granted are not asked again; the rest are asked of the system, whose
 * answer the activity passes to onRequestPermissionsResult.
 */
public class PermissionRequester {

    private static final int FIRST_REQUEST_CODE = 0x3100;
    private static final SparseArray<AsyncSubject<Boolean>> PENDING = new SparseArray<>();
    private static int nextRequestCode = FIRST_REQUEST_CODE;

    private final Activity activity;

    PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            AsyncSubject<Boolean> answer = AsyncSubject.create();
            int requestCode;
            synchronized (PENDING) {
                requestCode = nextRequestCode++;
                PENDING.put(requestCode, answer);
            }
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
            return answer;
        });
    }

    /**
     * Hands the system's answer to the request that asked for it. Returns false when the request
     * code is not one of ours.
     */
    public static boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AsyncSubject<Boolean> answer;
        synchronized (PENDING) {
            answer = PENDING.get(requestCode);
            PENDING.remove(requestCode);
        }
        if (answer == null) {
            return false;
        }
        // An empty result means the request was interrupted, which counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer.onNext(granted);
        answer.onComplete();
        return true;
    }
}
