/*
 * Credentials live in the shared SecurityElement.credentials map, keyed by display name, which the
 * signing service also reads. Certificates enter it from PkiPath input and leave only when their
 * issuer-and-serial encoding matches. Certificate requests are DER built from a subject name and a
 * key pair made by the SecurityElement, which also signs them.
 */
package javax.microedition.pki;

import card.SecurityElement;
import java.io.ByteArrayInputStream;
import java.security.GeneralSecurityException;
import java.security.cert.*;
import java.util.Arrays;
import javax.microedition.securityservice.CMSMessageSignatureServiceException;
import javax.security.auth.x500.X500Principal;

public final class UserCredentialManager {
	public static final String ALGORITHM_DSA = "1.2.840.10040.4.1";
	public static final String ALGORITHM_RSA = "1.2.840.113549.1.1";
	public static final int KEY_USAGE_AUTHENTICATION = 0;
	public static final int KEY_USAGE_NON_REPUDIATION = 1;

	public static final boolean addCredential(String certDisplayName, byte[] pkiPath, String uri) throws UserCredentialManagerException {
		try {
			// Only the first certificate of the parsed path is stored; a parse failure comes out
			// as an unchecked IllegalArgumentException.
			SecurityElement.credentials.put(certDisplayName, (X509Certificate) CertificateFactory.getInstance("X.509").generateCertPath(new ByteArrayInputStream(pkiPath), "PkiPath").getCertificates().get(0));
			return true;
		} catch (CertificateException e) { throw new IllegalArgumentException(e); }
	}

	public static final byte[] generateCSR(String nameInfo, String keyAlgorithm, int keyLength, int keyUsageType, String securityElementID, String securityElementPrompt, boolean forceKeyGen) throws UserCredentialManagerException, CMSMessageSignatureServiceException {
		// Accepts only 0 and 1: 2 >>> 1 = 1 is rejected, and any negative shifts to a large value
		// and is rejected too.
		if (keyUsageType >>> 1 != 0) throw new IllegalArgumentException("keyUsageType");
		// A null securityElementID passes; any other value must equal SecurityElement.ID.
		if (!ALGORITHM_RSA.equals(keyAlgorithm) || securityElementID != null && !securityElementID.equals(SecurityElement.ID)) throw new UserCredentialManagerException("the card makes RSA keys only");
		try {
			// info is a SEQUENCE of a fixed leading field, the encoded subject name, the new
			// public key's encoding and an empty [0] tag; a malformed nameInfo makes X500Principal
			// throw.
			byte[] info = DER.tlv(0x30, DER.hex("020100"), new X500Principal(nameInfo).getEncoded(), SecurityElement.generate(keyUsageType, keyLength, forceKeyGen).getEncoded(), DER.tlv(0xa0));
			// info must exist first because the card signs exactly those bytes; the BIT STRING
			// (tag 3) starts with a zero byte before that signature.
			return DER.tlv(0x30, info, DER.hex("300d06092a864886f70d0101050500"), DER.tlv(3, new byte[1], SecurityElement.sign(keyUsageType, info)));
		} catch (GeneralSecurityException e) { throw new UserCredentialManagerException(e.getMessage()); }
	}

	public static final boolean removeCredential(String certDisplayName, byte[] issuerAndSerialNumber, String securityElementID, String securityElementPrompt) throws UserCredentialManagerException {
		X509Certificate certificate = SecurityElement.credentials.get(certDisplayName);
		// A missing name and mismatched issuer-and-serial bytes are both reported as no such
		// credential.
		if (certificate == null || !Arrays.equals(DER.issuerAndSerialNumber(certificate), issuerAndSerialNumber)) throw new UserCredentialManagerException("no such credential");
		// Removes only if the name still maps to an equal certificate; otherwise it returns false.
		return SecurityElement.credentials.remove(certDisplayName, certificate);
	}
}
