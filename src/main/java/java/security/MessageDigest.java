package java.security;

public abstract class MessageDigest {
    /**
     * Writes the result into buf starting at offset; len is the room available there, not the
     * input length.
     */
    public int digest(byte[] buf, int offset, int len) throws DigestException {return 0;}

    public static MessageDigest getInstance(String algorithm) throws NoSuchAlgorithmException {return null;}

    /**
     * Drops input passed to update, so the next digest covers only later data.
     */
    public void reset() { }

    public void update(byte[] input, int offset, int len) { }
}
