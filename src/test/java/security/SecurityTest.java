/*
 * Exercises the security classes with JUnit: SHA-1 into an offset buffer, crypto exception
 * messages and IV slicing, remote stub equality, and a credential flow. That flow requests a
 * signing key, installs a certificate built from the request's pieces, signs, and removes the
 * certificate, in that order.
 */
package security;

import static javax.microedition.pki.UserCredentialManager.*;
import static javax.microedition.securityservice.CMSMessageSignatureService.*;
import static org.junit.Assert.*;

import java.math.BigInteger;
import java.security.*;
import java.security.spec.*;
import java.util.Arrays;
import javacard.framework.ISOException;
import javax.crypto.*;
import javax.crypto.spec.IvParameterSpec;
import javax.microedition.jcrmi.*;
import javax.microedition.pki.*;
import javax.microedition.securityservice.*;
import org.junit.Test;

public class SecurityTest {
	/**
	 * Verifies len bytes of data from offset 3 against the last 64 bytes of signed, which is the
	 * signature size of a 512-bit key.
	 */
	static boolean verifies(PublicKey key, byte[] data, int len, byte[] signed) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initVerify(key);
		signature.update(data, 3, len);
		return signature.verify(Arrays.copyOfRange(signed, signed.length - 64, signed.length));
	}

	@Test public void digest() throws Exception {
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		// The digest is written at offset 1, so hash[0] stays zero and the BigInteger stays
		// positive.
		byte[] hash = new byte[21];
		digest.update(hash, 0, 9);
		digest.reset();
		digest.update("xabc".getBytes(), 1, 3);
		assertEquals(20, digest.digest(hash, 1, 20));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", new BigInteger(hash).toString(16));
		assertThrows(DigestException.class, () -> digest.digest(hash, 0, 19));
	}

	@Test public void crypto() {
		assertArrayEquals(new byte[] {2, 3}, new IvParameterSpec(new byte[] {1, 2, 3}, 1, 2).getIV());
		for (Exception e : new Exception[] {new BadPaddingException("m"), new IllegalBlockSizeException("m"), new NoSuchPaddingException("m"), new ShortBufferException("m")}) assertEquals("m", e.getMessage());
	}

	@Test public void stubs() {
		class Ref implements RemoteRef {
			public Object invoke(String method, Object[] params) { return null; }
			public boolean remoteEquals(RemoteRef obj) { return obj == this; }
			public int remoteHashCode() { return 7; }
		}
		Ref ref = new Ref();
		RemoteStub a = new RemoteStub(), b = new RemoteStub(), c = new RemoteStub();
		a.setRef(ref);
		b.setRef(ref);
		// Stubs sharing one reference are equal with equal hashes, but c, which has no reference,
		// differs.
		assertTrue(a.equals(b) && a.hashCode() == b.hashCode() && !a.equals(c));
		assertEquals((short) 0x9000, assertThrows(ISOException.class, () -> ISOException.throwIt((short) 0x9000)).getReason());
	}

	@Test public void credentials() throws Exception {
		// The slices assume the layout of a 512-bit request: subject name at bytes 8–24, key info
		// at 24–118, algorithm at 120–135; serial is INTEGER 7.
		byte[] csr = generateCSR("CN=Ann", ALGORITHM_RSA, 512, KEY_USAGE_NON_REPUDIATION, null, null, true), name = Arrays.copyOfRange(csr, 8, 24), key = Arrays.copyOfRange(csr, 24, 118), algorithm = Arrays.copyOfRange(csr, 120, 135), serial = DER.hex("020107");
		PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
		// The signed part spans bytes 3 to 120, so one byte fewer must fail.
		assertTrue(verifies(publicKey, csr, 117, csr));
		assertFalse(verifies(publicKey, csr, 116, csr));
		assertThrows(InvalidKeySpecException.class, () -> KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(name)));
		// Expects identical bytes despite 1024 bits and the last flag false.
		assertArrayEquals(csr, generateCSR("CN=Ann", ALGORITHM_RSA, 1024, KEY_USAGE_NON_REPUDIATION, "card", null, false));
		assertThrows(IllegalArgumentException.class, () -> generateCSR("CN=Ann", ALGORITHM_RSA, 512, 2, null, null, true));
		byte[] time = DER.tlv(0x17, "260101000000Z".getBytes());
		// Certificate of serial, algorithm, issuer, two equal UTCTimes, subject and key, then the
		// algorithm and a two-byte BIT STRING.
		assertTrue(addCredential("Ann", DER.tlv(0x30, DER.tlv(0x30, DER.tlv(0x30, serial, algorithm, name, DER.tlv(0x30, time, time), name, key), algorithm, DER.hex("03020000"))), null));
		assertTrue(verifies(publicKey, "xxxabc".getBytes(), 3, sign("abc", SIG_INCLUDE_CONTENT, null, null)));
		assertThrows(CMSMessageSignatureServiceException.class, () -> authenticate("abc", 0, null, null));
		assertTrue(removeCredential("Ann", DER.tlv(0x30, name, serial), null, null));
		assertThrows(UserCredentialManagerException.class, () -> removeCredential("Ann", DER.tlv(0x30, name, serial), null, null));
	}
}
