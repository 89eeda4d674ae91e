package security;

import static javax.microedition.pki.UserCredentialManager.*;
import static org.junit.Assert.*;

import card.*;
import java.math.BigInteger;
import java.security.*;
import java.security.spec.*;
import java.util.Arrays;
import javacard.framework.ISOException;
import javax.crypto.*;
import javax.crypto.spec.IvParameterSpec;
import javax.microedition.jcrmi.RemoteStub;
import javax.microedition.pki.*;
import javax.security.auth.x500.X500Principal;
import org.junit.Test;

public class SecurityTest {
	static boolean verifies(PublicKey key, byte[] data, int len, byte[] signed) throws Exception {
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initVerify(key);
		signature.update(data, 3, len);
		return signature.verify(Arrays.copyOfRange(signed, signed.length - 64, signed.length));
	}

	@Test public void digest() throws Exception {
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		byte[] hash = new byte[21];
		digest.update(hash, 0, 9);
		digest.reset();
		digest.update("xabc".getBytes(), 1, 3);
		assertEquals(20, digest.digest(hash, 1, 20));
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", new BigInteger(hash).toString(16));
		assertThrows(DigestException.class, () -> digest.digest(hash, 0, 19));
	}

	@Test public void verify() throws Exception {
		byte[] encoded = SecurityElement.generate(0, 512, true).getEncoded(), data = "xxxabc".getBytes();
		EncodedKeySpec spec = new X509EncodedKeySpec(encoded);
		encoded[0] = 0;
		PublicKey key = KeyFactory.getInstance("RSA").generatePublic(spec);
		assertThrows(InvalidKeySpecException.class, () -> KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded)));
		assertThrows(SignatureException.class, () -> Signature.getInstance("SHA1withRSA").verify(data));
		assertTrue(verifies(key, data, 3, SecurityElement.sign(0, "abc".getBytes())));
		assertFalse(verifies(key, data, 2, SecurityElement.sign(0, "abc".getBytes())));
	}

	@Test public void crypto() {
		assertArrayEquals(new byte[] {2, 3}, new IvParameterSpec(new byte[] {1, 2, 3}, 1, 2).getIV());
		for (Exception e : new Exception[] {new BadPaddingException("m"), new IllegalBlockSizeException("m"), new NoSuchPaddingException("m"), new ShortBufferException("m")}) assertEquals("m", e.getMessage());
	}

	@Test public void stubs() throws Exception {
		ISOException applet = new ISOException((short) 0x9000);
		RemoteStub a = new RemoteStub(), b = new RemoteStub(), c = new RemoteStub();
		a.setRef(new Applet(applet));
		b.setRef(new Applet(applet));
		c.setRef(new Applet(a));
		assertTrue(a.equals(b) && a.hashCode() == b.hashCode() && !a.equals(c));
		assertEquals(applet.getReason(), new Applet(applet).invoke("getReason", null));
		try { new Applet(applet).invoke("throwIt", new Object[] {(short) 0x6982}); fail(); } catch (ISOException e) { assertEquals(0x6982, e.getReason()); }
	}

	@Test public void certificateRequest() throws Exception {
		byte[] csr = generateCSR("CN=Ann", ALGORITHM_RSA, 512, 1, null, null, true), key = Arrays.copyOfRange(csr, 24, 118);
		assertArrayEquals(new X500Principal("CN=Ann").getEncoded(), Arrays.copyOfRange(csr, 8, 24));
		assertTrue(verifies(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)), csr, 117, csr));
		assertArrayEquals(key, Arrays.copyOfRange(generateCSR("CN=Ann", ALGORITHM_RSA, 1024, 1, SecurityElement.ID, null, false), 24, 118));
		assertThrows(UserCredentialManagerException.class, () -> generateCSR("CN=Ann", ALGORITHM_DSA, 512, 1, null, null, true));
		assertThrows(IllegalArgumentException.class, () -> generateCSR("CN=Ann", ALGORITHM_RSA, 512, 2, null, null, true));
	}

	@Test public void credentials() throws Exception {
		byte[] name = new X500Principal("CN=CA").getEncoded(), algorithm = DER.hex("300d06092a864886f70d0101050500"), time = DER.tlv(0x17, "260101000000Z".getBytes()), serial = DER.hex("020107");
		byte[] certificate = DER.tlv(0x30, DER.tlv(0x30, DER.tlv(0xa0, DER.hex("020102")), serial, algorithm, name, DER.tlv(0x30, time, time), name, SecurityElement.generate(1, 512, false).getEncoded()), algorithm, DER.hex("03020000"));
		assertThrows(IllegalArgumentException.class, () -> addCredential("ca", certificate, null));
		assertTrue(addCredential("ca", DER.tlv(0x30, certificate), null));
		assertTrue(removeCredential("ca", DER.tlv(0x30, name, serial), null, null));
		assertThrows(UserCredentialManagerException.class, () -> removeCredential("ca", DER.tlv(0x30, name, serial), null, null));
	}
}
