package java.security;

public abstract class Signature {
	public static Signature getInstance(String algorithm) throws NoSuchAlgorithmException { return null; }

	/**
	 * Must run before update and verify, so the signature is checked against this key.
	 */
	public final void initVerify(PublicKey publicKey) throws InvalidKeyException { }

	public final void update(byte[] data, int off, int len) throws SignatureException { }

	/**
	 * The signature bytes go here, after all signed data has been passed through update.
	 */
	public final boolean verify(byte[] signature) throws SignatureException { return false; }
}
