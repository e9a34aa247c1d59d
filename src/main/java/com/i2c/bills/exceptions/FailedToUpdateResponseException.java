/*
 * Checked exception whose three constructors hand a message, a cause, or both unchanged to
 * Exception, adding no fields.
 */
package com.i2c.bills.exceptions;

public class FailedToUpdateResponseException extends Exception
{
	public FailedToUpdateResponseException(String message){
		super(message);
	}

	public FailedToUpdateResponseException(String message, Throwable cause) {
		super(message, cause);
	}

	public FailedToUpdateResponseException(Throwable cause) {
		super(cause);
	}
}
