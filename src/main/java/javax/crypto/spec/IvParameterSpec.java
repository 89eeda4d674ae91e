package javax.crypto.spec;

import java.security.spec.AlgorithmParameterSpec;

public class IvParameterSpec implements AlgorithmParameterSpec {
	/**
	 * The IV is iv[offset] through iv[offset+len-1], so offset+len must not exceed iv.length.
	 */
	public IvParameterSpec(byte[] iv, int offset, int len) { }

	public byte[] getIV() { return new byte[0]; }
}
