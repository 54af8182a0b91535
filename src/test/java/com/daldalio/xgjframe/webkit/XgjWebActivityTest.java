/*
 * Opens XgjWebActivity on a server page for a logged-in parent, and drives the page's JavaScript
 * bridges from Java. It then reads back what the screen evaluates in its WebView. The bridges are
 * fetched by name from the ShadowWebView and called directly. Each call is followed by
 * host.settle, so posted UI work runs before the asserts. Answers arrive as javascript:fn({...})
 * strings, which answer() parses into JSON. The calls cover the title, toolbar buttons, option
 * menus, a token request, closing, sharing to WeChat, and recording and uploading a voice.
 */
package com.daldalio.xgjframe.webkit;

import static org.junit.Assert.assertArrayEquals;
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
import com.daldalio.linkforparents.host.ServerFiles;
import com.daldalio.linkforparents.host.Session;
import com.daldalio.linkforparents.host.WeChat;
import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.frame.XgjWebActivity;
import com.daldalio.xgjframe.network.ServerHost;
import com.daldalio.xgjframe.webkit.js.H5JsInterface;
import com.daldalio.xgjframe.webkit.js.NewH5JsInterface;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

/**
 * courses-6: the web screen (Tencent's X5 WebView from the served tbssdk, running on the system
 * WebView here) loads a page of the server, takes its title, and the page's JavaScript reaches
 * the "android" and "androidNew" bridges and gets its answers as javascript:result({...}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class XgjWebActivityTest {

    /**
     * Reads the text of the toolbar_title view, where the screen's title is expected.
     */
    private static String title(Activity screen) {
        return ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString();
    }

    /** The answer the screen handed to the page's function: javascript:fn({...}). */
    private static JsonObject answer(ShadowWebView page, String fn) {
        String js = page.getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:" + fn + "(") && js.endsWith(")"));
        // 12 is the length of "javascript:" plus the opening parenthesis. For fn = onMenu, the
        // substring of javascript:onMenu({...}) starts at index 18 and drops the closing
        // parenthesis, leaving only the JSON object.
        return JsonParser.parseString(js.substring(fn.length() + 12, js.length() - 1)).getAsJsonObject();
    }

    /** The teacher page of the server in the web screen, for the logged-in parent 13800138001. */
    private static Activity open(AppHost host) {
        Session.logIn("13800138001");
        // the app's servers are reached through ServerHost: here the server stand-in
        Activity screen = host.start(new Intent(RuntimeEnvironment.getApplication(), XgjWebActivity.class)
                .putExtra(XgjWebActivity.H5_URL, "https://appsrv.example/pages/teacher/1e2d3c4b5a6f4e7d8c9b0a1f2e3d4c01"));
        host.settle();
        return screen;
    }

    private static ShadowWebView page(Activity screen) {
        // The layout holds the SDK's WebView wrapper; getView returns the android.webkit.WebView
        // beneath it, which Robolectric can shadow.
        return shadowOf((WebView) ((com.tencent.smtt.sdk.WebView) screen.findViewById(R.id.web_view)).getView());
    }

    @Test
    public void loadsThePageAndAnswersItsJavaScript() {
        AppHost host = new AppHost();
        Activity screen = open(host);
        ShadowWebView page = page(screen);
        // The host in the intent's address is replaced by the value of the lfp.server system
        // property, while the path stays the same.
        assertEquals(System.getProperty("lfp.server") + "/pages/teacher/1e2d3c4b5a6f4e7d8c9b0a1f2e3d4c01", page.getLastLoadedUrl());
        assertTrue(host.loadPage().contains("小学语文高级教师"));
        assertEquals("张老师", title(screen));
        // The progress bar must be hidden once the page has loaded.
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());

        H5JsInterface android = (H5JsInterface) page.getJavascriptInterface("android");
        H5JsInterface androidNew = (H5JsInterface) page.getJavascriptInterface("androidNew");
        // androidNew must be the NewH5JsInterface subclass, not a plain H5JsInterface, so calls on
        // it take the subclass behaviour.
        assertSame(NewH5JsInterface.class, androidNew.getClass());

        android.setAppTitle("{\"title\":\"老师介绍\"}");
        host.settle();
        assertEquals("老师介绍", title(screen));

        android.RightBarOption("关注", "onFollow");
        host.settle();
        host.tap("关注");
        // A toolbar button set by RightBarOption calls its named function with no arguments.
        assertEquals("javascript:onFollow()", page.getLastEvaluatedJavascript());

        androidNew.showOptionMenu("{\"menus\":[\"收藏\",\"举报\"],\"result\":\"onMenu\"}");
        host.settle();
        host.tap("toolbar_iv_menu");
        host.tap("举报");
        JsonObject menu = answer(page, "onMenu");
        assertEquals(0, menu.get("code").getAsInt());
        // The index is zero-based: the tapped entry is the second in menus, so its index is 1.
        assertEquals(1, menu.getAsJsonObject("data").get("index").getAsInt());
        assertEquals("举报", menu.getAsJsonObject("data").get("menu").getAsString());

        // an answer from the server: the business token of the parent's student
        android.getAppToken("{\"result\":\"onToken\"}");
        host.settle();
        JsonObject token = answer(page, "onToken");
        assertEquals(0, token.get("code").getAsInt());
        // The token comes from the server and must be 32 lowercase hex digits.
        assertTrue(token.toString(), token.getAsJsonObject("data").get("access_token").getAsString().matches("[0-9a-f]{32}"));

        android.closeWindow();
        host.settle();
        // isFinishing shows that finish() was called on the activity.
        assertTrue(screen.isFinishing());
    }

    /** The page's share data goes from the menu to a WeChat friend; WeChat's answer reaches the app's share callback. */
    @Test
    public void sharesThePageWithAWeChatFriend() {
        WeChat weChat = new WeChat();
        AppHost host = new AppHost().install(weChat);
        ShadowWebView page = page(open(host));
        H5JsInterface android = (H5JsInterface) page.getJavascriptInterface("android");
        // The share data is stored before the menu opens, and the share entry tapped below then
        // sends this title and link.
        android.updateAppMessageShareData("{\"title\":\"李小明今天的课\",\"desc\":\"语文 08:30\","
                + "\"link\":\"https://appsrv.example/pages/course\",\"result\":\"onShare\"}");
        android.showOptionMenu("{\"menus\":[\"刷新\"],\"result\":\"onMenu\"}");
        host.settle();
        host.tap("toolbar_iv_menu");
        // The page asked only for 刷新, so this share entry comes from the screen itself.
        host.tap("分享给微信好友");
        assertEquals("李小明今天的课", weChat.lastShare().message.title);
        assertEquals("https://appsrv.example/pages/course", ((WXWebpageObject) weChat.lastShare().message.mediaObject).webpageUrl);
        // The share outcome is observed through the xgjframe log tag, where 分享成功 must appear.
        assertTrue(ShadowLog.getLogsForTag("xgjframe").stream().anyMatch(log -> log.msg.equals("分享成功")));
    }

    /** The page records with the phone's microphone and uploads the voice; the server stand-in serves it at the URL the page gets. */
    @Test
    public void recordsAVoiceAndUploadsIt() throws Exception {
        AppHost host = new AppHost();
        ShadowWebView page = page(open(host));
        H5JsInterface android = (H5JsInterface) page.getJavascriptInterface("android");
        android.startRecord("{\"result\":\"onRec\"}");
        host.settle();
        // Recording waits for the microphone permission; granting it lets onRec answer with code
        // 0.
        host.answerPermissions(true);
        assertEquals(0, answer(page, "onRec").get("code").getAsInt());
        android.stopRecord("{\"result\":\"onStop\"}");
        host.settle();
        JsonObject voice = answer(page, "onStop").getAsJsonObject("data");
        // A positive FileLength shows that bytes were recorded between start and stop.
        assertTrue(voice.toString(), voice.get("FileLength").getAsLong() > 0);

        // uploadVoice finds the recording by the ID that stopRecord returned.
        android.uploadVoice("{\"ID\":\"" + voice.get("ID").getAsString() + "\",\"result\":\"onUp\"}");
        host.settle();
        String url = answer(page, "onUp").getAsJsonArray("data").get(0).getAsJsonObject().get("url").getAsString();
        // The returned url goes through ServerHost.resolve before the lookup, and the served bytes
        // must equal the recorded file at FilePath.
        assertArrayEquals(Files.readAllBytes(new File(voice.get("FilePath").getAsString()).toPath()), ServerFiles.get(ServerHost.resolve(url)));
    }
}
