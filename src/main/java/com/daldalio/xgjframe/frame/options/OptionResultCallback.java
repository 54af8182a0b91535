/*
 * Receives the resolved FrameOptions, which is declared non-null.
 */
package com.daldalio.xgjframe.frame.options;

import androidx.annotation.NonNull;

public interface OptionResultCallback {
    void onResult(@NonNull FrameOptions options);
}
