package ir.tapsell.plus;

/**
 * The app keeps a scheduled send time and an action link in the stored SMS body, after the text,
 * as fields led by U+2063 (invisible separator): "s=" with the time, "u=" with the link. m splits a
 * body, e joins it again; a body without fields passes through unchanged.
 */
public final class MessageBodyCodec {
    private static final char FIELD = '\u2063';

    public static ParsedSmsBody m(CharSequence body) {
        ParsedSmsBody parsed = new ParsedSmsBody();
        if (body == null) {
            parsed.h = "";
            return parsed;
        }
        String text = body.toString();
        int start = text.indexOf(FIELD);
        parsed.h = start == -1 ? body : body.subSequence(0, start);
        if (start == -1) {
            return parsed;
        }
        for (String field : text.substring(start + 1).split(String.valueOf(FIELD))) {
            if (field.startsWith("s=")) {
                try {
                    parsed.e = Long.parseLong(field.substring(2));
                    parsed.a = true;
                } catch (NumberFormatException ignored) {
                }
            } else if (field.startsWith("u=")) {
                parsed.c = true;
                parsed.d = field.substring(2);
            }
        }
        return parsed;
    }

    public static CharSequence e(ParsedSmsBody parsed) {
        StringBuilder body = new StringBuilder(parsed.h == null ? "" : parsed.h);
        if (parsed.a) {
            body.append(FIELD).append("s=").append(parsed.e);
        }
        if (parsed.c) {
            body.append(FIELD).append("u=").append(parsed.d);
        }
        return body.toString();
    }
}
