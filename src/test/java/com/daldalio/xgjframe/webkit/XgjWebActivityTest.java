package com.daldalio.xgjframe.webkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.daldalio.linkforparents.host.AppHost;
import com.daldalio.linkforparents.host.HostApp;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.webkit.js.H5JsInterface;
import com.daldalio.xgjframe.webkit.js.NewH5JsInterface;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * courses-6: the web screen (Tencent's X5 WebView from the served tbssdk, running on the system
 * WebView here) loads a page of the server, takes its title, and the page's JavaScript reaches
 * the "android" and "androidNew" bridges and gets its answers as javascript:result({...}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class XgjWebActivityTest {

    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The answer the screen handed to the page's function: javascript:fn({...}). */
    private static JsonObject answer(ShadowWebView page, String fn) {
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:" + fn + "(") && js.endsWith(")"));
        return JsonParser.parseString(js.substring(fn.length() + 12, js.length() - 1)).getAsJsonObject();
    }

    @Test
    public void loadsThePageAndAnswersItsJavaScript() {
        Session.logIn("13800138001");
        AppHost host = new AppHost();
        // the app's servers are reached through ServerHost: here the server stand-in
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), XgjWebActivity.class)
                .putExtra(XgjWebActivity.H5_URL, "https://appsrv.example/pages/teacher/1e2d3c4b5a6f4e7d8c9b0a1f2e3d4c01"));
        host.settle();
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.web_view)).getView();
        ShadowWebView page = shadowOf(web);
        assertEquals(System.getProperty("lfp.server") + "/pages/teacher/1e2d3c4b5a6f4e7d8c9b0a1f2e3d4c01", page.getLastLoadedUrl());
        assertTrue(host.loadPage().contains("小学语文高级教师"));
        assertEquals("张老师", title(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());

        H5JsInterface android = (H5JsInterface) page.getJavascriptInterface("android");
        H5JsInterface androidNew = (H5JsInterface) page.getJavascriptInterface("androidNew");
        assertSame(NewH5JsInterface.class, androidNew.getClass());

        android.setAppTitle("{\"title\":\"老师介绍\"}");
        host.settle();
        assertEquals("老师介绍", title(screen));

        android.RightBarOption("关注", "onFollow");
        host.settle();
        host.tap("关注");
        assertEquals("javascript:onFollow()", page.getLastEvaluatedJavascript());

        androidNew.showOptionMenu("{\"menus\":[\"收藏\",\"举报\"],\"result\":\"onMenu\"}");
        host.settle();
        host.tap("toolbar_iv_menu");
        host.tap("举报");
        JsonObject menu = answer(page, "onMenu");
        assertEquals(0, menu.get("code").getAsInt());
        assertEquals(1, menu.getAsJsonObject("data").get("index").getAsInt());
        assertEquals("举报", menu.getAsJsonObject("data").get("menu").getAsString());

        // an answer from the server: the business token of the parent's student
        android.getAppToken("{\"result\":\"onToken\"}");
        host.settle();
        JsonObject token = answer(page, "onToken");
        assertEquals(0, token.get("code").getAsInt());
        assertTrue(token.toString(), token.getAsJsonObject("data").get("access_token").getAsString().matches("[0-9a-f]{32}"));

        android.closeWindow();
        host.settle();
        assertTrue(screen.isFinishing());
    }
}
