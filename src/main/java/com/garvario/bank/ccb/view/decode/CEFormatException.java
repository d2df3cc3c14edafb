package com.garvario.bank.ccb.view.decode;

import java.io.IOException;

/* Exception class, if format errors are generated during decoding */

public class CEFormatException extends IOException {

	/**
	 * Being an IOException, it is caught wherever read errors are caught.
	 */
	public CEFormatException( String s) {
		super( s);
	}

}
