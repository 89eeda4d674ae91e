package java.security;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

/**
 * Public keys come from getInstance followed by generatePublic with an encoded key spec; the
 * constructor is never called directly.
 */
public class KeyFactory {
    public final PublicKey generatePublic(KeySpec keySpec) throws InvalidKeySpecException {return null;}

    public static KeyFactory getInstance(String algorithm) throws NoSuchAlgorithmException {return null;}
}
