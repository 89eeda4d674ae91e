/*
 * Builds DER byte strings for tests: hex literals, tag-length-value wrapping of concatenated
 * contents, and a certificate's issuer with its serial.
 */
package javax.microedition.pki;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public final class DER {
	public static byte[] hex(String hex) { return new BigInteger(hex, 16).toByteArray(); }

	public static byte[] tlv(int tag, byte[]... contents) {
		ByteArrayOutputStream body = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
		for (byte[] content : contents) body.write(content, 0, content.length);
		int n = body.size();
		out.write(tag);
		// Lengths up to 127 take one byte, 128–255 take 0x81 plus one byte, and larger take 0x82
		// plus two bytes, so 300 becomes 82 01 2C.
		if (n > 127) out.write(n > 255 ? 0x82 : 0x81);
		if (n > 255) out.write(n >> 8);
		out.write(n);
		out.write(body.toByteArray(), 0, n);
		return out.toByteArray();
	}

	public static byte[] issuerAndSerialNumber(java.security.cert.X509Certificate certificate) { return tlv(0x30, certificate.getIssuerX500Principal().getEncoded(), tlv(2, certificate.getSerialNumber().toByteArray())); }
}
