package com.daldalio.linkforparents.host;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app hands the pages it shows: Robolectric's WebView keeps only the last JavaScript run
 * in it, while the start command prints each one (e.g. javascript:onCal({...})). Registered in
 * robolectric.properties.
 */
@Implements(WebView.class)
public class PageScripts extends ShadowWebView {

    private static final List<String> ran = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        synchronized (ran) {
            ran.add(script);
        }
        super.evaluateJavascript(script, resultCallback);
    }

    /** The JavaScript the app ran in its pages since the last call, oldest first. */
    public static List<String> take() {
        synchronized (ran) {
            List<String> scripts = new ArrayList<>(ran);
            ran.clear();
            return scripts;
        }
    }
}
