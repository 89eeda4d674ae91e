package javax.microedition.securityservice;

import javax.microedition.pki.UserCredentialManagerException;

public final class CMSMessageSignatureService {
	/**
	 * Distinct bits, so OR them into options; 3 requests both content and certificate.
	 */
	public static final int SIG_INCLUDE_CONTENT = 1;
	public static final int SIG_INCLUDE_CERTIFICATE = 2;

	/**
	 * Overloaded on the input type, byte array or String; options takes the SIG_ flags.
	 */
	public static final byte[] authenticate(byte[] byteArrayToAuthenticate, int options, String[] caNames, String securityElementPrompt) throws CMSMessageSignatureServiceException, UserCredentialManagerException { return new byte[0]; }

	public static final byte[] authenticate(String stringToAuthenticate, int options, String[] caNames, String securityElementPrompt) throws CMSMessageSignatureServiceException, UserCredentialManagerException { return new byte[0]; }

	public static final byte[] sign(String stringToSign, int options, String[] caNames, String securityElementPrompt) throws CMSMessageSignatureServiceException, UserCredentialManagerException { return new byte[0]; }
}
