/*
 * Carries a card status word; throwIt builds one and throws it.
 */
package javacard.framework;

public class ISOException extends CardRuntimeException {
	public ISOException(short sw) { super(sw); }

	public static void throwIt(short sw) { throw new ISOException(sw); }
}
