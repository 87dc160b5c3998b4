/*
 * Shortens an SMS text so that SmsManager splits it into fewer parts than the original needs.
 * shortenToSegments applies a fixed ladder of rewrites, each one to the result of the one before.
 * After each rewrite it calls fitsWithinSegments, which compares the new part count with the count
 * for the original message, and it returns the first text that needs fewer parts. The helpers each
 * perform one rewrite, and the two that take a part count stop early once the text fits. The
 * segments argument only decides how far down the ladder the method may go before it returns
 * "#CannotDigest".
 */
package ir.tapsell.plus;

import android.telephony.SmsManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public abstract class SmsMessageShortener {

    /**
     * Obtained once when the class loads and shared by every method here for counting parts.
     */
    public static final SmsManager smsManager = SmsManager.getDefault();

    /**
     * Shortens the message step by step until it needs fewer SMS parts than before.
     * Returns "#OneMessage" if it already fits in one part and "#CannotDigest" if it
     * could not be shortened enough.
     */
    public static String shortenToSegments(int segments, String message) {
        // The part count of the untouched message is the baseline for every later
        // fitsWithinSegments check.
        int segs = SmsMessageShortener.smsManager.divideMessage(message).size();
        String m;
        String tmp = "";
        String tmp2 = "";
        if (segs > 1) {
            // Trims the text and turns each run of spaces or tabs into one space. Newlines are
            // kept for a later step, and the trim means the first character is never a space.
            tmp = message
                    .trim()
                    .replaceAll("[ \\t]+", " ");
        } else {
            return "#OneMessage";
        }
        if (fitsWithinSegments(segs, tmp)) {
            m = tmp;
            return m;
        }

        // When r71.a(message) returns true, the rules below use Persian letters and words;
        // otherwise the Latin-text ladder in the else branch runs.
        boolean persian = r71.a(message);

        if (persian) {
            m = removeSpacesAroundPunctuation(segs, tmp);
            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            // drop spaces after letters that do not join to the next letter
            for (int i = 0; i < m.length() - 1; i++) {
                if (m.charAt(i) == ' ') {
                    if (m.charAt(i - 1) != 'د' &&
                            m.charAt(i - 1) != 'ذ' &&
                            m.charAt(i - 1) != 'ز' &&
                            m.charAt(i - 1) != 'ا' &&
                            m.charAt(i - 1) != 'ر') {
                        tmp2 = StringHelper.builderOf(tmp2).append(m.charAt(i)).toString();
                    }
                } else {
                    tmp2 = StringHelper.builderOf(tmp2).append(m.charAt(i)).toString();
                }
            }

            // The loop stops one short of the end, so the last character is appended here.
            tmp2 = StringHelper.builderOf(tmp2).append(m.charAt(m.length() - 1)).toString();
            m = tmp2;
            if (fitsWithinSegments(segs, m)) {
                return m;
            }
            m = removeSpacesAfterDigits(m);
            if (fitsWithinSegments(segs, m)) {
                return m;
            }
            m = collapseRepeatedPunctuation(segs, m);
            if (fitsWithinSegments(segs, m)) {
                return m;
            }
            m = m.replaceAll("[\n]+", "\n");
            if (fitsWithinSegments(segs, m)) {
                return m;
            }
            // Joins "می" to the word that follows it.
            m = m.replaceAll("می ", "می");
            if (fitsWithinSegments(segs, m)) {
                return m;
            }
            // A target of 1 ends the Persian ladder here, before letter runs and words are
            // changed.
            if (1 == segments) {
                return "#CannotDigest";
            }
            m = collapseRepeatedLetters(m);
            if (fitsWithinSegments(segs, m)) {
                return m;
            }
            m = m.replaceAll(":-", ":").replaceAll("-:", ":");
            if (fitsWithinSegments(segs, m)) {
                return m;
            }
            // Drops the trailing space of these short words one word at a time, stopping as soon
            // as the text fits.
            String[] c = {"که ", "به ", "چه ", "یه ", "نه "};
            for (int i = 0; i < c.length; i++) {
                m = m.replaceAll(c[i], String.valueOf(c[i].charAt(0)));
                if (fitsWithinSegments(segs, m)) {
                    break;
                }
            }
            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            // Replaces whole words with one-letter or shorter abbreviations.
            m = m.replaceAll("جواب", "ج").
                    replaceAll("شارژ", "ش").
                    replaceAll("اس ام اس", "اس");

            if (fitsWithinSegments(segs, m)) {
                return m;
            }
            // A target of 2 stops before the spacing after ط and ظ is dropped and the random step
            // runs.
            if (2 == segments) {
                return "#CannotDigest";
            }

            String[] v = {"ط ", "ظ "};

            for (int i = 0; i < v.length; i++) {
                m = m.replaceAll(v[i], String.valueOf(v[i].charAt(0)));
                if (fitsWithinSegments(segs, m)) {
                    break;
                }
            }

            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            // Drops each space or tab when a Gaussian draw exceeds 0.4, about a third of them, so
            // output differs between runs; this result is returned only if it fits.
            Random rand = new Random();
            tmp2 = "";
            for (int j = 0; j < m.length(); j++) {
                if ((m.charAt(j) == ' ' ||
                        m.charAt(j) == '\t') &&
                        rand.nextGaussian() > 0.4) {
                    continue;
                }
                tmp2 = StringHelper.builderOf(tmp2).append(m.charAt(j)).toString();
            }

            // The random result replaces m only when it fits; otherwise control falls through to
            // "#CannotDigest".
            if (fitsWithinSegments(segs, tmp2)) {
                m = tmp2;
                return m;
            }
        } else {
            m = removeSpacesAroundPunctuation(segs, tmp);
            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            m = removeSpacesAfterDigits(m);
            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            m = m.replaceAll("[\n]+", "\n");
            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            m = collapseRepeatedPunctuation(segs, m);
            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            m = collapseRepeatedLetters(m);
            if (fitsWithinSegments(segs, m)) {
                return m;
            }
            // A target of 1 ends the Latin ladder here.
            if (1 == segments) {
                return "#CannotDigest";
            }
            m = m.replaceAll(":-", ":").replaceAll("-:", ":");
            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            // Trimming leaves no trailing space, so each space index collected below has a
            // character after it for charAt(i + 1).
            m = m.trim();

            int s = m.indexOf(" ");
            ArrayList<Integer> index = new ArrayList<>();
            while (s >= 0) {
                index.add(s);
                s = m.indexOf(" ", s + 1);
            }
            Random rand = new Random();
            // Half of the spaces, rounded down, are picked at random; with no spaces this is 0 and
            // nextInt is never called.
            int maxRandomCaps = (int) Math.floor((double) index.size() * 0.5);
            ArrayList<Integer> capInd = new ArrayList<>(maxRandomCaps);
            for (int i = 1; i <= maxRandomCaps; i++) {
                int rn = rand.nextInt(index.size());
                if (!capInd.contains(index.get(rn))) {
                    capInd.add(index.get(rn));
                } else {
                    // A duplicate pick is retried, so exactly maxRandomCaps distinct positions are
                    // chosen.
                    i--;
                }
            }

            Collections.sort(capInd);
            String capresult = "";

            // replace the chosen spaces by capitalising the following letter
            for (int i = 0; i < m.length(); i++) {
                // At a chosen space, the space is dropped and the next character is emitted in
                // upper case and skipped. For "go now ok" with index 2 chosen, the result is
                // "goNow ok".
                if (capInd.contains(i)) {
                    capresult = StringHelper.builderOf(capresult).append(m.toUpperCase().charAt(i + 1)).toString();
                    i++;
                } else {
                    capresult = StringHelper.builderOf(capresult).append(m.charAt(i)).toString();
                }
            }
            m = capresult;
            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            // A target of 2 stops before every space is removed and letter groups are replaced.
            if (2 == segments) {
                return "#CannotDigest";
            }


            int w = m.indexOf(" ");
            ArrayList<Integer> wi = new ArrayList<>();
            while (w >= 0) {
                wi.add(w);
                w = m.indexOf(" ", w + 1);
            }
            Collections.sort(wi);

            String capresult2 = "";

            // Same rewrite as above, but for every remaining space, so "goNow ok" becomes
            // "goNowOk".
            for (int i = 0; i < m.length(); i++) {
                if (wi.contains(i)) {
                    capresult2 = StringHelper.builderOf(capresult2).append(m.toUpperCase().charAt(i + 1)).toString();
                    i++;
                } else {
                    capresult2 = StringHelper.builderOf(capresult2).append(m.charAt(i)).toString();
                }
            }
            m = capresult2;

            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            HashMap<String, String> replacements = new HashMap<>();
            replacements.put("bi", "B");
            replacements.put("di", "D");
            replacements.put("si", "C");
            replacements.put("too", "2");
            replacements.put("ee", "E");
            replacements.put("gi", "G");
            replacements.put("pi", "P");
            replacements.put("es", "S");
            replacements.put("ti", "T");
            replacements.put("you", "U");
            replacements.put("vi", "V");
            replacements.put("we", "V");
            replacements.put("for", "4");


            String[] w1 = {
                    "bi", "Bi", "BI",
                    "di", "Di", "DI",
                    "si", "Si", "SI",
                    "too", "TOO",
                    "ee", "EE", "Ee",
                    "gi", "Gi", "GI",
                    "pi", "Pi", "PI",
                    "es", "Es", "ES",
                    "ti", "Ti", "TI",
                    "you", "You", "YOU",
                    "vi", "Vi", "VI",
                    "we", "We", "WE",
                    "for", "For", "FOR"
            };

            // The contains test uses the listed spelling, but the replacement always targets its
            // lowercase key. For example, "you" becomes "U" and "for" becomes "4".
            for (String aW1 : w1) {
                if (m.contains(aW1)) {
                    m = m.replaceAll(aW1.toLowerCase(), replacements.get(aW1.toLowerCase()));
                }
            }

            if (fitsWithinSegments(segs, m)) {
                return m;
            }

            Random rand1 = new Random();
            ArrayList<String> vowels = new ArrayList<>();
            vowels.add("i");
            vowels.add("a");
            vowels.add("o");
            vowels.add("u");
            vowels.add("e");

            // Drops each vowel, in either case, with probability one half. tmp2 is still empty in
            // this branch, so it collects only this pass.
            for (int j = 0; j < m.length(); j++) {
                if (vowels.contains(String.valueOf(m.toLowerCase().charAt(j))) &&
                        rand1.nextDouble() >= 0.50d) {
                    continue;
                }
                tmp2 = StringHelper.builderOf(tmp2).append(m.charAt(j)).toString();
            }

            if (fitsWithinSegments(segs, tmp2)) {
                m = tmp2;
                return m;
            }
        }
        // Reached when no step in the chosen branch brought the part count below the original.
        return "#CannotDigest";
    }

    /**
     * True only when the text needs strictly fewer parts than the original count. With 3 original
     * parts, 2 gives true and 3 gives false.
     */
    public static boolean fitsWithinSegments(int originalSegmentCount, String message) {
        return originalSegmentCount > SmsMessageShortener.smsManager.divideMessage(message).size();
    }


    /**
     * Caps each run of one repeated character at two: "soooo" becomes "soo" and "abbbc" becomes
     * "abbc". The first two characters are always kept, so the input must have at least two
     * characters or substring throws.
     */
    public static String collapseRepeatedLetters(String m) {
        String result = "";
        boolean prefixed = false;
        for (int i = 2; i < m.length(); i++) {
            // After a third repeat is seen, further copies of that character are skipped until a
            // different one appears.
            if (prefixed) {
                if (m.charAt(i) == m.charAt(i - 1)) {
                    continue;
                }
                prefixed = false;
            }
            if (m.charAt(i) == m.charAt(i - 1) &&
                    m.charAt(i) == m.charAt(i - 2)) {
                prefixed = true;
            } else {
                result = StringHelper.builderOf(result).append(m.charAt(i)).toString();
            }
        }
        return m.substring(0, 2) + result;
    }

    /**
     * Replaces each run of two or more ?, ؟, ! or . with one mark, one mark type at a time. It
     * returns as soon as the text needs fewer than segs parts, so later marks may stay untouched.
     */
    public static String collapseRepeatedPunctuation(int segs, String m) {
        String[] ch = {"\\?", "\\؟", "\\!", "\\."};
        for (String aCh : ch) {
            m = m.replaceAll(aCh + "{2,}", aCh);
            if (fitsWithinSegments(segs, m)) {
                return m;
            }
        }
        return m;
    }

    /**
     * Copies m, dropping some spaces based on the character before them. m must be non-empty and
     * must not start with a space, because of charAt(i - 1) and the final charAt.
     */
    public static String removeSpacesAfterDigits(String m) {
        String tmp;
        tmp = "";
        for (int i = 0; i < m.length() - 1; i++) {
            if (m.charAt(i) == ' ') {
                // The space is dropped when the preceding character's numeric value lies in 65–100
                // or 97–117; otherwise it is kept.
                int num = Character.getNumericValue(m.charAt(i - 1));
                if (!(num >= 65 && num <= 100) &&
                        !(num <= 117 && num >= 97)) {
                    tmp = StringHelper.builderOf(tmp).append(m.charAt(i)).toString();
                }
            } else {
                tmp = StringHelper.builderOf(tmp).append(m.charAt(i)).toString();
            }
        }
        tmp = StringHelper.builderOf(tmp).append(m.charAt(m.length() - 1)).toString();
        m = tmp;
        return m;
    }

    /**
     * For each listed mark, removes one space right after it and one right before it. "hi ! ok"
     * becomes "hi!ok" once "!" is handled. It stops early once the text needs fewer than segs
     * parts.
     */
    public static String removeSpacesAroundPunctuation(int segs, String m) {

        String[] remSpacePunct = {"\\!", "\\?", "\\؟", "\\.", "\\(", "\\)", "@", "\\/", "\\;", "\\:", "\\'", "\\`"};
        for (String aRemSpacePunct : remSpacePunct) {
            m = m.replaceAll("(" + aRemSpacePunct + " )", aRemSpacePunct).
                    replaceAll("( " + aRemSpacePunct + ")", aRemSpacePunct);
            if (fitsWithinSegments(segs, m)) {
                return m;
            }
        }
        return m;
    }

}
