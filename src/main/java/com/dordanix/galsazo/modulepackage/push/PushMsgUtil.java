/*
 * Turns a push Bundle into a PushMsgBean, posts a system notification that opens a given Intent,
 * and draws notification ids from the upper half of the int range.
 */
package com.dordanix.galsazo.modulepackage.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;

public class PushMsgUtil {

	public static PushMsgBean getPushMsg(Context context, Bundle bundle) {
		// The extras are expected as JSON; a missing value parses to null, and then the empty bean
		// is kept.
		String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
		PushMsgBean pushMsgBean = new PushMsgBean();
		try {
			PushMsgBean parsed = new Gson().fromJson(extras,
					PushMsgBean.class);
			if (parsed != null) {
				pushMsgBean = parsed;
			}
		} catch (Exception e) {
			// Malformed JSON is logged and ignored, so callers always get a non-null bean.
			Log.w("PushMsgUtil", "Unable to parse push extras", e);
		}
		// The message text is set after parsing, so it overrides any pushMsg value that came from
		// the extras JSON.
		pushMsgBean.setPushMsg(bundle.getString(JPushInterface.EXTRA_MESSAGE));

		return pushMsgBean;
	}

	/**
	 * 调用系统方法发出通知
	 * 
	 * @param context
	 */
	public static void notify(Context context, String title, String msg,
			Intent intent, int icon) {
		NotificationManager nfm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// The request code comes from the truncated current time, so notifications posted at
		// different moments get separate PendingIntents instead of updating a shared one.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,
				(int) System.currentTimeMillis(), intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		Notification.Builder builder = new Notification.Builder(context);
		builder.setContentTitle(title);
		builder.setContentText(msg);
		builder.setDefaults(Notification.DEFAULT_SOUND);
		builder.setAutoCancel(true);
		builder.setWhen(System.currentTimeMillis());
		builder.setSmallIcon(icon);
		builder.setContentIntent(pendingIntent);

		nfm.notify(getRandomSendNo(), builder.build());
	}
	
	public static int getRandomSendNo() {
		// MIN is 1073741823 and MAX - MIN is 1073741824, and the product stays below that, so
		// results run from 1073741823 to 2147483646 without overflow.
		return MIN + (int) (Math.random() * (MAX - MIN));
	}

	public static final int MAX = Integer.MAX_VALUE;
	public static final int MIN = MAX / 2;
}
