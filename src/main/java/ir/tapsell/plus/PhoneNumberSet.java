package ir.tapsell.plus;

import java.util.HashSet;

/**
 * Sender set of SpamFilter. Entries are kept lowercased, the form in which senders are looked up.
 */
public class PhoneNumberSet extends HashSet<String> {
    @Override
    public boolean add(String number) {
        return super.add(number.toLowerCase());
    }
}
