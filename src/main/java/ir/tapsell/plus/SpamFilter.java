/*
 * Decides whether an incoming SMS is spam and keeps a small black list and white list of senders
 * in SQLite. checkSms runs a fixed chain of stages: a service-center sender test, the stored
 * lists, an on/off preference, built-in blocked and verified sender sets, a language test, bank,
 * activation and category keyword tests, a malware link test, saved contacts, the shape of the
 * sender number, and finally a cosine-similarity score against reference vectors. The first stage
 * that settles the message supplies the returned result. The static tables filled at class load
 * are shared by checkSms and the sender lookups. Every database method goes through initDb, which
 * lazily creates the one helper they all share.
 */
package ir.tapsell.plus;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and static methods. Every table below is built once by the static
 * initializer, and the methods here only read those tables afterwards.
 */
public abstract class SpamFilter {

    /**
     * A sender in this set is returned as spam with reason "Blocked Number", but only after the
     * black list, the white list and the on/off preference have been passed. Lookups use the
     * normalized, lower-cased sender.
     */
    public static final PhoneNumberSet blockedNumbers;
    /**
     * A sender in this set passes with reason "Verified Number", but only after the language
     * stage. checkSms asks whether the normalized, lower-cased sender is contained, and the
     * matching rule is whatever PhoneNumberSet.contains applies.
     */
    public static final PhoneNumberSet verifiedNumbers;
    /**
     * Maps a bank or credit-institution name, as it may appear in a message body, to an icon base
     * name. Several spellings can share one icon; for example, two keys both map to b_resalat.
     * checkBank searches the body for each key.
     */
    public static final HashMap bankIconNames;
    /**
     * Keyed by a normalized sender string and read by an exact HashMap get on the normalized
     * sender. Each value is a BankInfo whose Uri holds only an icon base name, which callers
     * expand into an asset path.
     */
    public static final HashMap bankByPrefix;
    /**
     * Keys are lower-case operator names that getOperatorInfo looks for inside space-stripped,
     * lower-cased text. Each value carries the display name and an icon base name.
     */
    public static final HashMap operatorByName;

    // Reference feature vectors compared against a message by cosine similarity.
    public static final Double[][] arr;
    /**
     * Stays null until initDb first runs, and is then reused by checkSms and every list method.
     */
    public static WbContactsDbHelper dbHelper = null;

