/*
 * Reads phone contacts, contact groups and SMS canonical addresses from Android content providers
 * and turns them into display names, initials and picker lists. loadContacts and
 * loadCanonicalAddresses fill the shared ContactsRegistry caches, which getAddressName,
 * getContactInfo and the parse and fill helpers then read. refreshContactsIfNeeded reloads those
 * caches when they are flagged stale or empty, or after ten minutes. getContactInfo is the central
 * resolver: it starts from the cached contact and overlays sender-type data from SpamFilter, and
 * the list and message helpers call it once per address. openContactForNumber launches a contacts
 * app through tryStartActivity, falling back across several intents.
 */
package ir.tapsell.plus;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;
import android.widget.Toast;

import ir.welratix.hodhod.HodHodApplication;
import ir.welratix.hodhod.R;
import ir.welratix.hodhod.ui.views.contactpicker.ContactPickerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;

public abstract class ContactUtils
{
	/**
	 * Get address from canonical addresses by its id; reloads addresses and
	 * contacts from database when the id is not cached yet
	 */
	public static String getAddressName(String address, ContentResolver resolver)
	{
		// The address must parse as an integer id; a non-numeric or null address throws, and the
		// catch turns that into null. A cache miss runs a full loadContacts, so an unknown id is
		// costly and still returns null if the reload does not add it.
		try
		{
			if (address.trim().length() > 0)
			{
				String name = ContactsRegistry.canonicalAddresses.get(Integer.valueOf(address));
				if (name == null)
				{
					loadContacts(resolver);
					if (address.trim().isEmpty())
					{
						return null;
					}
					else
					{
						name = ContactsRegistry.canonicalAddresses.get(Integer.valueOf(address));
					}
				}
				return name;
			}
			else
			{
				return null;
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The stored check time counts as 0 when absent, so the first call always reloads. Example:
	 * last check at t, a call at t + 600000 ms does not mark stale, one at t + 600001 ms does.
	 */
	public static void refreshContactsIfNeeded(ContentResolver resolver)
	{
		long last_check = gd6.j != null ? gd6.j.getLong("contact_check_time", 0) : 0;
		if (last_check + (10 * 60 * 1000) < System.currentTimeMillis())
		{
			// The time is saved before loading, so a failed load is retried within the window only
			// if the map is left null or empty.
			gd6.n(System.currentTimeMillis(), "contact_check_time");
			ContactsRegistry.stale = true;
			Log.d("ContactChange", "10 Min passed! Contacts will be updated!");
		}

		if ((ContactsRegistry.stale || ContactsRegistry.contactsByNumber == null || ContactsRegistry.contactsByNumber.size() == 0))
		{
			loadContacts(resolver);
		}
	}

	/**
	 * Collects the CONTACT_ID of every Data row matched by the clause; no match gives an empty
	 * list, and a contact with several matching rows appears more than once.
	 */
	public static ArrayList<Integer> getContactIdsByNumber(ContactPickerActivity context, int phoneNumber)
	{
		ArrayList<Integer> resultIds = new ArrayList<>();

		Uri ur = ContactsContract.Data.CONTENT_URI;
		String[] prj = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone._ID, ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
		String where = StringFormatter.buildClause(phoneNumber, ContactsContract.CommonDataKinds.Phone.NUMBER + "=");

		Cursor cu = context.getContentResolver().query(ur, prj, where, null, null);
		if (cu != null)
		{
			while (cu.moveToNext())
			{
				int contact_id = cu.getInt(cu.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
				resultIds.add(contact_id);
			}
			cu.close();
		}
		return resultIds;
	}

	/**
	 * Only groups with at least one member that has a phone are read, ordered by title; on any
	 * error the groups read so far are returned.
	 */
	public static ArrayList<ContactPickerGroup> getContactGroups(ContactPickerActivity context)
	{
		final ArrayList<ContactPickerGroup> componentItemIds = new ArrayList<>();
		try
		{
			Uri ur = ContactsContract.Groups.CONTENT_SUMMARY_URI;
			Cursor cu = context.getContentResolver().query(ur, null, ContactsContract.Groups.SUMMARY_WITH_PHONES + " != 0", null,
			                                               ContactsContract.Groups.TITLE + " ASC");
			if (cu != null)
			{
				while (cu.moveToNext())
				{
					String group_title = cu.getString(cu.getColumnIndexOrThrow(ContactsContract.Groups.TITLE));
					int group_id = cu.getInt(cu.getColumnIndexOrThrow(ContactsContract.Groups._ID));
					ContactPickerGroup pg = new ContactPickerGroup();
					pg.d = new ArrayList<>();
					pg.c = group_id;
					pg.a = group_title;

					componentItemIds.add(pg);
				}
				cu.close();
			}

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		return componentItemIds;
	}

	/**
	 * Column 0 becomes the integer key and column 1 the value. The new table replaces the cached
	 * one only after the whole cursor is read, so a null cursor, a denied permission or an error
	 * midway keeps the previous table.
	 */
	public static void loadCanonicalAddresses(ContentResolver resolver)
	{
		if (resolver == null)
		{
			return;
		}

		Hashtable<Integer, String> byAddress = new Hashtable<>();
		Cursor cursor = null;
		try
		{
			cursor = resolver.query(Uri.parse("content://mms-sms/canonical-addresses"), null, null, null, null);

			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					int key = cursor.getInt(0);
					String value = cursor.getString(1);
					byAddress.put(key, value);
				}

				ContactsRegistry.canonicalAddresses = byAddress;
			}

		} catch (SecurityException e)
		{
			Log.w("ContactUtils", "Canonical SMS address access denied; retaining cached data");
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (cursor != null && !cursor.isClosed())
			{
				cursor.close();
			}
		}
	}

	/**
	 * Canonical addresses load first, then every phone row keyed by bv2.e of its number; rows with
	 * equal keys overwrite each other, so the last one read wins. The map is published only if the
	 * loop finishes; a failure leaves the previous map, possibly null.
	 */
	public static void loadContacts(ContentResolver resolver)
	{
		loadCanonicalAddresses(resolver);

		Cursor phones = null;
		try
		{
			String[] projection = new String[]{
					ContactsContract.CommonDataKinds.Phone._ID,
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
					ContactsContract.CommonDataKinds.Phone.NUMBER,
					ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
					ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
			};

			phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
			                        projection,
			                        null,
			                        null,
			                        null);

			HashMap<String, Contact> pickerItems = new HashMap<>();

			if (phones != null)
			{
				while (phones.moveToNext())
				{
					Contact ci = new Contact();
					// A missing thumbnail leaves photoUri null instead of parsing a null string.
					if (phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)) != null)
					{
						ci.photoUri = Uri.parse(phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI)));
					}
					else
					{
						ci.photoUri = null;
					}
					String phoneNum = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					ci.name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
					ci.number = phoneNum;
					ci.contactId = String.valueOf(phones.getLong(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)));
					pickerItems.put(bv2.e(phoneNum), ci);
				}
			}

			ContactsRegistry.contactsByNumber = pickerItems;
		} catch (Exception e)
		{
			e.printStackTrace();
		} finally
		{
			if (phones != null && !phones.isClosed())
			{
				phones.close();
			}
		}

		// Cleared even after a failed load; refreshContactsIfNeeded still reloads while the map is
		// null or empty.
		ContactsRegistry.stale = false;
	}

	/**
	 * The Contact taken from the map is the cached instance, so the edits below also change
	 * ContactsRegistry.contactsByNumber. Any exception, including a null cache map, yields null;
	 * unhandled types return the cached contact or null.
	 */
	public static Contact getContactInfo(String address, Integer addressType, String normalizedAddress)
	{
		try
		{
			Contact contact = ContactsRegistry.contactsByNumber.get(bv2.e(normalizedAddress));
			// With no type given it is derived from both addresses; the parse helpers always pass
			// null here.
			if (addressType == null)
			{
				addressType = SpamFilter.getSenderType(address, normalizedAddress);
			}

			// Type 3: bank data only fills a name or photo the contact lacks, so a saved contact
			// name wins.
			if (addressType == 3)
			{
				if (contact == null)
				{
					contact = new Contact();
				}

				BankInfo info = SpamFilter.getBankInfo(normalizedAddress);
				contact.number = normalizedAddress;

				if (info != null && info.name != null && contact.name == null)
				{
					contact.name = info.name;
				}

				if (info != null && info.photoUri != null && contact.photoUri == null)
				{
					contact.photoUri = info.photoUri;
				}

				return contact;

			}
			else if (addressType == 41 || addressType == 42 || addressType == 43)
			{
				if (contact == null)
				{
					contact = new Contact();
				}

				// Types 41 to 43: the operator name always replaces the contact name, falling back
				// to the normalized address, while the photo is filled only when missing.
				BankInfo info = SpamFilter.getOperatorInfo(normalizedAddress);
				contact.number = normalizedAddress;

				if (info.name != null)
				{
					contact.name = info.name;
				}
				else
				{
					contact.name = normalizedAddress;
				}

				if (info.photoUri != null && contact.photoUri == null)
				{
					contact.photoUri = info.photoUri;
				}
				return contact;
			}
			else if (addressType == 7)
			{
				// Type 7 gets a fixed name from resources and a bundled asset icon, then reaches
				// the shared return.
				if (contact == null)
				{
					contact = new Contact();
				}

				contact.number = normalizedAddress;
				contact.name = HodHodApplication.getInstance().getString(R.string.title_hodhod_message_center);
				contact.photoUri = Uri.parse("file:///android_asset/Icons/service_center/hodhod.png");
			}

			return contact;
		} catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Rows without a name are skipped, and a number is kept only if its bv2.e form is ten
	 * characters starting with 9. Example: a normalized 9123456789 is kept, an eleven-character
	 * 09123456789 is dropped.
	 */
	public static ArrayList<ContactPickerItem> getAllContacts(Context context)
	{
		final ArrayList<ContactPickerItem> contactEntries = new ArrayList<>();
		int j = 0;
		Cursor phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
		if (phones != null)
		{
			while (phones.moveToNext())
			{
				String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
				if (name != null && !name.isEmpty())
				{
					// The appended space is trimmed again below, so only the comma removal affects
					// the stored name.
					name = name.replace(",", "") + " ";
					String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
					if (number == null)
					{
						number = "";
					}
					// A null number becomes empty so the replace calls cannot throw.
					number = number.replace(" ", "");
					number = number.replace("-", "");
					String photo_uri = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI));
					String normalized = bv2.e(number);

					if (normalized.startsWith("9") && normalized.length() == 10)
					{
						String exp = name.trim();
						ContactPickerItem entry = new ContactPickerItem();
						// j counts kept rows only, so the values run 0, 1, 2 without gaps in
						// provider order, which can differ from the order after the sort.
						entry.e = j;
						entry.b = exp;
						entry.c = number;
						entry.d = photo_uri;
						contactEntries.add(entry);
						j++;
					}
				}

			}
			phones.close();
		}
		Collections.sort(contactEntries, (left, right) -> left.b.compareToIgnoreCase(right.b));
		return contactEntries;
	}

	/**
	 * Takes the first character of each whitespace-separated word, keeping two uppercase initials,
	 * or one when any character is above 255, as in non-Latin script. Example: "john smith doe"
	 * gives "jsd", cut to "JS"; "ali" gives "A" because the limit shrinks to the single initial.
	 */
	public static String getInitials(String parameter)
	{
		if (parameter == null || parameter.isEmpty() || parameter.startsWith("+"))
		{
			return "?";
		}
		// Spaces also count as non-digits, so "12 34" gets past the check below and yields "13".
		boolean hasNonDigit = false;
		for (char ch : parameter.toCharArray())
		{
			if (!Character.isDigit(ch))
			{
				hasNonDigit = true;
				break;
			}
		}
		// Plain numbers and codes starting with '*' or '.' have no initials
		if (!hasNonDigit || parameter.startsWith("*") || parameter.startsWith("."))
		{
			return "?";
		}
		// A leading space yields an empty first word, which the loop skips.
		String words[] = parameter.split("\\s+");

		StringBuilder initials = new StringBuilder(1);
		for (String word : words)
		{
			if (!word.isEmpty())
			{
				initials.append(word.substring(0, 1));
			}
		}
		String initial = initials.toString();
		int limit = parameter.chars().anyMatch(ch -> ch > 255) ? 1 : 2;
		limit = limit > initial.length() ? initial.length() : limit;
		initial = initial.substring(0, limit).toUpperCase();
		return initial;
	}

	/**
	 * A null input returns an empty ContactName. With several parts, each nonblank part is looked
	 * up and the names are joined with spaces, and isPhoneNumber stays true; a part whose Contact
	 * has no name is appended untrimmed.
	 */
	public static ContactName parseContactString(String c)
	{
		ContactName entry = new ContactName();
		if (c == null)
		{
			return entry;
		}
		String pieces[] = c.split(";");
		String formatted = "";
		boolean formatted_flag = true;
		if (pieces.length > 1)
		{
			BankInfo info;
			for (String line : pieces)
			{
				if (line.trim().length() > 0)
				{
					info = getContactInfo(null, null, line.trim());
					String p;
					if (info == null)
					{
						p = line.trim();
					}
					else
					{
						p = info.name;
					}
					if (p != null)
					{
						formatted = StringFormatter.joinWith(formatted, p, " ");
					}
					else
					{
						formatted = StringFormatter.joinWith(formatted, line, " ");
					}
				}
			}

		}
		else
		{
			// Only when bv2.isPhoneNumber accepts the whole string is it looked up; otherwise it
			// is shown as given.
			formatted_flag = bv2.isPhoneNumber(c);
			BankInfo info = null;
			if (formatted_flag)
			{
				info = getContactInfo(null, null, c.trim());
			}
			if (info != null)
			{
				formatted = StringFormatter.appendWith(new StringBuilder(""), info.name, " ");
			}
			else
			{
				formatted = c;
			}
		}
		entry.name = formatted;
		entry.number = c;
		entry.isPhoneNumber = formatted_flag;
		return entry;
	}

	/**
	 * Each space-separated canonical id goes through getAddressName and the names are joined with
	 * ';', so an id that fails passes null to joinWith. A single token returns its name directly,
	 * which may be null.
	 */
	public static String resolveNames(Context context, String addresses)
	{
		String collection = "";
		String normalized[] = addresses.split(" ");
		if (normalized.length > 1)
		{
			for (String line : normalized)
			{
				line = line.trim();
				if (line.length() > 0)
				{
					collection = StringFormatter.joinWith(collection, ContactUtils.getAddressName(line, context.getContentResolver()), ";");
				}
			}
			collection = collection.trim();
			if (collection.length() > 2)
			{
				collection = collection.substring(0, collection.length() - 1);
			}
		}
		else
		{
			collection = ContactUtils.getAddressName(addresses, context.getContentResolver());
		}
		return collection;
	}

	/**
	 * Unlike parseContactString, null or blank input returns null. In a multi-part list each name
	 * is cut to five characters and joined with commas, and isPhoneNumber is true. Example:
	 * unmatched "Alexander;Maria" gives the parts "Alexa" and "Maria".
	 */
	public static ContactName parseContactList(String mine_number, String collection)
	{
		ContactName res = new ContactName();
		if (collection == null)
		{
			return null;
		}
		if (collection.trim().length() <= 0)
		{
			return null;
		}

		String collection_arr[] = collection.split(";");
		String formatted = "";
		boolean formatted_flag = false;
		if (collection_arr.length > 1)
		{
			Contact contact;
			for (String line : collection_arr)
			{
				if (line.trim().length() > 0)
				{
					contact = ContactUtils.getContactInfo(mine_number, null, line.trim());
					String p;
					if (contact == null)
					{
						p = line.trim();
					}
					else
					{
						p = contact.name;
					}
					if (p != null)
					{
						if (p.length() > 5)
						{
							p = p.substring(0, 5);
						}
						formatted = StringFormatter.joinWith(formatted, p, ",");
					}
					else
					{
						formatted = StringFormatter.joinWith(formatted, line, " ");
					}
				}
			}

			formatted = formatted.substring(0, formatted.length() - 1);
			formatted_flag = true;

		}
		else
		{
			formatted_flag = bv2.isPhoneNumber(collection);
			Contact contact = ContactUtils.getContactInfo(mine_number, null, collection.trim());
			// Falls back to the raw input when there is no contact or no name.
			if (contact == null || contact.name == null)
			{
				formatted = collection;
			}
			else
			{
				formatted = StringFormatter.appendWith(new StringBuilder(""), contact.name, " ");
			}
		}
		res.name = formatted;
		res.number = collection;
		res.isPhoneNumber = formatted_flag;
		return res;
	}

	/**
	 * The contact id is looked up only if READ_CONTACTS is granted; otherwise insertion starts
	 * directly. For a known contact VIEW is tried, then EDIT; for a new one INSERT with the number
	 * as a mobile phone, then INSERT_OR_EDIT. A toast appears only when both intents on the chosen
	 * path fail.
	 */
	public static void openContactForNumber(Context context, String rawNumber)
	{
		if (context == null || rawNumber == null || rawNumber.trim().isEmpty())
		{
			return;
		}
		final String number = rawNumber.trim();
		final String contactId = AppUtils.hasPermission(context, Manifest.permission.READ_CONTACTS)
				? findContactId(context, number)
				: null;

		if (contactId != null && !contactId.isEmpty())
		{
			Uri contactUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
			if (!tryStartActivity(context, new Intent(Intent.ACTION_VIEW, contactUri))
					&& !tryStartActivity(context, new Intent(Intent.ACTION_EDIT, contactUri)))
			{
				Toast.makeText(context, R.string.error_no_contact_app_found, Toast.LENGTH_LONG).show();
			}
			return;
		}

		Intent insertIntent = new Intent(Intent.ACTION_INSERT);
		insertIntent.setType(ContactsContract.Contacts.CONTENT_TYPE);
		insertIntent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
		insertIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
		if (!tryStartActivity(context, insertIntent))
		{
			Intent insertOrEditIntent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
			insertOrEditIntent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
			insertOrEditIntent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
			insertOrEditIntent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
			if (!tryStartActivity(context, insertOrEditIntent))
			{
				Toast.makeText(context, R.string.error_no_contact_app_found, Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Looks up the URL-encoded number through PhoneLookup and returns the first match's id; no
	 * match, or a permission or provider error, gives null. The cursor is closed by
	 * try-with-resources.
	 */
	private static String findContactId(Context context, String number)
	{
		Uri lookupUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
		String[] projection = new String[]{ContactsContract.PhoneLookup._ID};
		try (Cursor cursor = context.getContentResolver().query(lookupUri, projection, null, null, null))
		{
			if (cursor != null && cursor.moveToFirst())
			{
				return cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
			}
		} catch (SecurityException error)
		{
			Log.w("ContactUtils", "Contacts permission unavailable during lookup", error);
		} catch (RuntimeException error)
		{
			Log.w("ContactUtils", "Contacts provider unavailable during lookup", error);
		}
		return null;
	}

	/**
	 * Adds FLAG_ACTIVITY_NEW_TASK to the caller's intent when the context is not an Activity, as
	 * Android requires for starting an activity there. Returns false only for a missing handler or
	 * a security denial; other exceptions propagate.
	 */
	public static boolean tryStartActivity(Context context, Intent data)
	{
		if (!(context instanceof Activity))
		{
			data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try
		{
			context.startActivity(data);
			return true;
		} catch (ActivityNotFoundException | SecurityException error)
		{
			Log.w("ContactUtils", "Could not open contact editor", error);
			return false;
		}
	}

	/**
	 * Blank input leaves the message unchanged. smsMessage.g is passed as the raw address to
	 * getContactInfo.
	 */
	public static void fillContactInfo(String mine_number, FolderMessage smsMessage)
	{
		if (mine_number.trim().length() <= 0)
		{
			return;
		}
		String collection_arr[] = mine_number.split(" ");
		if (collection_arr.length == 1)
		{
			BankInfo info = getContactInfo(smsMessage.g, null, collection_arr[0].trim());
			if (info != null)
			{
				if (info.name == null)
				{
					smsMessage.k = collection_arr[0].trim();
				}
				else
				{
					smsMessage.k = info.name;
				}
				smsMessage.j = info.photoUri;
			}
			else
			{
				smsMessage.k = collection_arr[0].trim();
				smsMessage.j = null;
			}
		}
		else
		{
			// Each name, or raw number when unresolved, is followed by a space, so unresolved x
			// and y give "x y "; smsMessage.j is not set on this path.
			String resolved = "";
			for (String number : collection_arr)
			{
				if (number.trim().length() > 0)
				{
					BankInfo info = getContactInfo(smsMessage.g, null, number);
					if (info != null)
					{
						if (info.name == null)
						{
							resolved = resolved.concat(number);
						}
						else
						{
							resolved = StringFormatter.toBuilder(resolved).append(info.name).toString();
						}
					}
					else
					{
						resolved = resolved.concat(number);
					}
					resolved = resolved.concat(" ");
				}
			}
			smsMessage.k = resolved;
		}
	}

}
