/*
 * Builds the Ed25519 private and public key type registrations and templates once, when the class
 * initializes. Each registration pairs a manager class with its proto class and creator singleton,
 * and each template carries the Tink type URL for its key. The static fields also hold the shared
 * key-format singletons.
 */
package ir.tapsell.plus;

public abstract class Ed25519KeyTypes {
    public static final KeyTypeRegistration privateKeyRegistration;
    public static final KeyTypeRegistration publicKeyRegistration;
    public static final PrivateKeyTemplate privateKeyTemplate;
    public static final PublicKeyTemplate publicKeyTemplate;
    public static final KeyFormat rawKeyFormat;
    public static final KeyFormatOutput keyFormatOutput;

    static {
        privateKeyRegistration = new KeyTypeRegistration(Ed25519PrivateKeyManager.class, Ed25519PrivateKeyProto.class, Ed25519PrivateKeyCreator.INSTANCE);
        publicKeyRegistration = new KeyTypeRegistration(Ed25519PublicKeyManager.class, Digestable.class, Ed25519PublicKeyCreator.INSTANCE);
        // The private key formats are initialized before the private template is built, and the
        // public formats before the public one, following the order of this static block.
        Ed25519PrivateKeyFormats.ensureInitialized();
        privateKeyTemplate = new PrivateKeyTemplate(4, Ed25519PrivateKeyProto.class, "type.googleapis.com/google.crypto.tink.Ed25519PrivateKey");
        Ed25519PublicKeyFormats.ensureInitialized();
        publicKeyTemplate = new PublicKeyTemplate(5, Digestable.class, "type.googleapis.com/google.crypto.tink.Ed25519PublicKey");
        rawKeyFormat = KeyFormat.INSTANCE;
        keyFormatOutput = KeyFormatOutput.INSTANCE;
    }
}