    static {
        // The maps and sets are created before any entry is added. The block runs once when the
        // class loads, so its calls to SenderUtils.normalize also run at that moment.
        bankIconNames = new HashMap();
        bankByPrefix = new HashMap();
        operatorByName = new HashMap();
        blockedNumbers = new PhoneNumberSet();
        // Entries here are tested before the language stage, so a blocked sender is reported even
        // when its message is English.
        blockedNumbers.add("8585");
        verifiedNumbers = new PhoneNumberSet();
        verifiedNumbers.add(".irancell.");
        verifiedNumbers.add("706");
        verifiedNumbers.add("705");
        verifiedNumbers.add("990009");
        verifiedNumbers.add("HAMRAHAVAL");
        // Each call adds its four values to verifiedNumbers. The grouping in fours plays no part
        // in checkSms, which only asks whether the lower-cased sender is contained.
        CollectionHelper.addAll(verifiedNumbers,
                "800",
                "cra.ir",
                "regulatory",
                "setadbohran");
        CollectionHelper.addAll(verifiedNumbers,
                "2000",
                "e-charge",
                "echarge",
                "300082489");
        CollectionHelper.addAll(verifiedNumbers,
                "1101202020",
                "2000000",
                "999",
                "1000550");
        CollectionHelper.addAll(verifiedNumbers,
                "Snapp",
                "7007100",
                "20001640001",
                "20004986");
        CollectionHelper.addAll(verifiedNumbers,
                "10002048",
                "100016666",
                "3000061930000",
                "5001270");
        CollectionHelper.addAll(verifiedNumbers,
                "110320",
                "1101201010",
                "110120",
                "9200290142");
        CollectionHelper.addAll(verifiedNumbers,
                "30001266",
                "1096993",
                "100096993",
                "200110700");
        CollectionHelper.addAll(verifiedNumbers,
                "3000477766",
                "201212",
                "200011022033",
                "100085665");
        CollectionHelper.addAll(verifiedNumbers,
                "5000460000",
                "50009668",
                "5000182489",
                "50009699");
        CollectionHelper.addAll(verifiedNumbers,
                "1100",
                "8947",
                "10003513",
                "3000940");
        CollectionHelper.addAll(verifiedNumbers,
                "200022089",
                "8080",
                "10",
                "99635005");
        CollectionHelper.addAll(verifiedNumbers,
                "sorathesab",
                "500048032",
                "30009011",
                "50004001575");
        CollectionHelper.addAll(verifiedNumbers,
                "mokhaberat",
                "3000212020",
                "300023089",
                "9820001565");
        CollectionHelper.addAll(verifiedNumbers,
                "2000160",
                "1000551451",
                "300085741",
                "10000253000000");
        CollectionHelper.addAll(verifiedNumbers,
                "100010000000",
                "10004676",
                "200001392",
                "50004321");
        CollectionHelper.addAll(verifiedNumbers,
                "30000145",
                "30002620",
                "1000131121",
                "10000510");
        CollectionHelper.addAll(verifiedNumbers,
                "5000505",
                "2000660",
                "300096440",
                "50004427");
        CollectionHelper.addAll(verifiedNumbers,
                "110",
                "110147",
                "110155",
                "110197");
        CollectionHelper.addAll(verifiedNumbers,
                "110107000",
                "110107040",
                "110107051",
                "110107070");
        CollectionHelper.addAll(verifiedNumbers,
                "110102000",
                "110102114",
                "110103155",
                "110103757");
        CollectionHelper.addAll(verifiedNumbers,
                "110103999",
                "1101201020",
                "1101201030",
                "110021120");
        CollectionHelper.addAll(verifiedNumbers,
                "110005153",
                "110106060",
                "110006060",
                "110206010");
        CollectionHelper.addAll(verifiedNumbers,
                "110106010",
                "110011000",
                "110031000",
                "110041000");
        CollectionHelper.addAll(verifiedNumbers,
                "110071000",
                "110066000",
                "110074000",
                "110076400");
        CollectionHelper.addAll(verifiedNumbers,
                "110013000",
                "110017000",
                "NAJA",
                "RAHVAR");
        CollectionHelper.addAll(verifiedNumbers,
                "ADLIRAN",
                "HAMTA",
                "30003103",
                "30002552");
        CollectionHelper.addAll(verifiedNumbers,
                "300087641",
                "90001569",
                "90000953",
                "3000203");
        CollectionHelper.addAll(verifiedNumbers,
                "9200001420",
                "MYGOV",
                "MGOV",
                "9200006469");
        CollectionHelper.addAll(verifiedNumbers,
                "DIGIKALA",
                "IRAN POST",
                "Shaparak",
                "3000137");
        CollectionHelper.addAll(verifiedNumbers,
                "2000441",
                "2000444",
                "30004246",
                "30005151");
        CollectionHelper.addAll(verifiedNumbers,
                "30005050",
                "30009",
                "300072",
                "2000916");
        CollectionHelper.addAll(verifiedNumbers,
                "1000305",
                "1000392",
                "1000394",
                "1000396");
        CollectionHelper.addAll(verifiedNumbers,
                "1000400",
                "1000401",
                "1000355",
                "30008530");
        // Keys are searched as substrings of the body in checkBank. Both the full names and the
        // short forms lead to the same icon base name, so either wording yields an icon.
        bankIconNames.put("بانک ملی", "b_melli");
        bankIconNames.put("بانک ملت", "b_mellat");
        bankIconNames.put("بانک سپه", "b_sepah");
        bankIconNames.put("بانک صادرات", "b_saderat");
        bankIconNames.put("بانک تجارت", "b_tejarat");
        bankIconNames.put("بانک کشاورزی", "b_keshavarzi");
        bankIconNames.put("بانک مسکن", "b_maskan");
        bankIconNames.put("بانک رفاه", "b_refah");
        bankIconNames.put("بانک پاسارگاد", "b_pasargad");
        bankIconNames.put("بانک سامان", "b_saman");
        bankIconNames.put("بانک پارسیان", "b_parsian");
        bankIconNames.put("پارسیان", "b_parsian");
        bankIconNames.put("بانک اقتصادنوین", "b_eghtesad_novin");
        bankIconNames.put("بانک سرمایه", "b_sarmayeh");
        bankIconNames.put("بانک آینده", "b_ayandeh");
        bankIconNames.put("بانک دی", "b_dey");
        bankIconNames.put("بانک سینا", "b_sina");
        bankIconNames.put("بانک شهر", "b_shahr");
        bankIconNames.put("بانک قوامین", "b_ghavamin");
        bankIconNames.put("بانک صنعت و معدن", "b_sanaat_maadan");
        bankIconNames.put("بانک توسعه صادرات", "b_toseh_saderat");
        bankIconNames.put("بانک توسعه تعاون", "b_toseh_taavon");
        bankIconNames.put("بانک توسعه", "b_tosee");
        bankIconNames.put("بانک ایران زمین", "b_iran_zamin");
        bankIconNames.put("بانک خاورمیانه", "b_khavarmianeh");
        bankIconNames.put("بانک کارآفرین", "b_karafarin");
        bankIconNames.put("بانک حکمت ایرانیان", "b_hekmat_iranian");
        bankIconNames.put("بانک گردشگری", "b_gardeshgari");
        bankIconNames.put("پست بانک", "b_post_bank");
        bankIconNames.put("بانک قرض الحسنه رسالت", "b_resalat");
        bankIconNames.put("بانک رسالت", "b_resalat");
        bankIconNames.put("بانک قرض الحسنه مهر ایران", "b_mehr_iranzamin");
        bankIconNames.put("مهر ایران زمین", "b_mehr_iranzamin");
        bankIconNames.put("بانک مهراقتصاد", "b_mehr_eghtesad");
        bankIconNames.put("مهر اقتصاد", "b_mehr_eghtesad");
        bankIconNames.put("بانک انصار", "b_ansar");
        bankIconNames.put("انصار", "b_ansar");
        bankIconNames.put("موسسه اعتباری کوثر", "b_kosar");
        bankIconNames.put("کوثر", "b_kosar");
        bankIconNames.put("موسسه اعتباری ملل", "b_melal");
        bankIconNames.put("ملل", "b_melal");
        bankIconNames.put("موسسه اعتباری نور", "b_noor");
        bankIconNames.put("نور", "b_noor");
        bankIconNames.put("موسسه ثامن", "b_samen");
        bankIconNames.put("ثامن", "b_samen");
        bankIconNames.put("ثامن الائمه", "b_samen_aeme");
        bankIconNames.put("بلو بانک", "b_blu");
        bankIconNames.put("سپینو", "b_sepino");
        bankIconNames.put("کیو بانک", "b_qbank");
        // Every key passes through the same SenderUtils.normalize used at lookup, so a raw sender
        // and its stored key compare equal after normalization. If two raw keys normalize to the
        // same string, the later put replaces the earlier entry.
        bankByPrefix.put(SenderUtils.normalize("300058"), new BankInfo("بانک سرمایه", Uri.parse("b_sarmayeh")));
        bankByPrefix.put(SenderUtils.normalize("7007584"), new BankInfo("بانک سرمایه", Uri.parse("b_sarmayeh")));
        bankByPrefix.put(SenderUtils.normalize("30005"), new BankInfo("بانک سرمایه", Uri.parse("b_sarmayeh")));
        bankByPrefix.put(SenderUtils.normalize("3000580700"), new BankInfo("بانک سرمایه", Uri.parse("b_sarmayeh")));
        bankByPrefix.put(SenderUtils.normalize("700705"), new BankInfo("بانک سرمایه", Uri.parse("b_sarmayeh")));
        bankByPrefix.put(SenderUtils.normalize("6715000015"), new BankInfo("بانک سپه", Uri.parse("b_sepah")));
        bankByPrefix.put(SenderUtils.normalize("671500"), new BankInfo("بانک سپه", Uri.parse("b_sepah")));
        bankByPrefix.put(SenderUtils.normalize("6715001"), new BankInfo("بانک سپه", Uri.parse("b_sepah")));
        bankByPrefix.put(SenderUtils.normalize("20003502"), new BankInfo("بانک شهر", Uri.parse("b_shahr")));
        bankByPrefix.put(SenderUtils.normalize("200035"), new BankInfo("بانک شهر", Uri.parse("b_shahr")));
        bankByPrefix.put(SenderUtils.normalize("50009000"), new BankInfo("بانک پاسارگاد", Uri.parse("b_pasargad")));
        bankByPrefix.put(SenderUtils.normalize("B.Pasargad"), new BankInfo("بانک پاسارگاد", Uri.parse("b_pasargad")));
        bankByPrefix.put(SenderUtils.normalize("500019000"), new BankInfo("بانک پاسارگاد", Uri.parse("b_pasargad")));
        bankByPrefix.put(SenderUtils.normalize("200036"), new BankInfo("بانک انصار", Uri.parse("b_ansar")));
        bankByPrefix.put(SenderUtils.normalize("100036"), new BankInfo("بانک انصار", Uri.parse("b_ansar")));
        bankByPrefix.put(SenderUtils.normalize("20003609"), new BankInfo("بانک انصار", Uri.parse("b_ansar")));
        bankByPrefix.put(SenderUtils.normalize("10003602"), new BankInfo("بانک انصار", Uri.parse("b_ansar")));
        bankByPrefix.put(SenderUtils.normalize("10003601"), new BankInfo("بانک انصار", Uri.parse("b_ansar")));
        bankByPrefix.put(SenderUtils.normalize("300085930"), new BankInfo("بانک آینده", Uri.parse("b_ayandeh")));
        bankByPrefix.put(SenderUtils.normalize("700745"), new BankInfo("بانک آینده", Uri.parse("b_ayandeh")));
        bankByPrefix.put(SenderUtils.normalize("20008080"), new BankInfo("بانک آینده", Uri.parse("b_ayandeh")));
        bankByPrefix.put(SenderUtils.normalize("20004001"), new BankInfo("بانک آینده", Uri.parse("b_ayandeh")));
        bankByPrefix.put(SenderUtils.normalize("AyandehBank"), new BankInfo("بانک آینده", Uri.parse("b_ayandeh")));
        bankByPrefix.put(SenderUtils.normalize("200050"), new BankInfo("بانک اقتصادنوین", Uri.parse("b_eghtesad_novin")));
        bankByPrefix.put(SenderUtils.normalize("50002477"), new BankInfo("موسسه اعتباری کوثر", Uri.parse("b_kosar")));
        bankByPrefix.put(SenderUtils.normalize("10002477"), new BankInfo("موسسه اعتباری کوثر", Uri.parse("b_kosar")));
        bankByPrefix.put(SenderUtils.normalize("TejaratBank"), new BankInfo("بانک تجارت", Uri.parse("b_tejarat")));
        bankByPrefix.put(SenderUtils.normalize("50001080"), new BankInfo("بانک تجارت", Uri.parse("b_tejarat")));
        bankByPrefix.put(SenderUtils.normalize("100080911000"), new BankInfo("بانک تجارت", Uri.parse("b_tejarat")));
        bankByPrefix.put(SenderUtils.normalize("20007006"), new BankInfo("بانک تجارت", Uri.parse("b_tejarat")));
        bankByPrefix.put(SenderUtils.normalize("200070"), new BankInfo("بانک تجارت", Uri.parse("b_tejarat")));
        bankByPrefix.put(SenderUtils.normalize("300054"), new BankInfo("بانک پارسیان", Uri.parse("b_parsian")));
        bankByPrefix.put(SenderUtils.normalize("50001099"), new BankInfo("بانک پارسیان", Uri.parse("b_parsian")));
        bankByPrefix.put(SenderUtils.normalize("20000222"), new BankInfo("بانک قوامین", Uri.parse("b_ghavamin")));
        bankByPrefix.put(SenderUtils.normalize("1105151"), new BankInfo("بانک قوامین", Uri.parse("b_ghavamin")));
        bankByPrefix.put(SenderUtils.normalize("20004000"), new BankInfo("بانک ملی", Uri.parse("b_melli")));
        bankByPrefix.put(SenderUtils.normalize("700717"), new BankInfo("بانک ملی", Uri.parse("b_melli")));
        bankByPrefix.put(SenderUtils.normalize("200080"), new BankInfo("بانک ملی", Uri.parse("b_melli")));
        bankByPrefix.put(SenderUtils.normalize("3000941001"), new BankInfo("بانک ملی", Uri.parse("b_melli")));
        bankByPrefix.put(SenderUtils.normalize("30009417"), new BankInfo("بانک ملی", Uri.parse("b_melli")));
        bankByPrefix.put(SenderUtils.normalize("BankMelli"), new BankInfo("بانک ملی", Uri.parse("b_melli")));
        bankByPrefix.put(SenderUtils.normalize("20003304"), new BankInfo("بانک ملت", Uri.parse("b_mellat")));
        bankByPrefix.put(SenderUtils.normalize("20003305"), new BankInfo("بانک ملت", Uri.parse("b_mellat")));
        bankByPrefix.put(SenderUtils.normalize("30503200"), new BankInfo("بانک ملت", Uri.parse("b_mellat")));
        bankByPrefix.put(SenderUtils.normalize("30403200"), new BankInfo("بانک ملت", Uri.parse("b_mellat")));
        bankByPrefix.put(SenderUtils.normalize("30007505"), new BankInfo("بانک ملت", Uri.parse("b_mellat")));
        bankByPrefix.put(SenderUtils.normalize("30003304"), new BankInfo("بانک ملت", Uri.parse("b_mellat")));
        bankByPrefix.put(SenderUtils.normalize("30003305"), new BankInfo("بانک ملت", Uri.parse("b_mellat")));
        bankByPrefix.put(SenderUtils.normalize("20003317"), new BankInfo("بانک ملت", Uri.parse("b_mellat")));
        bankByPrefix.put(SenderUtils.normalize("BankMellat"), new BankInfo("بانک ملت", Uri.parse("b_mellat")));
        bankByPrefix.put(SenderUtils.normalize("Bank Mellat"), new BankInfo("بانک ملت", Uri.parse("b_mellat")));
        bankByPrefix.put(SenderUtils.normalize("300081301"), new BankInfo("بانک کشاورزی", Uri.parse("b_keshavarzi")));
        bankByPrefix.put(SenderUtils.normalize("5000181301"), new BankInfo("بانک کشاورزی", Uri.parse("b_keshavarzi")));
        bankByPrefix.put(SenderUtils.normalize("3000785665"), new BankInfo("بانک کشاورزی", Uri.parse("b_keshavarzi")));
        bankByPrefix.put(SenderUtils.normalize("3000785657"), new BankInfo("بانک کشاورزی", Uri.parse("b_keshavarzi")));
        bankByPrefix.put(SenderUtils.normalize("3000941007"), new BankInfo("بانک کشاورزی", Uri.parse("b_keshavarzi")));
        bankByPrefix.put(SenderUtils.normalize("KESHAVARZI"), new BankInfo("بانک کشاورزی", Uri.parse("b_keshavarzi")));
        bankByPrefix.put(SenderUtils.normalize("20004747"), new BankInfo("بانک قرض الحسنه رسالت", Uri.parse("b_resalat")));
        bankByPrefix.put(SenderUtils.normalize("50001474"), new BankInfo("بانک قرض الحسنه رسالت", Uri.parse("b_resalat")));
        bankByPrefix.put(SenderUtils.normalize("ResalatBank"), new BankInfo("بانک قرض الحسنه رسالت", Uri.parse("b_resalat")));
        bankByPrefix.put(SenderUtils.normalize("300097500027"), new BankInfo("بانک دی", Uri.parse("b_dey")));
        bankByPrefix.put(SenderUtils.normalize("3000272606"), new BankInfo("بانک دی", Uri.parse("b_dey")));
        bankByPrefix.put(SenderUtils.normalize("20000"), new BankInfo("بانک سامان", Uri.parse("b_saman")));
        bankByPrefix.put(SenderUtils.normalize("9999920000"), new BankInfo("بانک سامان", Uri.parse("b_saman")));
        bankByPrefix.put(SenderUtils.normalize("1000089"), new BankInfo("بانک مهراقتصاد", Uri.parse("b_mehr_eghtesad")));
        bankByPrefix.put(SenderUtils.normalize("10008878"), new BankInfo("بانک مهراقتصاد", Uri.parse("b_mehr_eghtesad")));
        bankByPrefix.put(SenderUtils.normalize("30006822222233"), new BankInfo("بانک مسکن", Uri.parse("b_maskan")));
        bankByPrefix.put(SenderUtils.normalize("50004920"), new BankInfo("بانک مسکن", Uri.parse("b_maskan")));
        bankByPrefix.put(SenderUtils.normalize("500094"), new BankInfo("بانک مسکن", Uri.parse("b_maskan")));
        bankByPrefix.put(SenderUtils.normalize("30008528"), new BankInfo("بانک قرض الحسنه مهر ایران", Uri.parse("b_mehr_iranzamin")));
        bankByPrefix.put(SenderUtils.normalize("3000852806"), new BankInfo("بانک قرض الحسنه مهر ایران", Uri.parse("b_mehr_iranzamin")));
        bankByPrefix.put(SenderUtils.normalize("3000852809"), new BankInfo("بانک قرض الحسنه مهر ایران", Uri.parse("b_mehr_iranzamin")));
        bankByPrefix.put(SenderUtils.normalize("700719"), new BankInfo("بانک صادرات", Uri.parse("b_saderat")));
        bankByPrefix.put(SenderUtils.normalize("20004008"), new BankInfo("بانک صادرات", Uri.parse("b_saderat")));
        bankByPrefix.put(SenderUtils.normalize("3000940019"), new BankInfo("بانک صادرات", Uri.parse("b_saderat")));
        bankByPrefix.put(SenderUtils.normalize("30009419"), new BankInfo("بانک صادرات", Uri.parse("b_saderat")));
        bankByPrefix.put(SenderUtils.normalize("200022222"), new BankInfo("بانک قرض الحسنه مهر ایران", Uri.parse("b_mehr_iranzamin")));
        bankByPrefix.put(SenderUtils.normalize("20006901"), new BankInfo("بانک قرض الحسنه مهر ایران", Uri.parse("b_mehr_iranzamin")));
        bankByPrefix.put(SenderUtils.normalize("70007778"), new BankInfo("بانک قرض الحسنه مهر ایران", Uri.parse("b_mehr_iranzamin")));
        bankByPrefix.put(SenderUtils.normalize("3000852803"), new BankInfo("بانک قرض الحسنه مهر ایران", Uri.parse("b_mehr_iranzamin")));
        bankByPrefix.put(SenderUtils.normalize("67150001"), new BankInfo("بانک قرض الحسنه مهر ایران", Uri.parse("b_mehr_iranzamin")));
        bankByPrefix.put(SenderUtils.normalize("300053"), new BankInfo("بانک رفاه", Uri.parse("b_refah")));
        bankByPrefix.put(SenderUtils.normalize("3000666"), new BankInfo("بانک رفاه", Uri.parse("b_refah")));
        bankByPrefix.put(SenderUtils.normalize("300066"), new BankInfo("بانک رفاه", Uri.parse("b_refah")));
        bankByPrefix.put(SenderUtils.normalize("300065"), new BankInfo("بانک رفاه", Uri.parse("b_refah")));
        bankByPrefix.put(SenderUtils.normalize("100032"), new BankInfo("بانک سینا", Uri.parse("b_sina")));
        bankByPrefix.put(SenderUtils.normalize("100031"), new BankInfo("بانک سینا", Uri.parse("b_sina")));
        bankByPrefix.put(SenderUtils.normalize("50004756"), new BankInfo("پست بانک", Uri.parse("b_post_bank")));
        bankByPrefix.put(SenderUtils.normalize("500048"), new BankInfo("پست بانک", Uri.parse("b_post_bank")));
        bankByPrefix.put(SenderUtils.normalize("20008957"), new BankInfo("پست بانک", Uri.parse("b_post_bank")));
        bankByPrefix.put(SenderUtils.normalize("50004949"), new BankInfo("پست بانک", Uri.parse("b_post_bank")));
        bankByPrefix.put(SenderUtils.normalize("9999987641"), new BankInfo("بلو بانک", Uri.parse("b_blu")));
        bankByPrefix.put(SenderUtils.normalize("10006"), new BankInfo("سپینو", Uri.parse("b_sepino")));
        bankByPrefix.put(SenderUtils.normalize("3000852818"), new BankInfo("کیو بانک", Uri.parse("b_qbank")));
        // getOperatorType tests the same three names on its own, returning 41, 42 and 43 for them.
        operatorByName.put("irancell", new BankInfo("ایرانسل", Uri.parse("o_irancell")));
        operatorByName.put("hamrahaval", new BankInfo("همراه اول", Uri.parse("o_hamrahaval")));
        operatorByName.put("rightel", new BankInfo("رایتل", Uri.parse("o_rightel")));
        // Each row has 24 values, one per entry of the feature vector built in checkSms: 5 symbol
        // flags, 18 keyword flags, then the hour bucket. The row length must equal the feature
        // count, because the comparison loop reads arr[0].length entries from both the row and the
        // features.
        arr = new Double[][]{
                {0.301341589267, 0.760577915377, 0.991744066047, 0.959752321981, 1.0, 0.974200206398, 0.977296181631, 1.0, 0.796697626419, 0.984520123839, 0.990712074303, 0.982456140351, 0.938080495356, 0.990712074303, 0.998968008256, 0.946336429309, 0.985552115583, 0.959752321981, 0.969040247678, 0.950464396285, 0.995872033024, 0.962848297214, 0.376676986584, 5.41692466460},
                {0.412547528517, 0.728136882129, 0.978136882129, 0.961977186312, 0.994296577947, 0.964828897338, 0.970532319392, 1.0, 0.798479087452, 0.959125475285, 0.981939163498, 0.968631178707, 0.87072243346, 0.975285171103, 0.999049429658, 0.951520912548, 0.980038022814, 0.908745247148, 0.915399239544, 0.920152091255, 0.989543726236, 0.908745247148, 0.404942965779, 3.48003802281},
                {0.349344978166, 0.755458515284, 1.0, 0.991266375546, 1.0, 1.0, 1.0, 1.0, 0.759825327511, 1.0, 0.995633187773, 0.973799126638, 0.934497816594, 1.0, 1.0, 0.956331877729, 0.991266375546, 0.978165938865, 0.938864628821, 0.96943231441, 0.995633187773, 0.96943231441, 0.493449781659, 0.445414847162},
                {0.301341589267, 0.760577915377, 0.991744066047, 0.959752321981, 1.0, 0.974200206398, 0.977296181631, 1.0, 0.796697626419, 0.984520123839, 0.990712074303, 0.982456140351, 0.938080495356, 0.990712074303, 0.998968008256, 0.946336429309, 0.985552115583, 0.959752321981, 0.969040247678, 0.950464396285, 0.995872033024, 0.962848297214, 0.376676986584, 5.41692466460}
        };
    }

