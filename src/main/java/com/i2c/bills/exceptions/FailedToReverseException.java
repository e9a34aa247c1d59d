/*
 * Checked exception built from a message, a cause, or both; it holds no state beyond Exception and
 * fixes its serial version at zero.
 */
package com.i2c.bills.exceptions;

public class FailedToReverseException extends Exception	{
	private static final long serialVersionUID = 0;

	public FailedToReverseException(String message){
		super(message);
	}

	public FailedToReverseException(String message, Throwable cause) {
		super(message, cause);
	}

	public FailedToReverseException(Throwable cause) {
		super(cause);
	}
}
