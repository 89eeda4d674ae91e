/*
 * GeneralSecurityException subtype, built either with no message or with one forwarded unchanged.
 */
package javax.crypto;

import java.security.GeneralSecurityException;

public class ShortBufferException extends GeneralSecurityException {
	public ShortBufferException() { }

	public ShortBufferException(String msg) { super(msg); }
}
