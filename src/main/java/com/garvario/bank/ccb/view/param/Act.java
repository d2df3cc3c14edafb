/*
 * Empty class with no fields or methods, carrying no state.
 */
package com.garvario.bank.ccb.view.param;

public class Act {
}