    /**
     * Returns a SpamCheckResult whose flagged field is true for spam. Inside, each stage builds
     * its own result and uses flagged as "keep going": a stage that recognizes a legitimate
     * message sets it false and returns at once, while true means no match and the next stage
     * runs. The method returns flagged true only from the black list, the blocked set, the malware
     * link and the final similarity score. hourOfDay feeds only the last feature.
     */
    public static SpamCheckResult checkSms(Context context, int hourOfDay, String sender, String body) {
        // Later lookups use this normalized form; a few of them pass it through
        // SenderUtils.normalize again.
        String sender2 = SenderUtils.normalize(sender);
        String body2;
        if (body == null) {
            body2 = "";
        } else {
            // Replaces Arabic kaf (U+0643), Arabic yeh (U+064A) and waw with hamza above (U+0624)
            // with keheh (U+06A9), Farsi yeh (U+06CC) and plain waw (U+0648). This lets the
            // Persian keywords below match whichever look-alike letter the sender used. A null
            // body becomes empty, so no later contains call throws.
            body2 = body.replaceAll("\u0643", "\u06a9").replaceAll("\u064a", "\u06cc").replaceAll("\u0624", "\u0648");
        }
        SpamCheckResult spamCheckResult = new SpamCheckResult();
        // A sender containing "@HodHod" returns before the database is opened and before the black
        // list is read, so a black-list entry cannot catch it.
        if (sender2.contains("@HodHod")) {
            spamCheckResult.flagged = false;
            spamCheckResult.reason = "Hod Hod Service Center";
        } else {
            spamCheckResult.flagged = true;
        }
        if (!spamCheckResult.flagged) {
            return spamCheckResult;
        }
        // dbHelper must exist before it is used. initDb creates it on the first call and does
        // nothing on later calls.
        initDb(context);
        // The black list is read before the white list, so a number present in both is reported as
        // spam. addToBlackList and addToWhiteList each remove the number from the other list.
        if (dbHelper.isBlacklisted(SenderUtils.normalize(sender2))) {
            spamCheckResult.flagged = true;
            spamCheckResult.reason = "Black Listed";
            return spamCheckResult;
        }
        initDb(context);
        // A white-listed sender passes at this point and skips every later stage, including the
        // blocked set and the malware link test.
        if (dbHelper.isWhitelisted(SenderUtils.normalize(sender2))) {
            spamCheckResult.flagged = false;
            spamCheckResult.reason = "White Listed";
            return spamCheckResult;
        }
        // When the preference object is null, or holds no "blocker_state" value, filtering counts
        // as on. When the value is false, only the HodHod test and the two stored lists apply, and
        // the method ends with "Disabled Anti Spam".
        SharedPreferences prefs = gd6.j;
        if (prefs != null ? prefs.getBoolean("blocker_state", true) : true) {
            SpamCheckResult spamCheckResult2 = new SpamCheckResult();
            JSONObject jSONObject = new JSONObject();
            // On a match, the result returns with flagged true and reason "Blocked Number".
            if (blockedNumbers.contains(sender2.toLowerCase())) {
                spamCheckResult2.flagged = true;
                try {
                    jSONObject.put("title", sender2);
                } catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                    jSONException.printStackTrace();
                }
                spamCheckResult2.reason = "Blocked Number";
            } else {
                try {
                    spamCheckResult2.flagged = false;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
            if (spamCheckResult2.flagged) {
                return spamCheckResult2;
            }

            // Messages without any Persian/Arabic letters are treated as English.
            SpamCheckResult spamCheckResult3 = new SpamCheckResult();
            // Dots, digits, slashes, spaces, tabs, '#' and ':' are stripped, then the text is
            // searched for any character in the Arabic, Arabic Supplement, Hebrew or Arabic
            // Presentation Forms-B blocks. Example: "Code: 4821" has no such character and passes
            // as "English Sms". An empty or null body also passes here. A body containing
            // "jazireh" keeps going even without such characters.
            String lowerCase = body2.toLowerCase();
            if (!Pattern.compile("[\u0600-\u06ff\u0750-\u077f\u0590-\u05ff\ufe70-\ufeff]")
                    .matcher(lowerCase.replaceAll("[.\\d/ \t#:]", "")).find() && !lowerCase.contains("jazireh")) {
                spamCheckResult3.flagged = false;
                spamCheckResult3.reason = "English Sms";
            } else {
                spamCheckResult3.flagged = true;
            }
            if (!spamCheckResult3.flagged) {
                return spamCheckResult3;
            }

            SpamCheckResult spamCheckResult4 = new SpamCheckResult();
            JSONObject jSONObject2 = new JSONObject();
            // A verified sender passes with detail set to the sender. Otherwise, a sender starting
            // with 706 or 705 passes with reason "Operator" and category "Finish Credit", and
            // every other sender goes on to the next stage.
            if (verifiedNumbers.contains(sender2.toLowerCase())) {
                spamCheckResult4.flagged = false;
                try {
                    jSONObject2.put("title", sender2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                spamCheckResult4.detail = sender2;
                spamCheckResult4.reason = "Verified Number";
            } else if (!sender2.startsWith("706") && !sender2.startsWith("705")) {
                spamCheckResult4.flagged = true;
            } else {
                try {
                    spamCheckResult4.flagged = false;
                    spamCheckResult4.reason = "Operator";
                    spamCheckResult4.category = "Finish Credit";
                    jSONObject2.put("name", "Finish Credit");
                    jSONObject2.put("url", "");
                    jSONObject2.put("queryParam", "Finish Credit");
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            if (!spamCheckResult4.flagged) {
                return spamCheckResult4;
            }

            // checkBank returns flagged false when it recognizes a bank message, either from the
            // body wording or from a bankByPrefix sender. Its reason "Bank", detail and category
            // then become this method's answer.
            SpamCheckResult checkBank = checkBank(body2, sender2);
            if (!checkBank.flagged) {
                return checkBank;
            }

            SpamCheckResult spamCheckResult5 = new SpamCheckResult();
            JSONObject jSONObject3 = new JSONObject();
            // Matching is case-sensitive here because body2 is not lower-cased, so "activation"
            // matches but "Activation" does not. The last alternative needs four separate words
            // found anywhere in the body, in any order. "telegram code" counts only when neither
            // انتظار nor آوا appears.
            boolean isActivation = body2.contains("کد فعال سازی") || body2.contains("کدفعال سازی")
                    || body2.contains("کد فعالسازی") || body2.contains("کدفعالسازی")
                    || body2.contains("فعال سازی") || body2.contains("کد ورود") || body2.contains("رمز ورود")
                    || body2.contains("حساب کاربری") || body2.contains("فعالسازی") || body2.contains("فعال شد")
                    || body2.contains("activation") || body2.contains("فعال گشت") || body2.contains("activated")
                    || body2.contains("verify") || body2.contains("verification") || body2.contains("confirm")
                    || body2.contains("confirmation") || body2.contains("کدتایید") || body2.contains("کد تایید")
                    || (body2.contains("telegram code") && !body2.contains("انتظار") && !body2.contains("آوا"))
                    || (body2.contains("کد") && body2.contains("تایید") && body2.contains("حساب")
                    && body2.contains("بازار"));
            // Even with an activation keyword, a body that mentions رایگان or تومان is not taken
            // as an activation message. Neither is one that contains both آوا and انتظار.
            boolean activationAllowed = isActivation && !body2.contains("رایگان") && !body2.contains("تومان")
                    && (!body2.contains("آوا") || !body2.contains("انتظار"));
            // Senders that SenderUtils.isKnownNumber accepts cannot pass here; they continue to
            // the later stages.
            if (!SenderUtils.isKnownNumber(sender2) && activationAllowed) {
                spamCheckResult5.flagged = false;
                spamCheckResult5.detail = sender2;
                spamCheckResult5.reason = "Activation";
                try {
                    jSONObject3.put("name", "activation");
                    jSONObject3.put("url", "");
                    jSONObject3.put("queryParam", "ACT_SMS");
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
            } else {
                spamCheckResult5.flagged = true;
            }
            if (!spamCheckResult5.flagged) {
                return spamCheckResult5;
            }

            SpamCheckResult spamCheckResult6 = new SpamCheckResult();
            JSONObject jSONObject4 = new JSONObject();
            // The category tests below are tried in order and the first matching branch wins. For
            // example, a body from an unknown sender containing مرسوله, قبض and پرداخت is labeled
            // "Post", not "Bills". Because the text is lower-cased, the English words here match
            // in any case.
            String lowerCase2 = body2.toLowerCase();
            if (lowerCase2.contains("مرسوله") && !SenderUtils.isKnownNumber(sender2)) {
                try {
                    spamCheckResult6.flagged = false;
                    spamCheckResult6.reason = "Government";
                    spamCheckResult6.category = "Post";
                    jSONObject4.put("name", "POST");
                    jSONObject4.put("url", "");
                    jSONObject4.put("queryParam", "POST");
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            } else if (lowerCase2.contains("تماس") && (lowerCase2.contains("بی پاسخ")
                    || lowerCase2.contains("از دست رفته") || lowerCase2.contains("از"))) {
                // Unlike the post and bill branches, this one has no isKnownNumber test, so a
                // message from any sender can pass here.
                try {
                    spamCheckResult6.flagged = false;
                    spamCheckResult6.reason = "Operator";
                    spamCheckResult6.category = "Missed Calls";
                    jSONObject4.put("name", "UNANSWERED CALLS");
                    jSONObject4.put("url", "");
                    jSONObject4.put("queryParam", "UANS-CALLS");
                } catch (Exception unused) {
                }
            } else if (lowerCase2.contains("آسان پرداخت")) {
                // This branch and the NetBarg branch set no reason, so their result returns with
                // reason at its initial value.
                try {
                    spamCheckResult6.flagged = false;
                    jSONObject4.put("name", "Asan Pardakht");
                    jSONObject4.put("url", "");
                    jSONObject4.put("queryParam", "Asan Pardakht");
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            } else if (!SenderUtils.isKnownNumber(sender2) && lowerCase2.contains("قبض")
                    && lowerCase2.contains("پرداخت") && !lowerCase2.contains("رایگان")) {
                // A bill message needs an unknown sender, both قبض and پرداخت, and no رایگان.
                // detail keeps the sender.
                try {
                    spamCheckResult6.flagged = false;
                    spamCheckResult6.reason = "Bills";
                    spamCheckResult6.detail = sender2;
                    jSONObject4.put("name", "Ghabz");
                    jSONObject4.put("url", "");
                    jSONObject4.put("queryParam", "Ghabz");
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else if (lowerCase2.contains("netbarg") || lowerCase2.contains("نت برگ")) {
                try {
                    spamCheckResult6.flagged = false;
                    jSONObject4.put("name", "NetBarg");
                    jSONObject4.put("url", "");
                    jSONObject4.put("queryParam", "NetBarg");
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            } else if (lowerCase2.contains("pps") && lowerCase2.contains("balance")) {
                // Both words must appear. Since the text is lower-cased, "PPS Balance" also
                // matches.
                try {
                    spamCheckResult6.flagged = false;
                    spamCheckResult6.reason = "Operator";
                    jSONObject4.put("name", "PPS");
                    jSONObject4.put("url", "");
                    jSONObject4.put("queryParam", "PPS");
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
            } else if (!SenderUtils.isKnownNumber(sender2) && lowerCase2.contains("موجودی")
                    && lowerCase2.contains("حساب") && lowerCase2.contains("اعتبار") && lowerCase2.contains("کافی")) {
                // Gives the same "Finish Credit" category as the 706/705 rule above, reached here
                // by wording rather than by sender. All four words are required, plus an unknown
                // sender.
                try {
                    spamCheckResult6.flagged = false;
                    spamCheckResult6.detail = sender2;
                    spamCheckResult6.reason = "Operator";
                    spamCheckResult6.category = "Finish Credit";
                    jSONObject4.put("name", "PPS");
                    jSONObject4.put("url", "");
                    jSONObject4.put("queryParam", "PPS");
                } catch (Exception e6) {
                    e6.printStackTrace();
                }
            } else if (!SenderUtils.isKnownNumber(sender2)
                    && (lowerCase2.contains("مودی") || lowerCase2.contains("مؤدی"))
                    && (lowerCase2.contains("کداقتصادی") || lowerCase2.contains("کد اقتصادی")
                    || lowerCase2.contains("مالیات"))) {
                // Needs an unknown sender, one of the two spellings of the first word, and one of
                // the three tax phrases.
                try {
                    spamCheckResult6.flagged = false;
                    spamCheckResult6.detail = sender2;
                    spamCheckResult6.reason = "Government";
                    spamCheckResult6.category = "Tax";
                    jSONObject4.put("name", "Tax");
                    jSONObject4.put("url", "");
                    jSONObject4.put("queryParam", "Tax");
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            } else {
                // No category matched. flagged true here only means the next stage runs.
                spamCheckResult6.flagged = true;
            }
            if (!spamCheckResult6.flagged) {
                return spamCheckResult6;
            }

            SpamCheckResult spamCheckResult7 = new SpamCheckResult();
            JSONObject jSONObject5 = new JSONObject();
            // A failed match falls through to the next pattern.
            netChecks:
            {
                // Each branch leaves the labeled block with break once its result is filled in. If
                // a JSON put throws before that break, the exception is swallowed, flagged is
                // already false, and the later patterns still run, so a later match can overwrite
                // reason and category.
                if ((body2.contains("حجم") || body2.contains("اعتبار")) && body2.contains("اینترنت")
                        && body2.contains("پایان")) {
                    try {
                        spamCheckResult7.flagged = false;
                        spamCheckResult7.reason = "Operator";
                        spamCheckResult7.category = "Rightel";
                        jSONObject5.put("name", "NET PACKAGE");
                        jSONObject5.put("url", "");
                        jSONObject5.put("queryParam", "NETPACK");
                        break netChecks;
                    } catch (Exception unused5) {
                    }
                }
                // These English phrases are matched case-sensitively on body2. "you have" on its
                // own is enough, so any body containing it passes as an operator charge message.
                if (body2.contains("recharge successful") || body2.contains("your gift is")
                        || (body2.contains("data until") && body2.contains("kb")) || body2.contains("you have")
                        || body2.contains("pps balance is below")) {
                    try {
                        spamCheckResult7.flagged = false;
                        spamCheckResult7.reason = "Operator";
                        spamCheckResult7.category = "HamrahAval";
                        jSONObject5.put("name", "CHARGE PACKAGE");
                        jSONObject5.put("url", "");
                        jSONObject5.put("queryParam", "CHPACK");
                        break netChecks;
                    } catch (Exception e12) {
                        e12.printStackTrace();
                    }
                }
                // All four substrings are needed, including the literal "4*1*555*". This branch
                // sets no url.
                if (body2.contains("مشترک گرامی") && body2.contains("بسته") && body2.contains("اینترنت")
                        && body2.contains("4*1*555*")) {
                    try {
                        spamCheckResult7.flagged = false;
                        spamCheckResult7.reason = "Operator";
                        spamCheckResult7.category = "Irancell";
                        jSONObject5.put("name", "CHARGE PACKAGE");
                        jSONObject5.put("queryParam", "CHPACK");
                        break netChecks;
                    } catch (Exception e11) {
                        e11.printStackTrace();
                    }
                }
                // The word matches only with a space on each side, so it is missed at the very
                // start or end of the body or next to punctuation. This branch has no break, but
                // as the if half of an if/else it ends the block all the same.
                if (body2.contains(" دیتا ")) {
                    try {
                        spamCheckResult7.flagged = false;
                        spamCheckResult7.reason = "Operator";
                        spamCheckResult7.category = "HamrahAval";
                        jSONObject5.put("name", "HamrahAval Net");
                        jSONObject5.put("url", "");
                        jSONObject5.put("queryParam", "HamrahAval Net Balance");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Reached only when " دیتا " was absent. From here, each remaining pattern
                    // breaks on success, and falling past the last one sets flagged true.
                    if (body2.contains("activated") && body2.contains("package")) {
                        try {
                            spamCheckResult7.flagged = false;
                            spamCheckResult7.reason = "Operator";
                            spamCheckResult7.category = "HamrahAval";
                            jSONObject5.put("name", "CHARGE PACKAGE");
                            jSONObject5.put("url", "");
                            jSONObject5.put("queryParam", "CHPACK");
                            break netChecks;
                        } catch (Exception e10) {
                            e10.printStackTrace();
                        }
                    }
                    // All three words are needed. The result has reason "Net Recharge" and no
                    // category, as do the three branches after it.
                    if (body2.contains("تمدید") && body2.contains("بسته") && body2.contains("اینترنت")) {
                        try {
                            spamCheckResult7.flagged = false;
                            spamCheckResult7.reason = "Net Recharge";
                            jSONObject5.put("name", "NET RECHARGE PACKAGE");
                            jSONObject5.put("url", "");
                            jSONObject5.put("queryParam", "NETPACK");
                            break netChecks;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Both words are needed, in any position.
                    if (body2.contains("حساب") && body2.contains("اینترنتی")) {
                        try {
                            spamCheckResult7.flagged = false;
                            spamCheckResult7.reason = "Net Recharge";
                            jSONObject5.put("name", "Net Account");
                            jSONObject5.put("url", "");
                            jSONObject5.put("queryParam", "Net Account");
                            break netChecks;
                        } catch (Exception unused2) {
                        }
                    }
                    if (body2.contains("تنظیمات") && body2.contains("اینترنت")) {
                        try {
                            spamCheckResult7.flagged = false;
                            spamCheckResult7.reason = "Net Recharge";
                            jSONObject5.put("name", "Net Package");
                            jSONObject5.put("url", "");
                            jSONObject5.put("queryParam", "Net Package");
                            break netChecks;
                        } catch (Exception unused) {
                        }
                    }
                    // صبانت on its own is enough; otherwise the three words must appear together.
                    if (body2.contains("صبانت") || (body2.contains("حجم") && body2.contains("باقیمانده")
                            && body2.contains("تمدید"))) {
                        try {
                            spamCheckResult7.flagged = false;
                            spamCheckResult7.reason = "Net Recharge";
                            jSONObject5.put("name", "Sabanet");
                            jSONObject5.put("url", "");
                            jSONObject5.put("queryParam", "Sabanet");
                            break netChecks;
                        } catch (Exception unused3) {
                        }
                    }
                    // The name alone is enough to pass.
                    if (body2.contains("شاتل")) {
                        try {
                            spamCheckResult7.flagged = false;
                            spamCheckResult7.reason = "Net Recharge";
                            jSONObject5.put("name", "Shatel");
                            jSONObject5.put("url", "");
                            jSONObject5.put("queryParam", "Shatel");
                            break netChecks;
                        } catch (Exception unused4) {
                        }
                    }
                    // Reached only when no pattern in this block matched, so the malware stage
                    // runs next.
                    spamCheckResult7.flagged = true;
                }
            }
            if (!spamCheckResult7.flagged) {
                return spamCheckResult7;
            }

            SpamCheckResult spamCheckResult8 = new SpamCheckResult();
            // A body containing "qbia.info" returns as spam with reason "Malware". Because this
            // stage runs after all the passing stages above, an earlier pass takes precedence over
            // it.
            if (body2.contains("qbia.info")) {
                spamCheckResult8.flagged = true;
                spamCheckResult8.reason = "Malware";
            } else {
                spamCheckResult8.flagged = false;
            }
            if (spamCheckResult8.flagged) {
                return spamCheckResult8;
            }
            // A sender saved in ContactsRegistry.contactsByNumber, keyed by normalized number,
            // passes with reason "From Contact".
            if ((Contact) ContactsRegistry.contactsByNumber.get(SenderUtils.normalize(sender2)) != null) {
                spamCheckResult8.flagged = false;
                spamCheckResult8.reason = "From Contact";
                return spamCheckResult8;
            }

            SpamCheckResult spamCheckResult9 = new SpamCheckResult();
            // A sender that is not digits with an optional leading '+' gets reason "Detected By
            // Number Length". An example is an alphanumeric name that no earlier stage recognized.
            // It then goes on to the similarity score.
            if (!sender2.matches("\\+?\\d+")) {
                spamCheckResult9.flagged = true;
                spamCheckResult9.reason = "Detected By Number Length";
            } else {
                int length = sender2.length();
                // For a "09..." sender, the leading 0 is left out of the count, but charAt(0)
                // below still reads the sender's real first character.
                if (sender2.startsWith("09")) {
                    length = sender2.substring(1).length();
                }
                // Traces: "9121234567" has 10 characters and starts with '9', so it passes and
                // skips the score. "09121234567" counts as 10, but its first character is '0', so
                // it is marked and scored. "+989121234567" counts as 13 and is also marked.
                if (length == 10) {
                    if (sender2.charAt(0) < '9') {
                        spamCheckResult9.flagged = true;
                        spamCheckResult9.reason = "Detected By Number Length";
                    } else {
                        spamCheckResult9.flagged = false;
                    }
                } else if (length != -1) {
                    spamCheckResult9.flagged = true;
                    spamCheckResult9.reason = "Detected By Number Length";
                } else {
                    spamCheckResult9.flagged = true;
                }
            }
            // A flagged true here does not return; it only sends the message on to the similarity
            // step, which sets flagged again. When the score is 0.8 or lower, the result passes
            // with the "Detected By Number Length" reason still set.
            if (!spamCheckResult9.flagged) {
                return spamCheckResult9;
            }

            // Feature vector: 5 symbols, 18 keywords and an hour-of-day bucket.
            Integer one = 1;
            // Each symbol and each keyword gives one feature: 0 when present in body2 and 1 when
            // absent. Keywords are matched without lower-casing. "\n" is the last keyword, so any
            // multi-line body sets feature 22 to 0.
            String[] symbols = {"*", "#", "%", "؟", "?"};
            String[] keywords = {"قرعه", "قرعه کشی", "متولد", "شارژ", "خرید", "هزینه", "بفرست", "ارسال", "صد",
                    "۱۰۰", "100", "تومن", "تومان", "پیام", "رایگان", "عضویت", "کد", "\n"};
            Integer[] features = new Integer[24];
            Integer zero = 0;
            for (int i = 0; i < 5; i++) {
                if (body2.contains(symbols[i])) {
                    features[i] = zero;
                } else {
                    features[i] = one;
                }
            }
            for (int i = 0; i < 18; i++) {
                if (body2.contains(keywords[i])) {
                    features[i + 5] = zero;
                } else {
                    features[i + 5] = one;
                }
            }
            // Hour buckets: 0 to 2 gives 0, 3 to 8 gives 1, and 9 to 11 gives 2. Hours 12 to 14
            // keep the starting value 3, 15 to 17 give 4, and 18 to 20 give 5. Any hour of 21 or
            // more, or a negative value, gives 6.
            int hourBucket = 3;
            if (hourOfDay >= 0 && hourOfDay < 3) {
                hourBucket = 0;
            } else if (3 <= hourOfDay && hourOfDay < 9) {
                hourBucket = 1;
            } else if (9 <= hourOfDay && hourOfDay < 12) {
                hourBucket = 2;
            } else if (12 > hourOfDay || hourOfDay >= 15) {
                hourBucket = 15 <= hourOfDay && hourOfDay < 18 ? 4 : 18 <= hourOfDay && hourOfDay < 21 ? 5 : 6;
            }
            features[23] = hourBucket;
            // Every score is stored in similarities, but only the largest, kept in best, decides
            // the outcome.
            Double[] similarities = new Double[4];
            double best = -1.0;
            // Each row's cosine similarity is the dot product divided by the product of the two
            // norms. Example: a body with none of the 23 items at hour 16 gives 23 ones and bucket
            // 4. Against row 0 the dot is about 20.79 + 4 × 5.417 ≈ 42.46, and the norms are about
            // 6.99 and √39 ≈ 6.24, so the similarity is about 0.97.
            for (int i = 0; i < 4; i++) {
                double squareSum = 0.0;
                for (int j = 0; j < arr[0].length; j++) {
                    double value = arr[i][j];
                    squareSum += arr[i][j] * value;
                }
                double referenceNorm = Math.sqrt(squareSum);
                double featureSquareSum = 0.0;
                double dot = 0.0;
                for (int j = 0; j < arr[0].length; j++) {
                    dot = arr[i][j] * features[j].intValue() + dot;
                    int feature = features[j];
                    featureSquareSum += (double) (features[j].intValue() * feature);
                }
                // If every feature is 0 (all 23 items present and an hour from 0 to 2), both the
                // dot product and the feature norm are 0. The division then yields NaN, the
                // comparison below is false, best stays -1.0, and the message passes.
                double similarity = dot / (Math.sqrt(featureSquareSum) * referenceNorm);
                similarities[i] = similarity;
                if (similarity > best) {
                    best = similarity;
                }
            }
            // In the example above, 0.97 is above this threshold, so the message is reported with
            // reason "Detected By ML".
            if (best > 0.8) {
                spamCheckResult9.flagged = true;
                spamCheckResult9.reason = "Detected By ML";
                return spamCheckResult9;
            }
            spamCheckResult9.flagged = false;
            return spamCheckResult9;
        }
        // Reached only when the "blocker_state" preference is false.
        SpamCheckResult spamCheckResult10 = new SpamCheckResult();
        spamCheckResult10.reason = "Disabled Anti Spam";
        spamCheckResult10.flagged = false;
        return spamCheckResult10;
    }

    /**
     * Creates the helper for "WBDB.db", version 1, on the first call only. The Context given on
     * later calls is not used.
     */
    public static void initDb(Context context) {
        if (dbHelper == null) {
            dbHelper = new WbContactsDbHelper(context, "WBDB.db", null, 1);
        }
    }

    /**
     * Stores the normalized number as a "black" row in wbcontacts. An existing white entry is
     * removed first, and nothing is inserted when the number is already black, so repeated calls
     * add no duplicate row.
     */
    public static void addToBlackList(Context context, String number) {
        initDb(context);
        String deformed = SenderUtils.normalize(number);
        if (dbHelper.isWhitelisted(deformed)) {
            removeContact(context, deformed);
        }
        if (dbHelper.isBlacklisted(deformed)) {
            return;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("phone", deformed);
        values.put("type", "black");
        db.insert("wbcontacts", null, values);
    }

    /**
     * Mirror of addToBlackList: removes any black entry first, then inserts a "white" row only
     * when none exists yet.
     */
    public static void addToWhiteList(Context context, String number) {
        initDb(context);
        String deformed = SenderUtils.normalize(number);
        if (dbHelper.isBlacklisted(deformed)) {
            removeContact(context, deformed);
        }
        if (dbHelper.isWhitelisted(deformed)) {
            return;
        }
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("phone", deformed);
        values.put("type", "white");
        db.insert("wbcontacts", null, values);
    }

    /**
     * Returns the phone column of every white row, in cursor order. With no rows, moveToFirst
     * fails and isAfterLast is already true, so the list comes back empty.
     */
    public static ArrayList getWhiteList(Context context) {
        initDb(context);
        ArrayList whitelist = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM wbcontacts WHERE type=\"white\"", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            whitelist.add(cursor.getString(cursor.getColumnIndex("phone")));
            cursor.moveToNext();
        }
        cursor.close();
        return whitelist;
    }

    /**
     * Same read as getWhiteList but for rows of type black; an empty table gives an empty list.
     */
    public static ArrayList getBlackList(Context context) {
        initDb(context);
        ArrayList blacklist = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT * FROM wbcontacts WHERE type=\"black\"", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            blacklist.add(cursor.getString(cursor.getColumnIndex("phone")));
            cursor.moveToNext();
        }
        cursor.close();
        return blacklist;
    }

    /**
     * Finds the id of the first row whose phone equals the normalized number, of either type, and
     * deletes only that row. When no row matches, reading from the empty cursor throws, the
     * exception is logged under the "SpamFilter" tag, and nothing is deleted.
     */
    public static void removeContact(Context context, String phone) {
        initDb(context);
        String[] whereArgs = new String[1];
        String normalized = SenderUtils.normalize(phone);
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT id FROM wbcontacts WHERE phone=?", new String[]{normalized});
            int id;
            try {
                cursor.moveToFirst();
                id = cursor.getInt(cursor.getColumnIndex("id"));
            } finally {
                cursor.close();
            }
            // The delete matches on the id found above, so only that one row is removed even if
            // the number appears more than once.
            whereArgs[0] = Integer.toString(id);
            db.delete("wbcontacts", "id = ? ", whereArgs);
        } catch (Exception e) {
            Log.d("SpamFilter", "error: " + e.getMessage());
        }
    }

    /**
     * Returns flagged false with reason "Bank" when the message looks like a bank message, and
     * flagged true with no reason otherwise. The local variable flagged means "recognized as a
     * bank". It is set by bank wording near the start of the body or by a bankByPrefix hit on the
     * sender. The category comes from the sender entry and may be replaced by a name found in the
     * body.
     */
    public static SpamCheckResult checkBank(String body, String sender) {
        HashMap bankIconNames2 = bankIconNames;
        SpamCheckResult spamCheckResult = new SpamCheckResult();
        JSONObject jSONObject = new JSONObject();
        if (SenderUtils.isKnownNumber(sender)) {
            spamCheckResult.flagged = true;
        }
        boolean flagged;
        boolean containsBank2;
        boolean containsInstitution3;
        if (body != null) {
            // The bank word counts only when its first occurrence starts at index 0 to 20. The
            // institution phrases use the index of the first "موسسه" for the same limit. Example:
            // a body that begins with "بانک ملی" has index 0 and is recognized. One whose first
            // بانک is at index 40 is not, though containsBank2 is still true.
            flagged = (body.contains("بانک") && body.indexOf("بانک") <= 20) || (body.contains("موسسه مالی و اعتباری") && body.indexOf("موسسه") <= 20) || (body.contains("موسسه مالی") && body.indexOf("موسسه") <= 20) || (body.contains("موسسه اعتباری") && body.indexOf("موسسه") <= 20);
            containsBank2 = body.contains("بانک");
            containsInstitution3 = (body.contains("موسسه مالی و اعتباری") && body.indexOf("موسسه") <= 20) || (body.contains("موسسه مالی") && body.indexOf("موسسه") <= 20) || (body.contains("موسسه اعتباری") && body.indexOf("موسسه") <= 20);
        } else {
            flagged = false;
            containsInstitution3 = false;
            containsBank2 = false;
        }
        // A sender hit marks the message as a bank message whatever the body says, even when the
        // body is null.
        if (sender != null) {
            BankInfo info = (BankInfo) bankByPrefix.get(SenderUtils.normalize(sender));
            if (info != null) {
                if (info.name != null) {
                    // When the body mentions بانک anywhere and the entry name is a bank name or
                    // one of the two bare names, the category is that name, with the bare names
                    // given the بانک prefix. Otherwise, when an institution phrase appears near
                    // the start, other names get the موسسه اعتباری prefix. Example: sender 200036
                    // maps to "بانک انصار", so a body containing بانک gives that category.
                    if (containsBank2 && (info.name.contains("بانک") || info.name.equals("انصار") || info.name.equals("پارسیان"))) {
                        if (info.name.contains("بانک")) {
                            spamCheckResult.category = info.name;
                        } else if (info.name.equals("انصار") || info.name.equals("پارسیان")) {
                            spamCheckResult.category = "بانک " + info.name;
                        }
                    } else if (!containsInstitution3 || info.name.equals("انصار") || info.name.equals("پارسیان")) {
                        spamCheckResult.category = info.name;
                    } else {
                        spamCheckResult.category = "موسسه اعتباری " + info.name;
                    }
                }
                flagged = true;
            }
        }
        if (flagged) {
            spamCheckResult.flagged = false;
            spamCheckResult.detail = sender;
            spamCheckResult.reason = "Bank";
            try {
                // Walks the icon-name keys in HashMap order, which is unspecified. When several
                // keys occur in the body, for example a short key inside a longer name, the chosen
                // category depends on that order. The first key that fits either rule replaces the
                // sender-based category and returns; if none fits, the sender-based category
                // stays.
                for (String key : (Set<String>) bankIconNames2.keySet()) {
                    if (body != null && body.contains(key)) {
                        if (containsBank2 && (key.contains("بانک") || key.equals("انصار") || key.equals("پارسیان"))) {
                            if (key.contains("بانک")) {
                                spamCheckResult.category = key;
                            } else if (key.equals("انصار") || key.equals("پارسیان")) {
                                spamCheckResult.category = "بانک " + key;
                            }
                            jSONObject.put("url", "file:///android_asset/Icons/banks/" + (String) bankIconNames2.get(key) + ".png");
                            jSONObject.put("queryParam", bankIconNames2.get(key));
                            return spamCheckResult;
                        }
                        // A key found in a body without بانک is used only when an institution
                        // phrase appears near the start; otherwise the loop moves on to the next
                        // key.
                        if (containsInstitution3 && !key.equals("انصار") && !key.equals("پارسیان")) {
                            spamCheckResult.category = "موسسه اعتباری " + key;
                            jSONObject.put("url", "file:///android_asset/Icons/banks/" + (String) bankIconNames2.get(key) + ".png");
                            jSONObject.put("queryParam", bankIconNames2.get(key));
                            return spamCheckResult;
                        }
                    }
                }
                return spamCheckResult;
            } catch (Exception e) {
                e.printStackTrace();
                return spamCheckResult;
            }
        } else {
            // Neither the body nor the sender pointed to a bank, so flagged true tells checkSms to
            // continue. reason stays unset.
            spamCheckResult.flagged = true;
            return spamCheckResult;
        }
    }

    /**
     * True exactly when checkBank set reason "Bank", which it does only on its recognized branch.
     */
    public static boolean isBank(String body, String sender) {
        SpamCheckResult checkBank = checkBank(body, sender);
        return checkBank.reason != null && ((String) checkBank.reason).equals("Bank");
    }

    /**
     * Returns 5 for a null or unrecognized sender, 3 for a bank message, 1 for a saved contact, 6
     * for a short code per SenderUtils.isShortCode, 7 for a HodHod sender, or 41, 42 or 43 from
     * getOperatorType. The tests run in that order, so a bank message from a saved contact still
     * gets 3. The body may be null, since checkBank treats a null body as having no wording.
     */
    public static int getSenderType(String body, String sender) {
        if (sender == null) {
            return 5;
        }
        if (isBank(body, sender)) {
            return 3;
        }
        if ((Contact) ContactsRegistry.contactsByNumber.get(SenderUtils.normalize(sender)) != null) {
            return 1;
        }
        if (SenderUtils.isShortCode(sender)) {
            return 6;
        }
        if (sender.contains("@HodHod")) {
            return 7;
        }
        // getOperatorType itself returns 5 when nothing matches, so the final return gives the
        // same answer.
        int operatorType = getOperatorType(sender);
        if (operatorType != 5) {
            return operatorType;
        }
        return 5;
    }

    public static BankInfo getOperatorInfo(String body) {
        HashMap operators = operatorByName;
        BankInfo bankInfo = new BankInfo();
        String name = body;
        String logoPath = null;
        BankInfo operator = null;
        try {
            boolean matched = false;
            // The first matching key in HashMap iteration order wins, and the loop stops there.
            Iterator iterator = operators.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                if (body.replace(" ", "").toLowerCase().contains(key.toLowerCase())) {
                    operator = (BankInfo) operators.get(key);
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                name = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            name = null;
        }
        if (operator != null) {
            try {
                Uri logo = operator.photoUri;
                if (logo != null) {
                    logoPath = "file:///android_asset/Icons/operators/" + logo.toString() + ".png";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (logoPath != null) {
            bankInfo.photoUri = Uri.parse(logoPath);
        }
        bankInfo.name = name;
        return bankInfo;
    }

    /**
     * A 10-character normalized sender starting with 9 returns 5 before any operator rule is
     * tried. After that, the 706/705 prefixes and the e-charge and sorathesab names give 41, and
     * the listed fixed numbers give 42. Names containing irancell, hamrahaval or rightel give 41,
     * 42 and 43.
     */
    public static int getOperatorType(String sender) {
        if (sender == null) {
            return 5;
        }
        String shortNumber = SenderUtils.normalize(sender);
        if (shortNumber.startsWith("9") && shortNumber.length() == 10) {
            return 5;
        }
        if (shortNumber.startsWith("706") || shortNumber.startsWith("705")) {
            return 41;
        }
        if (shortNumber.equals("990009") || shortNumber.equals("999") || shortNumber.equals("10") || shortNumber.equals("99635005") || shortNumber.equals("8080")) {
            return 42;
        }
        if (shortNumber.toLowerCase().startsWith("e-charge") || shortNumber.toLowerCase().startsWith("echarge") || shortNumber.toLowerCase().startsWith("sorathesab")) {
            return 41;
        }
        // These name tests read the raw sender, lower-cased with spaces removed, rather than the
        // normalized one. Example: "Hamrah Aval" becomes "hamrahaval" and returns 42.
        if (sender.toLowerCase().replace(" ", "").contains("irancell")) {
            return 41;
        }
        if (sender.toLowerCase().replace(" ", "").contains("hamrahaval")) {
            return 42;
        }
        if (sender.toLowerCase().replace(" ", "").contains("rightel")) {
            return 43;
        }
        return 5;
    }

    public static BankInfo getBankInfo(String sender) {
        BankInfo bankInfo = new BankInfo();
        if (sender != null) {
            BankInfo bankInfo2 = (BankInfo) bankByPrefix.get(SenderUtils.normalize(sender));
            if (bankInfo2 != null) {
                BankInfo bankInfo3 = new BankInfo(bankInfo2.name, bankInfo2.photoUri);
                bankInfo3.photoUri = Uri.parse("file:///android_asset/Icons/banks/" + bankInfo3.photoUri + ".png");
                return bankInfo3;
            }
            return bankInfo2;
        }
        return bankInfo;
    }
}
