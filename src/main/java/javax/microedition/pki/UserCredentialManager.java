package javax.microedition.pki;

import javax.microedition.securityservice.CMSMessageSignatureServiceException;

public final class UserCredentialManager {
	/**
	 * Algorithm identifiers are dotted OID strings, not names like "RSA".
	 */
	public static final String ALGORITHM_DSA = "1.2.840.10040.4.1";
	public static final String ALGORITHM_RSA = "1.2.840.113549.1.1";
	/**
	 * Pass one of these as keyUsageType to generateCSR.
	 */
	public static final int KEY_USAGE_AUTHENTICATION = 0;
	public static final int KEY_USAGE_NON_REPUDIATION = 1;

	public static final boolean addCredential(String certDisplayName, byte[] pkiPath, String uri) throws UserCredentialManagerException { return false; }

	public static final byte[] generateCSR(String nameInfo, String keyAlgorithm, int keyLength, int keyUsageType, String securityElementID, String securityElementPrompt, boolean forceKeyGen) throws UserCredentialManagerException, CMSMessageSignatureServiceException { return new byte[0]; }

	public static final boolean removeCredential(String certDisplayName, byte[] issuerAndSerialNumber, String securityElementID, String securityElementPrompt) throws UserCredentialManagerException { return false; }
}
