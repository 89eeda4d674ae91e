/*
 * Checked exception with a message; the test expects a repeated removeCredential to throw it.
 */
package javax.microedition.pki;

public class UserCredentialManagerException extends Exception {
	public UserCredentialManagerException(String message) { super(message); }
}
