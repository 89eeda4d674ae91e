/*
 * Stores a copied slice of an initialization vector and hands out a new clone on every read.
 */
package javax.crypto.spec;

import java.security.spec.AlgorithmParameterSpec;

public class IvParameterSpec implements AlgorithmParameterSpec {
	private final byte[] iv;

	public IvParameterSpec(byte[] iv, int offset, int len) { this.iv = java.util.Arrays.copyOfRange(iv, offset, offset + len); }

	public byte[] getIV() { return iv.clone(); }
}
