/*
 * Checked exception with message, message-and-cause and cause-only constructors, each passing
 * straight to Exception; it adds nothing else.
 */
package com.i2c.bills.exceptions;

public class FailedToDrFundsException extends Exception	{

	public FailedToDrFundsException(String message){
		super(message);
	}

	public FailedToDrFundsException(String message, Throwable cause) {
		super(message, cause);
	}

	public FailedToDrFundsException(Throwable cause) {
		super(cause);
	}
}
