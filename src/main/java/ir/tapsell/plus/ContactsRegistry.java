package ir.tapsell.plus;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * The contacts cache that ContactUtils fills: contacts keyed by normalized number, and the
 * canonical addresses of the SMS provider keyed by their id.
 */
public abstract class ContactsRegistry {
    public static HashMap<String, Contact> contactsByNumber = new HashMap<>();
    public static Hashtable<Integer, String> canonicalAddresses = new Hashtable<>();
    public static boolean stale = true;
}
