/*
 * Registers SHA-256, SHA-384 and SHA-512 as pairs of DigestType and DigestIdentifier, and exposes
 * shared constant byte arrays; everything is set once in the static initializer.
 */
package ir.tapsell.plus;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class HashAlgorithms implements Digestable {
    public static final CallbackRegistry algorithmMap;
    public static final byte[] emptyBytes;
    public static final byte[] zeroByteArray;

    static {
        // Both maps hold the same three pairs in opposite directions and are wrapped unmodifiable
        // before going to CallbackRegistry, so lookups work either way and a put through those
        // views throws.
        Map<DigestType, DigestIdentifier> algorithmsToIdentifiers = new HashMap<>();
        Map<DigestIdentifier, DigestType> identifiersToAlgorithms = new HashMap<>();
        DigestType algorithm = DigestType.SHA256;
        DigestIdentifier identifier = DigestIdentifier.SHA256;
        algorithmsToIdentifiers.put(algorithm, identifier);
        DigestType algorithm2 = DigestType.SHA384;
        DigestIdentifier identifier2 = DigestIdentifier.SHA384;
        algorithmsToIdentifiers.put(algorithm2, identifier2);
        DigestType algorithm3 = DigestType.SHA512;
        DigestIdentifier identifier3 = DigestIdentifier.SHA512;
        algorithmsToIdentifiers.put(algorithm3, identifier3);
        identifiersToAlgorithms.put(identifier, algorithm);
        identifiersToAlgorithms.put(identifier2, algorithm2);
        identifiersToAlgorithms.put(identifier3, algorithm3);
        algorithmMap = new CallbackRegistry(Collections.unmodifiableMap(algorithmsToIdentifiers), Collections.unmodifiableMap(identifiersToAlgorithms));
        emptyBytes = new byte[0];
        // A one-element array holding 0, distinct from the zero-length emptyBytes.
        zeroByteArray = new byte[]{0};
    }
}
