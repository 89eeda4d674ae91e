/*
 * Verifies SHA1withRSA signatures only. initVerify stores the RSA key and resets a SHA-1 engine,
 * update feeds data into it, and verify compares the expected padded block with the signature
 * raised to the public exponent.
 */
package java.security;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

public abstract class Signature {
	private final MessageDigestSpi digest = MessageDigest.getInstance("SHA-1").engine;
	private RSAPublicKey key;

	/**
	 * Declares the exception because the digest field initializer calls MessageDigest.getInstance.
	 */
	private Signature() throws NoSuchAlgorithmException { }

	public static Signature getInstance(String algorithm) throws NoSuchAlgorithmException {
		if (!algorithm.equalsIgnoreCase("SHA1withRSA")) throw new NoSuchAlgorithmException(algorithm);
		return new Signature() { };
	}

	public final void initVerify(PublicKey publicKey) throws InvalidKeyException {
		if (!(publicKey instanceof RSAPublicKey)) throw new InvalidKeyException("not an RSA key");
		key = (RSAPublicKey) publicKey;
		digest.engineReset();
	}

	public final void update(byte[] data, int off, int len) throws SignatureException {
		if (key == null) throw new SignatureException("initVerify first");
		digest.engineUpdate(data, off, len);
	}

	public final boolean verify(byte[] signature) throws SignatureException {
		if (key == null) throw new SignatureException("initVerify first");
		BigInteger n = key.getModulus();
		// Modulus size in bytes, rounded up; a 2047-bit or a 2048-bit modulus both give k = 256.
		int k = (n.bitLength() + 7) / 8;
		// The arithmetic gives 00 01, FF bytes over bits 288 to 8k-16, a zero byte, the constant,
		// then the 160-bit digest; k = 128 gives 90 FF bytes.
		BigInteger block = BigInteger.ONE.shiftLeft(8 * k - 15).subtract(BigInteger.ONE.shiftLeft(288)).add(new BigInteger("3021300906052b0e03021a05000414", 16).shiftLeft(160)).add(new BigInteger(1, digest.engineDigest()));
		// A signature of the wrong length returns false before any modPow.
		return signature.length == k && new BigInteger(1, signature).modPow(key.getPublicExponent(), n).equals(block);
	}
}
