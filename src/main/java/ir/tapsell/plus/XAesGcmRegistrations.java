/*
 * Builds four registry entries for X-AES-GCM at class load. One serializer entry and one parser
 * entry cover parameters, and another pair covers keys. Serializer entries are keyed by Java
 * class, while both parser entries are keyed by the same type-URL bytes. The field names do not
 * all match the entry types they hold.
 */
package ir.tapsell.plus;

public abstract class XAesGcmRegistrations {

    public static final ParametersSerializerEntry PARAMS_PARSER;
    public static final ParametersParserEntry KEY_MANAGER;
    public static final KeySerializerEntry PRIVATE_PARSER;
    public static final KeyParserEntry PRIVATE_KEY_MANAGER;

    static {
        // Encoded once and shared by both parser entries, so parameters and keys are parsed under
        // one type URL.
        ByteArrayValue typeUrl = AsciiBytes.encode("type.googleapis.com/google.crypto.tink.XAesGcmKey");
        PARAMS_PARSER =
                new ParametersSerializerEntry(XAesGcmParameters.class, SerializationFunctions.XAES_GCM_PARAMETERS);
        KEY_MANAGER =
                new ParametersParserEntry(typeUrl, ParsingFunctions.XAES_GCM_PARAMETERS);
        PRIVATE_PARSER =
                new KeySerializerEntry(XAesGcmKey.class, SerializationFunctions.XAES_GCM_KEY);
        PRIVATE_KEY_MANAGER =
                new KeyParserEntry(typeUrl, ParsingFunctions.XAES_GCM_KEY);
    }

}
