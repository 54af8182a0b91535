/* Stand-in for the BaiJiaYun live UI base library (com.baijiayun.liveuibase, not served by any registry):
 * hides the soft keyboard of an edit text. */
package com.baijiayun.liveuibase.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class BaseUIUtils {

    public static void hideSoftInput(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
