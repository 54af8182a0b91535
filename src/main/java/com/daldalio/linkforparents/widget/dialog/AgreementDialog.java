/*
 * Wraps a plain Dialog that shows the user-agreement and privacy-policy consent prompt with cancel
 * and confirm buttons. The constructor inflates the layout, wires both buttons, and turns the two
 * bracketed document titles in the tip text into tappable colored links that open a web page. Each
 * button hands the object given to the constructor back to the registered DialogListener, then
 * dismisses. Callers set the listener and any texts, then call show.
 */
package com.daldalio.linkforparents.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daldalio.common.web.BaseWebActivity;
import com.daldalio.linkforparents.R;
import com.daldalio.linkforparents.constants.Constants;

/**
 * 用户协议/隐私协议  弹框
 */
public class AgreementDialog {
    Context mContext;
    Dialog mDia;
    View mView;
    TextView tv_title, tv_tip, tv_cancel, tv_sure;
    /**
     * Set through setDialogListener. Both button handlers call it directly, so it has to be set
     * before show.
     */
    DialogListener listener;

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    public interface DialogListener {
        void clickCancel(Object obj);

        void clickSure(Object obj);
    }

    /**
     * obj is captured by the button handlers and passed back unchanged to clickSure or
     * clickCancel.
     */
    public AgreementDialog(Context context, Object obj) {
        mContext = context;
        init(obj);
    }

    public void setSureButtonText(String text) {
        if (!TextUtils.isEmpty(text) && tv_sure != null) {
            tv_sure.setText(text);
        }
    }

    /**
     * Null or empty text changes nothing, including the title's visibility.
     */
    public void setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(text);
        }
    }

    /**
     * Replaces the tip with a plain String, so the link spans that init built from the layout's
     * text are not reapplied to the new text.
     */
    public void setMessage(String text) {
        if (!TextUtils.isEmpty(text)) {
            tv_tip.setText(text);
        }
    }

    public void setSureColor(int color) {
        tv_sure.setTextColor(color);
    }

    private void init(Object obj) {
        mDia = new Dialog(mContext, R.style.dialog);
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_agreement, null);
        tv_title = mView.findViewById(R.id.tv_title);
        tv_tip = mView.findViewById(R.id.tv_tip);
        // Runs inside the constructor before any setMessage call, so it works on the text the
        // layout gives tv_tip.
        setAgreementClick(tv_tip);
        tv_cancel = mView.findViewById(R.id.tv_cancel);
        tv_sure = mView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickSure(obj);
                mDia.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.clickCancel(obj);
                mDia.dismiss();
            }
        });
        mDia.setContentView(mView);
        // The back key dismisses the dialog without calling either listener method, and taps
        // outside it are ignored.
        mDia.setCancelable(true);
        mDia.setCanceledOnTouchOutside(false);
    }

    /**
     * Acts only when the text holds both titles, and each link covers only the first occurrence
     * found by indexOf. Example: in 请阅读《用户协议》和《隐私政策》 the first title starts at index 3 and is 6
     * chars long, so its spans cover 3 to 9.
     */
    private void setAgreementClick(TextView tv) {
        if (tv == null) return;
        String tip = tv.getText().toString();
        if(TextUtils.isEmpty(tip)) return;
        if (!tip.contains("《用户协议》") || !tip.contains("《隐私政策》")) return;
        int yhxyIndex = tip.indexOf("《用户协议》");
        int yszcIndex = tip.indexOf("《隐私政策》");
        ForegroundColorSpan yhxyColor = new ForegroundColorSpan(Color.parseColor("#24ADFE"));
        ForegroundColorSpan yszcColor = new ForegroundColorSpan(Color.parseColor("#24ADFE"));
        ClickableSpan yhxySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startWebActivity("https://cdn01.example/uploads/mobile/app/agreement/Protocal.html");
            }
        };
        ClickableSpan yszcSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                startWebActivity(Constants.PRIVACY_POLICY_URL);
            }
        };
        SpannableString spannableString = new SpannableString(tip);
        // Each title gets a click span and a color span over the same range. INCLUSIVE_EXCLUSIVE
        // lets text inserted at a span's start join it, while text inserted at its end does not.
        spannableString.setSpan(yhxySpan, yhxyIndex, yhxyIndex + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(yszcSpan, yszcIndex, yszcIndex + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(yhxyColor, yhxyIndex, yhxyIndex + "《用户协议》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(yszcColor, yszcIndex, yszcIndex + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void startWebActivity(String url) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) return;
        BaseWebActivity.start(mContext, url);
    }

    public void show() {
        mDia.show();
    }

    public void dismiss() {
        mDia.dismiss();
    }
}
