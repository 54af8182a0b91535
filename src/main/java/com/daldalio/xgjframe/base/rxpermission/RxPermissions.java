/*
 * Requests Android runtime permissions as an RxJava Observable<Boolean>. request finds the
 * permissions that are still missing and, if there are any, asks a headless RxPermissionsFragment,
 * added to the activity on first use, to request them. It returns the PublishSubject that the
 * fragment completes with one combined result. Permissions that are already granted are not
 * requested again.
 */
package com.daldalio.xgjframe.base.rxpermission;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * 运行时权限申请：通过一个无界面的Fragment发起系统权限申请，结果以Observable<Boolean>返回
 * （全部授予为true，任一被拒为false）。
 */
public class RxPermissions {

    static final String TAG = RxPermissions.class.getSimpleName();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 申请权限。已全部授予时直接发出true；否则在订阅时发起申请，用户选择后发出结果并结束。
     */
    public Observable<Boolean> request(final String... permissions) {
        // defer postpones the check until subscription, so each subscribe checks the current
        // grants again and may start a new request; an empty permissions array yields true.
        return Observable.defer(() -> {
            List<String> unGranted = new ArrayList<>();
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    unGranted.add(permission);
                }
            }
            if (unGranted.isEmpty()) {
                return Observable.just(true);
            }
            PublishSubject<Boolean> subject = PublishSubject.create();
            getPermissionsFragment().requestPermissions(unGranted.toArray(new String[0]), subject);
            // The subject is returned before the user answers, and the subscriber receives the
            // value once the fragment calls onNext and onComplete.
            return subject;
        });
    }

    /**
     * Before Android 6.0 permissions are granted at install time, so this is always true there.
     */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The fragment is added once per activity and found again by its tag afterwards. commitNow
     * attaches it at once, so it can request right away.
     */
    private RxPermissionsFragment getPermissionsFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            // commitNow has to run on the main thread, so request should be subscribed there.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
