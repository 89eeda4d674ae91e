package java.security.spec;

public abstract class EncodedKeySpec implements KeySpec {
	public EncodedKeySpec(byte[] encodedKey) { }

	public byte[] getEncoded() { return new byte[0]; }

	/**
	 * Each subclass names its own encoding, so callers can tell specs apart.
	 */
	public abstract String getFormat();
}
