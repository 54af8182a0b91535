/*
 * Headless fragment that performs permission requests for RxPermissions and routes each system
 * result back to the PublishSubject registered for its request code, emitting a single true or
 * false and then completing the subject.
 */
package com.daldalio.xgjframe.base.rxpermission;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.reactivex.subjects.PublishSubject;

/**
 * RxPermissions使用的无界面Fragment，接收权限申请的结果
 */
public class RxPermissionsFragment extends Fragment {

    /**
     * Each request gets its own request code, so overlapping requests answer the right subject.
     */
    private final SparseArray<PublishSubject<Boolean>> subjects = new SparseArray<>();
    private int nextRequestCode = 1;

    void requestPermissions(String[] permissions, PublishSubject<Boolean> subject) {
        int requestCode = nextRequestCode++;
        subjects.put(requestCode, subject);
        // Calls the framework's Fragment.requestPermissions overload with the new code; the answer
        // arrives later in onRequestPermissionsResult.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> subject = subjects.get(requestCode);
        // Results for codes that are not registered here are ignored.
        if (subject == null) {
            return;
        }
        // The subject is removed before emitting, so it receives at most one result.
        subjects.remove(requestCode);
        // An empty result means the request was interrupted, which counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // One refusal makes the whole request false; for example, results GRANTED and
                // DENIED give false.
                granted = false;
                break;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
