/*
 * Keeps one RSA key pair per usage index in static arrays; generate creates or reuses it, and sign
 * pads a SHA-1 hash and raises it to the private exponent.
 */
package card;

import static java.math.BigInteger.ONE;

import java.math.BigInteger;
import java.security.*;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.*;

/** Stands in for the smart card: an RSA key pair for each key usage, and the credentials by display name. */
public final class SecurityElement {
	public static final String ID = "card";
	public static final Map<String, X509Certificate> credentials = new HashMap<>();
	private static final BigInteger E = BigInteger.valueOf(65537);
	public static final RSAPublicKey[] publicKeys = new RSAPublicKey[2];
	private static final BigInteger[] privateExponents = new BigInteger[2];

	public static RSAPublicKey generate(int usage, int bits, boolean force) throws GeneralSecurityException {
		if (!force && publicKeys[usage] != null) return publicKeys[usage];
		BigInteger p, q, phi;
		Random random = new Random();
		do {
			p = BigInteger.probablePrime(bits / 2, random);
			q = BigInteger.probablePrime(bits - bits / 2, random);
			phi = p.subtract(ONE).multiply(q.subtract(ONE));
		} while (p.multiply(q).bitLength() != bits || !phi.gcd(E).equals(ONE));
		privateExponents[usage] = E.modInverse(phi);
		return publicKeys[usage] = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(p.multiply(q), E));
	}

	public static byte[] sign(int usage, byte[] data) throws GeneralSecurityException {
		MessageDigest digest = MessageDigest.getInstance("SHA-1");
		byte[] hash = new byte[20];
		digest.update(data, 0, data.length);
		digest.digest(hash, 0, 20);
		BigInteger n = publicKeys[usage].getModulus();
		int k = (n.bitLength() + 7) / 8;
		BigInteger block = ONE.shiftLeft(8 * k - 15).subtract(ONE.shiftLeft(288)).add(new BigInteger("3021300906052b0e03021a05000414", 16).shiftLeft(160)).add(new BigInteger(1, hash));
		return Arrays.copyOfRange(ONE.shiftLeft(8 * k).or(block.modPow(privateExponents[usage], n)).toByteArray(), 1, k + 1);
	}
}
