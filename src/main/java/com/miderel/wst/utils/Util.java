/*
 * Static helpers: call the service number, hide the soft keyboard for a view's window, and check
 * input strings with regular expressions.
 */
package com.miderel.wst.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.regex.Pattern;

/** 通用工具: 客服电话, 键盘, 输入校验 */
public class Util {

    public static void CallService(Context context) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission. The new-task flag lets a
        // context that is not an Activity start the call.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "13800000000"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isPhone(String phoneNumber) {
        // Matches the whole string: 11 digits, a 1 followed by 3, 4, 5, 7 or 8 and then nine more
        // digits.
        return Pattern.matches("[1][34578]\\d{9}", phoneNumber);
    }

    public static boolean containChar(String str) {
        return Pattern.compile("[a-zA-Z]").matcher(str).find();
    }

    public static boolean containNum(String str) {
        return Pattern.compile("[0-9]").matcher(str).find();
    }
}
