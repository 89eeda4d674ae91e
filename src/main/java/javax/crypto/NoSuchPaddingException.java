/*
 * GeneralSecurityException subtype, built either bare or with a message passed straight up.
 */
package javax.crypto;

import java.security.GeneralSecurityException;

public class NoSuchPaddingException extends GeneralSecurityException {
	public NoSuchPaddingException() { }

	public NoSuchPaddingException(String msg) { super(msg); }
}
