/*
 * Integer task status codes, numbered 1312 through 1317 with no gaps.
 */
package com.garvario.bank.ccb.view.http;

public interface TaskStatus {
	
	int NONE	= 1312;
	int START	= 1313;
	int END		= 1315;
	
	/** 任务数据接收中 */
	int RUNNING	= 1314;

	/** 任务失败 */
	int ERROR	= 1316;
	
	/** 任务成功 */
	int SUCCESS	= 1317;
}
