/*
 * Finds a MessageDigestSpi through GetInstance and wraps it in an anonymous subclass, because the
 * class is abstract. reset, update and digest pass straight through to that engine.
 */
package java.security;

import sun.security.jca.GetInstance;

public abstract class MessageDigest {
    /**
     * Package-private so that Signature, in the same package, can take the engine directly.
     */
    MessageDigestSpi engine;

    public int digest(byte[] buf, int offset, int len) throws DigestException {return engine.engineDigest(buf, offset, len);}

    public static MessageDigest getInstance(String algorithm) throws NoSuchAlgorithmException {MessageDigest digest = new MessageDigest() { }; digest.engine = (MessageDigestSpi) GetInstance.getInstance("MessageDigest", MessageDigestSpi.class, algorithm).impl; return digest;}

    public void reset() {engine.engineReset();}

    public void update(byte[] input, int offset, int len) {engine.engineUpdate(input, offset, len);}
}
