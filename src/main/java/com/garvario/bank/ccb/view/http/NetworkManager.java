/*
 * Keeps one shared registry of requests still in flight and runs each request on a pool of four
 * threads. addTask wraps a NetworkParam in a NetworkTask, records it, posts its start message and
 * queues it. The task reports back through TaskListener, which drops it from the list when it
 * completes or is cancelled. Cancellation finds tasks by their exact NetworkParam or Handler
 * instance.
 */
package com.garvario.bank.ccb.view.http;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.garvario.bank.ccb.view.BaseApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 管理正在进行的网络请求
 */
public class NetworkManager implements TaskListener {

	private static NetworkManager instance;

	/**
	 * At most four requests run at once; any further tasks wait in the pool's queue but stay
	 * listed, so they can still be cancelled.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(4);
	private final List<NetworkTask> tasks = new ArrayList<NetworkTask>();

	public static synchronized NetworkManager getInstance() {
		if (instance == null) {
			instance = new NetworkManager();
		}
		return instance;
	}

	public void addTask(NetworkParam param) {
		NetworkTask task = new NetworkTask(param, this);
		synchronized (tasks) {
			tasks.add(task);
		}
		// start() runs before execute so that the START message reaches the handler ahead of any
		// result the worker posts.
		task.start();
		executor.execute(task);
	}

	/**
	 * 取消一个请求，用户在进度框中取消时调用
	 */
	public void cancelTask(NetworkParam param) {
		// Iterates a snapshot because cancel() calls back into onTaskCancel, which removes the
		// task from the live list; matching uses identity, not equals.
		for (NetworkTask task : copyTasks()) {
			if (task.param == param) {
				task.cancel();
			}
		}
	}

	/**
	 * 界面销毁时取消它发出的所有请求
	 */
	public void cancelTaskByHandler(Handler handler) {
		for (NetworkTask task : copyTasks()) {
			if (task.param.handler == handler) {
				task.cancel();
			}
		}
	}

	private List<NetworkTask> copyTasks() {
		synchronized (tasks) {
			return new ArrayList<NetworkTask>(tasks);
		}
	}

	@Override
	public void onTaskComplete(NetworkTask task) {
		synchronized (tasks) {
			tasks.remove(task);
		}
	}

	@Override
	public void onTaskCancel(NetworkTask task) {
		onTaskComplete(task);
	}

	/**
	 * 设备标识：IMEI，拿不到时用ANDROID_ID
	 */
	public static String getIMEI() {
		Context context = BaseApplication.getContext();
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// This call throws SecurityException without the phone-state permission and may return
			// null; in either case the ANDROID_ID string is returned instead.
			String imei = tm.getDeviceId();
			if (imei != null) {
				return imei;
			}
		} catch (SecurityException e) {
		}
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
