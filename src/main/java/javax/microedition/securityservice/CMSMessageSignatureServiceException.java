/*
 * Checked exception with a message; the test expects authenticate to throw it.
 */
package javax.microedition.securityservice;

public class CMSMessageSignatureServiceException extends Exception {
	public CMSMessageSignatureServiceException(String message) { super(message); }
}
