package com.garvario.bank.ccb.view.decode;

import java.io.IOException;

/*
   Exception class to signal that the end of the data has been reached.
*/

public class CEStreamExhausted extends IOException {

}
