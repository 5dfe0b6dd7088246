/*
 * Static getters, setters and removers over one private SharedPreferences file named "wst",
 * holding the login phone, login key, user name, true name, user id and address id. Every write
 * uses commit, so the write finishes before the call returns. Missing values come back in two
 * ways: phone, true name and user id return null, while key, user name and address id return an
 * empty string. Phone and user id have no remove method here.
 */
package com.miderel.wst.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class SharePererenceUtils {
	// 存储登陆电话号码
	public static void setLoginPhone(Context context, String phone) {
		// Every method reopens the same "wst" file in private mode, so all the keys below share
		// one store.
		SharedPreferences sp = context.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("login_phone", phone);
		// commit writes synchronously and reports success, but the result is ignored here.
		editor.commit();

	}
	public static String getLoginPhone(Context context) {
		SharedPreferences sp = context.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		// Returns null, not "", when no phone has been saved.
		return sp.getString("login_phone", null);
	}


	// 存取登陆的 key
	public static void setLoginKey(Context context, String key) {
		SharedPreferences sp = context.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("key", key);
		editor.commit();
	}

	public static String getLoginKey(Context context) {
		SharedPreferences sp = context.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		// Defaults to "", so callers test for emptiness rather than null to tell whether a user is
		// logged in.
		return sp.getString("key", "");
	}

	public static void removeLoginKey(Context context) {
		SharedPreferences sp = context.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		// Deletes only the "key" entry and leaves the other saved login fields in place.
		sp.edit().remove("key").commit();

	}
	// 存取登陆的 username
	public static String getLoginUserName(Context activity) {
		SharedPreferences sp = activity.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		// The user name is stored under the short key "u", which removeLoginUserName also uses.
		return sp.getString("u", "");
	}

	public static void setLoginUserName(Context activity, String username) {
		SharedPreferences sp = activity.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("u", username);
		editor.commit();
	}

	public static void removeLoginUserName(Context context) {
		SharedPreferences sp = context.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		sp.edit().remove("u").commit();

	}

	// 存取真实姓名
	public static String getTrueName(Context activity) {
		SharedPreferences sp = activity.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		// Defaults to null, unlike the user name, which defaults to "".
		return sp.getString("truename", null);
	}

	public static void setTrueName(Context activity, String name) {
		SharedPreferences sp = activity.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("truename", name);
		editor.commit();
	}

	public static void removeTrueName(Context context) {
		SharedPreferences sp = context.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		sp.edit().remove("truename").commit();

	}
	// 存取登陆的 userid
	public static String getLoginUserID(Context activity) {
		SharedPreferences sp = activity.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		// Defaults to null. No remover exists, so a saved id stays until it is overwritten.
		return sp.getString("userid", null);
	}

	public static void setLoginUserId(Context activity, String userid) {
		SharedPreferences sp = activity.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("userid", userid);
		editor.commit();
	}

	/** ------------------地址id------------------ */
	public static void setAddressID(Context activity, String address_id) {
		SharedPreferences sp = activity.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("address_id", address_id);
		editor.commit();
	}

	public static String getAddressID(Context activity) {
		SharedPreferences sp = activity.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		// Defaults to "" when no address has been chosen.
		return sp.getString("address_id", "");
	}

	public static void removeAddressID(Context context) {
		SharedPreferences sp = context.getSharedPreferences("wst", Activity.MODE_PRIVATE);
		sp.edit().remove("address_id").commit();

	}

}
