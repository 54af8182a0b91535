/*
 * Bundles a permission request with its result callback. The constructor is private, so instances
 * come only from Builder.build(). The Builder gathers permission names across calls, and build()
 * turns them into an array.
 */
package com.daldalio.xgjframe.entity.livedata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请的参数：要申请的权限与结果回调，通过Builder构建
 */
public class RequestPermissionData {

    /**
     * 权限申请结果，所有权限都授予时isGranted为true
     */
    public interface PermissionCallback {
        void onPermissionGranted(boolean isGranted);
    }

    private final String[] requestPermissions;
    private final PermissionCallback permissionCallback;

    private RequestPermissionData(Builder builder) {
        // Copies the builder's list into a new array, so later addRequestPermissions calls on the
        // same builder leave an already built object unchanged.
        this.requestPermissions = builder.permissions.toArray(new String[0]);
        this.permissionCallback = builder.permissionCallback;
    }

    public String[] getRequestPermissions() {
        return requestPermissions;
    }

    public PermissionCallback getPermissionCallback() {
        return permissionCallback;
    }

    public static class Builder {
        private final List<String> permissions = new ArrayList<>();
        private PermissionCallback permissionCallback;

        public Builder addRequestPermissions(String... permissions) {
            // Appends in call order and keeps duplicates; a call with no arguments adds nothing.
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        public Builder setPermissionCallback(PermissionCallback permissionCallback) {
            this.permissionCallback = permissionCallback;
            return this;
        }

        public RequestPermissionData build() {
            // May be called with no permissions or no callback set; the array is then empty and
            // the callback null.
            return new RequestPermissionData(this);
        }
    }
}
