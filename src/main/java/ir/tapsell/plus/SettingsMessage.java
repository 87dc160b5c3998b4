/*
 * A protocol buffer message with an optional settings field, whose presence is tracked by bits in
 * bitField0. dynamicMethod answers by the ordinal of the MethodToInvoke, returning a byte 1, the
 * message info, a new instance, a builder, the shared default or the parser.
 */
package ir.tapsell.plus;

public final class SettingsMessage extends GeneratedMessage2 {
	private static final SettingsMessage DEFAULT_INSTANCE;
	private static volatile ProtoParser2 PARSER;
	private int bitField0;
	private SettingsData settings;
	private ByteData unknownFields = ByteData.EMPTY;

	static {
		DEFAULT_INSTANCE = new SettingsMessage();
		GeneratedMessage2.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
	}

	public static SettingsMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public final boolean hasSettings() {
		return (this.bitField0 & 1) != 0;
	}

	public final SettingsData getSettings() {
		SettingsData current = this.settings;
		// An unset field reads as the SettingsData default rather than as null.
		return current != null ? current : SettingsData.getDefaultInstance();
	}

	public final boolean hasVersion() {
		// Bit 2 tracks a second field; only bit 1 has a matching getter here.
		return (this.bitField0 & 2) != 0;
	}

	public final ByteData getUnknownFields() {
		return this.unknownFields;
	}

	@Override
	public final Object dynamicMethod(MethodToInvoke method, GeneratedMessage2 arg) {
		switch (method.ordinal()) {
			case 0: {
				return (byte) 1;
			}
			case 2: {
				return new RawMessageInfo(
								SettingsMessage.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
			}
			case 3: {
				return new SettingsMessage();
			}
			case 4: {
				return new Builder(SettingsMessage.DEFAULT_INSTANCE);
			}
			case 5: {
				return SettingsMessage.DEFAULT_INSTANCE;
			}
			case 6: {
				ProtoParser2 parser;
				parser = SettingsMessage.PARSER;
				// Double-checked locking on the volatile PARSER, so threads that race here still
				// create a single parser.
				if (parser == null) {
					synchronized (SettingsMessage.class) {
						parser = SettingsMessage.PARSER;
						if (parser == null) {
							parser = new DefaultParser(SettingsMessage.DEFAULT_INSTANCE);
							SettingsMessage.PARSER = parser;
						}
					}
				}
				return parser;
			}
			// Ordinal 1 and any ordinal above 6 throw a NullPointerException.
			default: {
				throw null;
			}
		}
	}
}
