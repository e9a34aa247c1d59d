/*
 * Checked exception that AlertProcessor throws when reading or inserting an alert fails; its
 * constructors just pass message and cause to Exception.
 */
package com.i2c.bills.exceptions;

public class FailedToProcessAlert extends Exception
{
	private static final long serialVersionUID = 0;

	public FailedToProcessAlert(String message){
		super(message);
	}

	public FailedToProcessAlert(String message, Throwable cause) {
		super(message, cause);
	}

	public FailedToProcessAlert(Throwable cause) {
		super(cause);
	}
}
