package com.i2c.bills.util;

import java.util.logging.Level;

/**
 * Turns a level name from Constants into the Level that Logger.log takes.
 */
public class LogLevel
{
	public static Level getLevel( String level )
	{
		// Level.parse throws IllegalArgumentException for an unknown name.
		return Level.parse( level );
	}
}
