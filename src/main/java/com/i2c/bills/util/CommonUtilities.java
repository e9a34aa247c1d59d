package com.i2c.bills.util;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Gives the module's logger, which writes every line as plain text to a dated file named from
 * Constants.LOG_FILE_NAME in Constants.LOG_FILE_PATH; it follows the values last set there.
 */
public class CommonUtilities
{
	private static final Logger logger = Logger.getLogger( "com.i2c.bills" );

	private static FileHandler handler = null;

	private static String handlerFile = null;

	/**
	 * Synchronized so that two threads cannot open two handlers for the same file.
	 */
	public static synchronized Logger getLogger()
	{
		// Rebuilt on every call, so a new day or changed Constants moves later lines to a new
		// file, as mcpbp-yyyyMMdd.log.
		String fileName = Constants.LOG_FILE_NAME + new SimpleDateFormat( "yyyyMMdd" ).format( new Date() ) + ".log";
		File file = new File( Constants.LOG_FILE_PATH, fileName );

		// The handler is replaced only when the path changes; calls on the same day reuse it.
		if( !file.getPath().equals( handlerFile ) )
		{
			if( handler != null )
			{
				logger.removeHandler( handler );
				handler.close();
				handler = null;
			}
			try
			{
				file.getParentFile().mkdirs();
				// Append mode keeps earlier lines written to the same day's file.
				handler = new FileHandler( file.getPath(), true );
				handler.setLevel( Level.ALL );
				handler.setFormatter( new Formatter()
				{
					public String format( LogRecord record )
					{
						return new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss.SSS" ).format( new Date( record.getMillis() ) )
							+ " " + record.getLevel() + " " + record.getMessage() + System.getProperty( "line.separator" );
					}
				});
				logger.addHandler( handler );
			} catch( IOException e )
			{
				e.printStackTrace();
			}
			handlerFile = file.getPath();
			// Parent handlers are off, so lines go only to this file and not also to the console.
			logger.setUseParentHandlers( false );
			logger.setLevel( Level.ALL );
		}
		return logger;
	}

	/**
	 * Hides all but the last four characters of a card number, for log lines.
	 */
	public static String maskCardNo( String cardNo )
	{
		// Each character with at least four after it becomes '*': 4000001111111111 gives
		// ************1111; four characters or fewer are returned as they are.
		return cardNo == null ? null : cardNo.replaceAll( ".(?=.{4})", "*" );
	}
}
