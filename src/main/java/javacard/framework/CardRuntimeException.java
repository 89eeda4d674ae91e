/*
 * Unchecked exception carrying a short reason code, read back through getReason.
 */
package javacard.framework;

public class CardRuntimeException extends RuntimeException {
	private final short reason;

	public CardRuntimeException(short reason) { this.reason = reason; }

	public short getReason() { return reason; }
}
