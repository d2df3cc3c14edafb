/*
 * Turns a pushed broadcast into a system notification. The msg extra becomes the text, and
 * data_type picks the title and sound. Every type except notice also saves a hash route under url
 * in the AppPref preferences. Tapping the notification opens MessageActivity on top of its
 * declared parent stack, so back returns through the parents.
 */
package com.garvario.bank.ccb.view.third;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

import com.garvario.bank.ccb.view.R;
import com.garvario.bank.ccb.view.activity.MessageActivity;

public class WsServiceBroadcast extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("WSSB", "push received broadcast");

		// 创建Notification和编辑他
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);

		mBuilder.setSmallIcon(R.drawable.ic_launcher);
		mBuilder.setContentText(intent.getStringExtra("msg"));
		mBuilder.setAutoCancel(true);

		// 想点击notification执行什么intent需要用PendingInten传递
		Intent resultIntent = new Intent(context,MessageActivity.class);

		// SINGLE_TOP reuses MessageActivity when it is already on top instead of stacking another
		// copy.
		resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

		// 让返回键执行首页
		TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);

		stackBuilder.addParentStack(MessageActivity.class);
		stackBuilder.addNextIntent(resultIntent);
		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
		// PendingIntent, updated in place each time.
		PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,
				PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(resultPendingIntent);

		// 发送notification
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences settings = context.getSharedPreferences("AppPref",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// 针对不同通知类型编辑不同提示
		String data_type = intent.getStringExtra("data_type");
		// equals is called on the literals, so a missing data_type is null-safe and falls through
		// to the last branch.
		if ("live_score".equals(data_type)) {
			mBuilder.setContentTitle("星河赛事提醒");
			// The millisecond suffix makes each stored route differ from the previous one, even
			// for the same list.
			editor.putString("url", "#livescorelist/" + System.currentTimeMillis());
			Log.d("pushapp", "saishitixing");
		} else if ("lottery_result".equals(data_type)) {
			mBuilder.setContentTitle("您关注的彩票开奖啦！");
			mBuilder.setDefaults(Notification.DEFAULT_SOUND);
			editor.putString("url", "#lotteryresultlist/" + System.currentTimeMillis());
			Log.d("pushapp", "kaijiang");
		} else if ("notice".equals(data_type)) {
			// A notice writes no url, so whatever route an earlier push stored stays in place.
			mBuilder.setContentTitle("您有一条新消息");
			mBuilder.setDefaults(Notification.DEFAULT_SOUND);
		} else {
			// Any other or missing type is treated as a winning ticket and routes to the
			// lottery_id extra.
			mBuilder.setContentTitle("恭喜！您购买的彩票中奖啦！");
			mBuilder.setDefaults(Notification.DEFAULT_SOUND);
			editor.putString("url", "#pushproject/"
					+ intent.getStringExtra("lottery_id"));
			Log.d("pushapp", "zhongjiang");
		}
		// commit writes synchronously, so the route is stored before the notification is posted
		// below.
		editor.commit();

		// A random id from 0 to 99999 lets new notifications normally appear beside earlier ones
		// instead of replacing them.
		int mId = (int) (Math.random() * 100000);
		// 发送通知
		mNotificationManager.notify(mId, mBuilder.build());

	}

}
