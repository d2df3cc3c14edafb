/*
 * Holds shared enum contracts: IType gives each constant a description and an integer code.
 */
package com.garvario.bank.ccb.view.enums;

/**
 * 自定义枚举的公共接口
 */
public class Enums {

	public interface IType {

		/** 描述, 网络请求中为接口名 */
		String getDesc();

		/** 类型码 */
		int getCode();
	}
}
