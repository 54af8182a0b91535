/*
 * Reads fields out of the JSON extension strings stored on IM users and teams. Every public method
 * parses its input afresh through parse, which turns empty or malformed JSON into null, so bad
 * input reads like an absent field instead of throwing.
 */
package com.daldalio.xgjframe.imkit.business.extension;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.daldalio.xgjframe.R;
import com.daldalio.xgjframe.imkit.api.IMKit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云信扩展字段的解析。
 * 用户资料扩展字段（JSON）：type（"system" 系统通知帐号 / "teacher" / "parent"）、company_id、company_name、title（职务或称谓）；
 * 群的服务器扩展字段（JSON）：company_id、company_name、status（0 为已禁用，没有时视为可用）
 */
public class ExtInfoHelper {

    private static final String KEY_TYPE = "type";
    private static final String KEY_COMPANY_ID = "company_id";
    private static final String KEY_COMPANY_NAME = "company_name";
    private static final String KEY_TITLE = "title";
    private static final String KEY_STATUS = "status";

    private static final String TYPE_SYSTEM = "system";
    private static final int TEAM_STATUS_DISABLED = 0;

    /**
     * 是否是系统通知帐号（只接收消息，不能回复）
     */
    public static boolean isSystemIMUser(String userExt) {
        JSONObject json = parse(userExt);
        // Only an exact "system" type counts; a missing extension or type gives false.
        return json != null && TYPE_SYSTEM.equals(json.optString(KEY_TYPE));
    }

    /**
     * 用户的机构和职务，如"XX学校 · 班主任"，没有时为""
     */
    public static String getColoredExtUserInfo(String userExt) {
        JSONObject json = parse(userExt);
        if (json == null) {
            return "";
        }
        String company = json.optString(KEY_COMPANY_NAME);
        String title = json.optString(KEY_TITLE);
        if (TextUtils.isEmpty(company)) {
            // optString yields "" for missing keys, so company "X School" and title "Head teacher"
            // give "X School · Head teacher", only one of them gives that one alone, and neither
            // gives "".
            return title;
        }
        return TextUtils.isEmpty(title) ? company : company + " · " + title;
    }

    /**
     * 群是否可用（未被禁用）
     */
    public static boolean isTeamAvailable(String teamExt) {
        JSONObject json = parse(teamExt);
        // Only an explicit status of 0 disables a team; a missing extension, bad JSON or missing
        // status all count as available.
        return json == null || json.optInt(KEY_STATUS, 1) != TEAM_STATUS_DISABLED;
    }

    /**
     * 群所属机构id，没有时为""
     */
    public static String getTeamCompanyId(String teamExt) {
        JSONObject json = parse(teamExt);
        return json != null ? json.optString(KEY_COMPANY_ID) : "";
    }

    /**
     * 群所属机构名称，没有时为""
     */
    public static String getTeamCompanyName(String teamExt) {
        JSONObject json = parse(teamExt);
        return json != null ? json.optString(KEY_COMPANY_NAME) : "";
    }

    /**
     * 群所属机构名称，用主题色显示，没有时为""
     */
    public static CharSequence getColoredTeamCompanyName(String teamExt) {
        String name = getTeamCompanyName(teamExt);
        Context context = IMKit.getContext();
        // Returns the plain string, possibly "", when there is nothing to color or no context to
        // read the color from.
        if (TextUtils.isEmpty(name) || context == null) {
            return name;
        }
        SpannableString text = new SpannableString(name);
        // The span covers the whole name, from index 0 to its length.
        text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorPrimary)), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static JSONObject parse(String ext) {
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            return new JSONObject(ext);
        } catch (JSONException e) {
            return null;
        }
    }
}
