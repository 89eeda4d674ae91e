/*
 * Looks up a KeyFactorySpi for the named algorithm through GetInstance and wraps it.
 * generatePublic hands each key spec straight to that engine, so the factory must come from
 * getInstance.
 */
package java.security;

import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import sun.security.jca.GetInstance;

public class KeyFactory {
    private KeyFactorySpi engine;

    public final PublicKey generatePublic(KeySpec keySpec) throws InvalidKeySpecException {return engine.engineGeneratePublic(keySpec);}

    public static KeyFactory getInstance(String algorithm) throws NoSuchAlgorithmException {KeyFactory factory = new KeyFactory(); factory.engine = (KeyFactorySpi) GetInstance.getInstance("KeyFactory", KeyFactorySpi.class, algorithm).impl; return factory;}
}
