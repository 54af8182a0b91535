/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry): one
 * study report shown as its web page (report URL + report number). The page asks for a blackboard's images
 * through the JavaScript bridge "bjyReport.showBlackboard(url)", which goes to the ShowBlackboardImageListener.
 * Companion.newInstance mirrors the Kotlin companion the callers use. */
package com.baijiayun.liveuibase.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baijiayun.livecore.ppt.BJWebViewImpl;

public class StudyReportDetailFragment extends Fragment {

    public interface ShowBlackboardImageListener {
        void requestImageAndShow(@Nullable String url);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public StudyReportDetailFragment newInstance(String reportUrl, String reportNo) {
            StudyReportDetailFragment fragment = new StudyReportDetailFragment();
            Bundle args = new Bundle();
            args.putString("report_url", reportUrl);
            args.putString("report_no", reportNo);
            fragment.setArguments(args);
            return fragment;
        }
    }

    private BJWebViewImpl webView;
    private boolean isShowToolbar = true;
    private ShowBlackboardImageListener showImageListener;

    public void setIsShowToolbar(boolean isShowToolbar) {
        this.isShowToolbar = isShowToolbar;
    }

    public void setShowImageListener(ShowBlackboardImageListener listener) {
        this.showImageListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new BJWebViewImpl(requireContext());
        webView.enableJavaScript(new Object() {
            @JavascriptInterface
            public void showBlackboard(String url) {
                webView.post(() -> {
                    if (showImageListener != null) showImageListener.requestImageAndShow(url);
                });
            }
        }, "bjyReport");
        loadReport();
        return webView;
    }

    /** 换一个学生的报告 */
    public void updateReportUrl(String reportUrl, String reportNo) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        args.putString("report_url", reportUrl);
        args.putString("report_no", reportNo);
        loadReport();
    }

    private void loadReport() {
        if (webView == null || getArguments() == null) return;
        String url = getArguments().getString("report_url");
        if (url == null) return;
        String reportNo = getArguments().getString("report_no");
        url += (url.contains("?") ? "&" : "?") + "report_no=" + reportNo + (isShowToolbar ? "" : "&hide_toolbar=1");
        webView.loadUrl(url);
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) webView.goBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
