/*
 * Checks a program's signature against its code bytes using up to two verification keys, which are
 * loaded lazily and kept in fields. verify returns true when either key accepts the signature, and
 * turns any GeneralSecurityException into false.
 */
package ir.tapsell.plus;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ProgramVerifier {
    public final AtomicBoolean verified = new AtomicBoolean(false);
    public Digestable primaryKey = null;
    public Digestable fallbackKey = null;

    public final boolean verify(ProgramSource programSource) {
        byte[] cryptoGeneratePayloadBytes = programSource.getSignedProgram().getProgram().getCode().toByteArray();
        byte[] signatureBytes = programSource.getSignedProgram().getSignature().toByteArray();
        try {
            // The keys are loaded only on the first call
            if (!this.verified.getAndSet(true)) {
                try {
                    CryptoSetup.register();
                    KeyHandle keyHandle = ConversationLoader.parse(new String(GeneralUtils.decodeBase64("", false)));
                    PrimitiveRegistry registry = ActiveChecker.primitiveRegistry;
                    this.primaryKey = (Digestable) keyHandle.getPrimitive(registry, Digestable.class);
                    this.fallbackKey = (Digestable) ConversationLoader.parse(new String(GeneralUtils.decodeBase64("", false))).getPrimitive(registry, Digestable.class);
                } catch (Exception e) {
                    // Any loading failure is rewrapped as GeneralSecurityException, so the catch
                    // below treats it like a rejected signature.
                    throw new GeneralSecurityException("Failed to verify program", e);
                }
            }
            Digestable digestable = this.primaryKey;
            if (digestable == null) {
                throw new GeneralSecurityException();
            }
            digestable.verify(cryptoGeneratePayloadBytes, signatureBytes);
            return true;
        } catch (GeneralSecurityException unused) {
            // Fall back to the second key when the primary one is missing or rejects the signature
            try {
                Digestable digestable2 = this.fallbackKey;
                // With no fallback key loaded, or when the fallback also rejects, the result is
                // false.
                if (digestable2 != null) {
                    digestable2.verify(cryptoGeneratePayloadBytes, signatureBytes);
                    return true;
                }
            } catch (GeneralSecurityException ignored) {
            }
            return false;
        }
    }
}
