/*
 * Checked security exception, with an optional message passed to GeneralSecurityException.
 */
package javax.crypto;

import java.security.GeneralSecurityException;

public class BadPaddingException extends GeneralSecurityException {
	public BadPaddingException() { }

	public BadPaddingException(String msg) { super(msg); }
}
