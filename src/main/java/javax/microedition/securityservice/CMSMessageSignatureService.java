/*
 * Builds DER signed-data structures whose signature the card makes with the key for the chosen
 * usage. The signer is the first stored credential whose public key equals that usage key and,
 * when caNames is given, whose issuer is listed. authenticate uses the authentication key and sign
 * uses the non-repudiation key, and both go through signedData. In signedData, option bits decide
 * whether the content and the certificate are embedded.
 */
package javax.microedition.securityservice;

import static javax.microedition.pki.UserCredentialManager.*;

import card.SecurityElement;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import javax.microedition.pki.DER;
import javax.microedition.pki.UserCredentialManagerException;

public final class CMSMessageSignatureService {
	public static final int SIG_INCLUDE_CONTENT = 1;
	public static final int SIG_INCLUDE_CERTIFICATE = 2;

	public static final byte[] authenticate(byte[] byteArrayToAuthenticate, int options, String[] caNames, String securityElementPrompt) throws CMSMessageSignatureServiceException, UserCredentialManagerException { return signedData(byteArrayToAuthenticate, KEY_USAGE_AUTHENTICATION, options, caNames); }

	/**
	 * getBytes() uses the platform default charset, so that charset decides which bytes get
	 * signed.
	 */
	public static final byte[] authenticate(String stringToAuthenticate, int options, String[] caNames, String securityElementPrompt) throws CMSMessageSignatureServiceException, UserCredentialManagerException { return signedData(stringToAuthenticate.getBytes(), KEY_USAGE_AUTHENTICATION, options, caNames); }

	public static final byte[] sign(String stringToSign, int options, String[] caNames, String securityElementPrompt) throws CMSMessageSignatureServiceException, UserCredentialManagerException { return signedData(stringToSign.getBytes(), KEY_USAGE_NON_REPUDIATION, options, caNames); }

	private static byte[] signedData(byte[] content, int usage, int options, String[] caNames) throws CMSMessageSignatureServiceException {
		// Only the two low bits may be set: options 0 to 3 pass, while 4 (4 >>> 2 = 1) and any
		// negative value throw.
		if (options >>> 2 != 0) throw new IllegalArgumentException("options");
		// Issuers are compared in getName() form; a null caNames accepts any issuer, an empty
		// array accepts none, and when several match, map iteration order picks the first.
		for (X509Certificate certificate : SecurityElement.credentials.values()) if (certificate.getPublicKey().equals(SecurityElement.publicKeys[usage]) && (caNames == null || java.util.Arrays.asList(caNames).contains(certificate.getIssuerX500Principal().getName()))) try {
			// signer holds a fixed field, the certificate's issuer-and-serial encoding, fixed
			// algorithm identifiers and an OCTET STRING (tag 4) with the card signature over
			// content.
			byte[] signer = DER.tlv(0x30, DER.hex("020101"), DER.issuerAndSerialNumber(certificate), DER.hex("300906052b0e03021a0500300d06092a864886f70d0101010500"), DER.tlv(4, SecurityElement.sign(usage, content)));
			// A clear option bit supplies an empty array, so that part adds nothing: options 0
			// leaves out both content and certificate, and 3 puts each under a [0] tag.
			return DER.tlv(0x30, DER.hex("06092a864886f70d010702"), DER.tlv(0xa0, DER.tlv(0x30, DER.hex("020101310b300906052b0e03021a0500"), DER.tlv(0x30, DER.hex("06092a864886f70d010701"), (options & SIG_INCLUDE_CONTENT) == 0 ? new byte[0] : DER.tlv(0xa0, DER.tlv(4, content))), (options & SIG_INCLUDE_CERTIFICATE) == 0 ? new byte[0] : DER.tlv(0xa0, certificate.getEncoded()), DER.tlv(0x31, signer))));
		} catch (GeneralSecurityException e) { throw new CMSMessageSignatureServiceException(e.getMessage()); }
		// Reached when no credential qualifies, including when the map is empty.
		throw new CMSMessageSignatureServiceException("no such credential");
	}
}
