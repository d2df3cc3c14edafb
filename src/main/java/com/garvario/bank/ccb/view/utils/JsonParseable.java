/*
 * Marker interface that adds no methods beyond making implementers Serializable.
 */
package com.garvario.bank.ccb.view.utils;

import java.io.Serializable;

public interface JsonParseable extends Serializable{
}
