/*
 * Callback contract told, with the NetworkTask itself, when it completes or is cancelled.
 */
package com.garvario.bank.ccb.view.http;

public interface TaskListener {

	void onTaskComplete(NetworkTask task);
	
	void onTaskCancel(NetworkTask task);
}
