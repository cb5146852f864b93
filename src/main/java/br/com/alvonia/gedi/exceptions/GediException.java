package br.com.alvonia.gedi.exceptions;

import repackage.br.com.alvonia.easylayer.utils.Ret;

/**
 * GEDI module is an API allowing third-party application to connect to the Alvonia peripherals. <br>
 *
 * This class wraps possible GEDI errors (not returned in exceptions), and provides the actual error
 * code returned by the API.
 */
public class GediException extends Exception
{
	/**
	 * Error code
	 */
	protected Ret mErrorCode;

	/**
	 * GediException constructor, with error code parameter.
	 *
	 * @param errorCode
	 * 		generic error code.
	 */
	public GediException(final int errorCode)
	{
		// Message and cause stay null, so toString prints only the code part.
		this(errorCode, null, null);
	}

	/**
	 * GediException constructor, with error code and message parameters.
	 *
	 * @param errorCode
	 * 		generic error code.
	 * @param message
	 * 		message.
	 */
	public GediException(final int errorCode, final String message)
	{
		this(errorCode, message, null);
	}

	/**
	 * GediException constructor, with error code, message, and throwable parameters.
	 *
	 * @param errorCode
	 * 		generic error code.
	 * @param message
	 * 		message.
	 * @param cause
	 * 		Throwable.
	 */
	public GediException(final int errorCode, final String message, final Throwable cause)
	{
		super(message, cause);

		// The int code is converted through Ret.valueOf, so what an unmapped code yields
		// depends on that enum; the int constructors all funnel here.
		mErrorCode = Ret.valueOf(errorCode);
	}

	/**
	 * GediException constructor, with error code and throwable parameters.
	 *
	 * @param errorCode
	 * 		generic error code.
	 * @param cause
	 * 		Throwable.
	 */
	public GediException(final int errorCode, final Throwable cause)
	{
		this(errorCode, null, cause);
	}

	/**
	 * GediException constructor, with error code parameter.
	 *
	 * @param errorCode
	 * 		generic error code.
	 */
	public GediException(final Ret errorCode)
	{
		this(errorCode, null, null);
	}

	/**
	 * GediException constructor, with error code and message parameters.
	 *
	 * @param errorCode
	 * 		{@link Ret} error code.
	 * @param message
	 * 		message.
	 */
	public GediException(final Ret errorCode, final String message)
	{
		this(errorCode, message, null);
	}

	/**
	 * GediException constructor, with error code, message, and throwable parameters.
	 *
	 * @param errorCode
	 * 		{@link Ret} error code.
	 * @param message
	 * 		message.
	 * @param cause
	 * 		Throwable.
	 */
	public GediException(final Ret errorCode, final String message, final Throwable cause)
	{
		super(message, cause);

		// Stored as given; a null code is allowed and later prints as "null" in toString.
		mErrorCode = errorCode;
	}

	/**
	 * GediException constructor, with error code and throwable parameters.
	 *
	 * @param errorCode
	 * 		{@link Ret} error code.
	 * @param cause
	 * 		Throwable.
	 */
	public GediException(final Ret errorCode, final Throwable cause)
	{
		this(errorCode, null, cause);
	}

	/**
	 * Returns the error code.
	 *
	 * @return the error code.
	 */
	public Ret getErrorCode()
	{
		return mErrorCode;
	}

	/**
	 * Output is "GediException(<code>)" followed by "; Message: ..." and "; Cause: ..." only when
	 * each is non-null, e.g. "GediException(X); Message: jam".
	 */
	@Override
	public String toString()
	{
		final StringBuilder buffer = new StringBuilder();

		buffer.append("GediException");

		buffer.append("(");
		buffer.append(mErrorCode);
		buffer.append(")");

		if (getMessage() != null)
		{
			buffer.append("; Message: ");
			buffer.append(getMessage());
		}

		if (getCause() != null)
		{
			buffer.append("; Cause: ");
			buffer.append(getCause());
		}

		return buffer.toString();
	}
}
