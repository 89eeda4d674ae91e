/*
 * Keeps its own clone of the encoded key and returns a new clone on each read.
 */
package java.security.spec;

public abstract class EncodedKeySpec implements KeySpec {
	private final byte[] encodedKey;

	public EncodedKeySpec(byte[] encodedKey) { this.encodedKey = encodedKey.clone(); }

	public byte[] getEncoded() { return encodedKey.clone(); }

	public abstract String getFormat();
}
