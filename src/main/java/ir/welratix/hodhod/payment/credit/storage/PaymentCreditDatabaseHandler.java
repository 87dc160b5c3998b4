/*
 * Keeps a local catalogue of Stuff rows (charge amounts and internet packages per operator, split
 * into prepaid and postpaid) in the PaymentCreditDatabase singleton and serves it back in the
 * shapes the screens need. A seeding routine builds the whole catalogue in memory and hands it to
 * addStuffs, which re-creates the table and then inserts, so seeding must run before any query
 * returns rows. The query helpers filter by operator, category and type, and can group the rows
 * into StuffCategory buckets by sub-category title. Rows are ordered so that special items come
 * first, then by a number read out of each USSD code. The remaining helpers answer whether data
 * exists and whether an operator/category needs two separate lists.
 */
package ir.welratix.hodhod.payment.credit.storage;

import android.content.Context;

import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.StuffCategory;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.SubCategory;
import ir.welratix.hodhod.payment.credit.storage.databases.PaymentCreditDatabase;
import ir.welratix.hodhod.payment.credit.utils.StringUtils;
import ir.welratix.hodhod.payment.credit.utils.StuffUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless holder of static helpers; every method gets the database through
 * PaymentCreditDatabase.getInstance(context), so any Context that can reach that singleton works,
 * and nothing is cached here.
 */
public class PaymentCreditDatabaseHandler
{
	
	/**
	 * Shared ordering used when comparing prepaid and postpaid lists: special items before
	 * non-special ones, then ascending by a key built from the USSD code. The same logic is also
	 * written out inline in two query methods below, so a change to the ordering has to be made in
	 * all three places to keep lists consistent.
	 */
	private static Comparator<Stuff> stuffComparator = new Comparator<Stuff>() {
		public int compare(Stuff lhs, Stuff rhs) {
			
			// Both keys start at 0 and keep that value if anything in the try block fails, so an
			// unreadable code sorts as if its key were zero.
			long cash_l = 0, cash_r = 0;
			String ussdCode_left = lhs.getUssdCode();
			String ussdCode_right = rhs.getUssdCode();
			// A null code also lands in the catch, because length() is called inside the try; the
			// comparison then falls back to the special flags and zero keys.
			try
			{
				
				String ussdCode_left_temp = ussdCode_left;
				String ussdCode_right_temp = ussdCode_right;
				if (ussdCode_left.length() > 15)
				{
					// Keeps only the text after the first '>' and drops the last 14 characters.
					// For "*724*3*<num>*2*2*1*10776778*724#" (32 characters) the '>' is at index
					// 11, so substring(12, 18) gives "*2*2*1". Every seeded code is longer than 15
					// characters and ends in the same 14-character tail. With no '>' indexOf
					// returns -1 and the cut starts at 0.
					ussdCode_left = ussdCode_left.substring(ussdCode_left.indexOf(">") + 1, ussdCode_left.length() - 14);
				}
				
				if (ussdCode_right.length() > 15)
				{
					ussdCode_right = ussdCode_right.substring(ussdCode_right.indexOf(">") + 1, ussdCode_right.length() - 14);
				}
				// Removing the stars turns "*2*2*1" into "221", the digit string that is handed to
				// StringUtils.extractNumber.
				ussdCode_left_temp = ussdCode_left.replace("*", "");
				ussdCode_right_temp = ussdCode_right.replace("*", "");
				// The key is parsed as a long, so it is compared numerically: when extractNumber
				// returns the digits unchanged, a code ending in "*1*10" (key 223110) sorts after
				// one ending in "*1*9" (key 22319) instead of between the "*1*1" and "*1*2"
				// entries as plain text would. If the right side fails to parse, cash_l has
				// already been set and cash_r stays 0.
				cash_l = Long.parseLong(StringUtils.extractNumber(ussdCode_left_temp));
				cash_r = Long.parseLong(StringUtils.extractNumber(ussdCode_right_temp));
			} catch (Exception e)
			{
			}
			
			// The special flag comes from Stuff.isSpecial() and outranks the code key in every
			// branch below.
			final boolean isLeftSpecial = lhs.isSpecial();
			final boolean isRightSpecial = rhs.isSpecial();
			
			// Two special items are ordered by key alone. The result is never 0: equal keys report
			// the left item as smaller.
			if (isLeftSpecial && isRightSpecial)
			{
				return cash_l <= cash_r ? -1 : 1;
			} else if (isLeftSpecial && !isRightSpecial)
			{
				// A special item always precedes a non-special one, whatever their keys.
				return -1;
			} else if (!isLeftSpecial && isRightSpecial)
			{
				// Mirror of the previous case, so non-special items always sit after every special
				// one.
				return 1;
			} else
			{
				// Two non-special items are also ordered by key, with the same left-first answer
				// on ties.
				return cash_l <= cash_r ? -1 : 1;
			}
		}
	};
	
	//************************* start of adding dummy data *********************
	
	public static void addSomeTestData(Context context)
	{
		// One JSON object per sub-category. Each is serialized with toString() into every Stuff
		// that belongs to it, and SubCategory.parseCategory reads it back when rows are queried.
		JSONObject subCatDays = new JSONObject();
		JSONObject subCatWeeks = new JSONObject();
		JSONObject subCat1Month = new JSONObject();
		JSONObject subCat2Month = new JSONObject();
		JSONObject subCat3Month = new JSONObject();
		JSONObject subCat6Month = new JSONObject();
		JSONObject subCat1Year = new JSONObject();
		
		JSONObject subCatHours = new JSONObject();
		JSONObject subCatOnTime = new JSONObject();
		
		JSONObject subCatHamrahDays = new JSONObject();
		JSONObject subCatHamrahWeeks = new JSONObject();
		JSONObject subCatHamrahMonth = new JSONObject();
		
		JSONObject subCatSpecial = new JSONObject();
		JSONObject subCatNormal = new JSONObject();
		
		// The puts share one try block, so a JSONException stops filling the remaining objects.
		// Those objects stay empty and are still serialized as "{}" into their rows.
		try
		{
			// The ids come first and the titles second, and each put returns the same object so
			// the calls chain. The shown code only reads the titles back; grouping and the special
			// check compare titles, not ids.
			subCatDays.put(SubCategory.JSON_ID, 0).put(SubCategory.JSON_TITLE, "روزانه");
			subCatWeeks.put(SubCategory.JSON_ID, 1).put(SubCategory.JSON_TITLE, "هفتگی");

			// The ids 21 to 25 cover the five longer-period sub-categories used by the
			// monthly-and-longer internet lists further down.
			subCat1Month.put(SubCategory.JSON_ID, 21).put(SubCategory.JSON_TITLE, "1 ماهه");
			subCat2Month.put(SubCategory.JSON_ID, 22).put(SubCategory.JSON_TITLE, "2 ماهه");
			subCat3Month.put(SubCategory.JSON_ID, 23).put(SubCategory.JSON_TITLE, "3 ماهه");
			subCat6Month.put(SubCategory.JSON_ID, 24).put(SubCategory.JSON_TITLE, "6 ماهه");
			subCat1Year.put(SubCategory.JSON_ID, 25).put(SubCategory.JSON_TITLE, "1 ساله");
			
			subCatHours.put(SubCategory.JSON_ID, 5).put(SubCategory.JSON_TITLE, "ساعتی");
			subCatOnTime.put(SubCategory.JSON_ID, 6).put(SubCategory.JSON_TITLE, "شگفت انگیز");

			// These three reuse the titles of ids 0 and 1 with new ids. Because grouping compares
			// titles only, rows under id 0 and id 26 would fall into the same bucket if they were
			// ever returned by one query; the operator filter keeps them apart in the seeded data.
			subCatHamrahDays.put(SubCategory.JSON_ID, 26).put(SubCategory.JSON_TITLE, "روزانه");
			subCatHamrahWeeks.put(SubCategory.JSON_ID, 27).put(SubCategory.JSON_TITLE, "هفتگی");
			subCatHamrahMonth.put(SubCategory.JSON_ID, 28).put(SubCategory.JSON_TITLE, "ماهانه");
			
			// The titles "normal" and "special" are plain English because
			// isContainSpecialSubCategory compares against the literal "special".
			subCatNormal.put(SubCategory.JSON_ID, 7).put(SubCategory.JSON_TITLE, "normal");
			subCatSpecial.put(SubCategory.JSON_ID, 8).put(SubCategory.JSON_TITLE, "special");
			
		} catch (JSONException e)
		{
			// The failure is only printed; seeding continues with whatever the objects hold at
			// that point.
			e.printStackTrace();
		}
		//*************************start irancell credit*********************
		List<Stuff> stuffList = new ArrayList<>(); //irancell credit normal
		// The Stuff arguments are, in order: id, USSD code containing a "<num>" placeholder, two
		// display labels, an amount, operator, category, serialized sub-category, type ("prepaid"
		// or "postpaid"), and three trailing numbers. The key the comparator builds for this code
		// is 221.
		stuffList.add(
				new Stuff(
						1L,
						"*724*3*<num>*2*2*1*10776778*724#",
						"1000 تومان",
						"شارژ هزار تومانی",
						1000,
						"irancell",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		// Only this entry in the list has 1 instead of 0 as the second-to-last argument; that
		// trailing int is 0 or 1 throughout the data and is passed through to Stuff unchanged.
		stuffList.add(
				new Stuff(
						2L,
						"*724*3*<num>*2*2*2*10776778*724#",
						"2000 تومان",
						"شارژ 2 هزار تومانی",
						2000,
						"irancell",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		// The code keys in this list run 221 to 225 in insertion order, so re-sorting by key keeps
		// the entries in the order they are added.
		stuffList.add(
				new Stuff(
						3L,
						"*724*3*<num>*2*2*3*10776778*724#",
						"5000 تومان",
						"شارژ 5 هزار تومانی",
						5000,
						"irancell",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList.add(
				new Stuff(
						4L,
						"*724*3*<num>*2*2*4*10776778*724#",
						"10000 تومان",
						"شارژ 10 هزار تومانی",
						10000,
						"irancell",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList.add(
				new Stuff(
						5L,
						"*724*3*<num>*2*2*5*10776778*724#",
						"20000 تومان",
						"شارژ 20 هزار تومانی",
						20000,
						"irancell",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end irancell credit*********************
		
		//*************************start irancell credit special*********************
		List<Stuff> stuffList3 = new ArrayList<>(); //irancell credit special
		// This list uses the "special" sub-category, so a credit query for this operator returns
		// rows titled "special" and isStuffDual reports true for it. The keys here run 211 to 215.
		stuffList3.add(
				new Stuff(
						6L,
						"*724*3*<num>*2*1*1*10776778*724#",
						"1000 تومان",
						"شارژ هزار تومانی",
						1000,
						"irancell",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList3.add(
				new Stuff(
						7L,
						"*724*3*<num>*2*1*2*10776778*724#",
						"2000 تومان",
						"شارژ 2 هزار تومانی",
						2000,
						"irancell",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList3.add(
				new Stuff(
						8L,
						"*724*3*<num>*2*1*3*10776778*724#",
						"5000 تومان",
						"شارژ 5 هزار تومانی",
						5000,
						"irancell",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList3.add(
				new Stuff(
						9L,
						"*724*3*<num>*2*1*4*10776778*724#",
						"10000 تومان",
						"شارژ 10 هزار تومانی",
						10000,
						"irancell",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList3.add(
				new Stuff(
						10L,
						"*724*3*<num>*2*1*5*10776778*724#",
						"20000 تومان",
						"شارژ 20 هزار تومانی",
						20000,
						"irancell",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end irancell credit special*********************
		
		//*************************start rightel credit*********************
		List<Stuff> stuffList4 = new ArrayList<>(); //rightel credit normal
		// The next operator's credit rows follow the same pattern with ids 11 to 16 and keys 311
		// to 316.
		stuffList4.add(
				new Stuff(
						11L,
						"*724*3*<num>*3*1*1*10776778*724#",
						"2000 تومان",
						"شارژ 2 هزار تومانی",
						2000,
						"rightel",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList4.add(
				new Stuff(
						12L,
						"*724*3*<num>*3*1*2*10776778*724#",
						"5000 تومان",
						"شارژ 5 هزار تومانی",
						5000,
						"rightel",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		stuffList4.add(
				new Stuff(
						13L,
						"*724*3*<num>*3*1*3*10776778*724#",
						"10000 تومان",
						"شارژ 10 هزار تومانی",
						10000,
						"rightel",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList4.add(
				new Stuff(
						14L,
						"*724*3*<num>*3*1*4*10776778*724#",
						"20000 تومان",
						"شارژ 20 هزار تومانی",
						20000,
						"rightel",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList4.add(
				new Stuff(
						15L,
						"*724*3*<num>*3*1*5*10776778*724#",
						"50000 تومان",
						"شارژ 50 هزار تومانی",
						50000,
						"rightel",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		// The amount argument here is 100000 and the code key is 316, the highest key in this
		// list.
		stuffList4.add(
				new Stuff(
						16L,
						"*724*3*<num>*3*1*6*10776778*724#",
						"10000 تومان",
						"شارژ 100 هزار تومانی",
						100000,
						"rightel",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end rightel credit*********************
		
		//*************************start rightel credit special*********************
		List<Stuff> stuffList5 = new ArrayList<>(); //rightel credit special
		// The special list for the same operator, ids 17 to 22 and keys 321 to 326; the first two
		// entries have 1 as the second-to-last argument.
		stuffList5.add(
				new Stuff(
						17L,
						"*724*3*<num>*3*2*1*10776778*724#",
						"2000 تومان",
						"شارژ 2 هزار تومانی",
						2000,
						"rightel",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		stuffList5.add(
				new Stuff(
						18L,
						"*724*3*<num>*3*2*2*10776778*724#",
						"5000 تومان",
						"شارژ 5 هزار تومانی",
						5000,
						"rightel",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		stuffList5.add(
				new Stuff(
						19L,
						"*724*3*<num>*3*2*3*10776778*724#",
						"10000 تومان",
						"شارژ 10 هزار تومانی",
						10000,
						"rightel",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList5.add(
				new Stuff(
						20L,
						"*724*3*<num>*3*2*4*10776778*724#",
						"20000 تومان",
						"شارژ 20 هزار تومانی",
						20000,
						"rightel",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList5.add(
				new Stuff(
						21L,
						"*724*3*<num>*3*2*5*10776778*724#",
						"50000 تومان",
						"شارژ 50 هزار تومانی",
						50000,
						"rightel",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList5.add(
				new Stuff(
						22L,
						"*724*3*<num>*3*2*6*10776778*724#",
						"10000 تومان",
						"شارژ 100 هزار تومانی",
						100000,
						"rightel",
						"credit",
						subCatSpecial.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end rightel credit special*********************
		
		//*************************start hamrahaval credit*********************
		List<Stuff> stuffList6 = new ArrayList<>(); //hamrahaval credit prepaid
		// These codes carry one fewer step after "<num>", so their keys are two digits, 11 to 14.
		stuffList6.add(
				new Stuff(
						23L,
						"*724*3*<num>*1*1*10776778*724#",
						"1000 تومان",
						"شارژ 1 هزار تومانی",
						1000,
						"hamrahaval",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList6.add(
				new Stuff(
						24L,
						"*724*3*<num>*1*2*10776778*724#",
						"2000 تومان",
						"شارژ 2 هزار تومانی",
						2000,
						"hamrahaval",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList6.add(
				new Stuff(
						25L,
						"*724*3*<num>*1*3*10776778*724#",
						"5000 تومان",
						"شارژ 5 هزار تومانی",
						5000,
						"hamrahaval",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList6.add(
				new Stuff(
						26L,
						"*724*3*<num>*1*4*10776778*724#",
						"10000 تومان",
						"شارژ 10 هزار تومانی",
						10000,
						"hamrahaval",
						"credit",
						subCatNormal.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end hamrahaval credit*********************
		
		//*************************start hamrahaval internet daily*********************
		List<Stuff> hamrahavalDailyPrepaid = new ArrayList<>(); //hamrahaval internet daily prepaid
		// Internet codes start with "*724*5*" instead of "*724*3*". For this code the key is 111,
		// and the list uses the sub-category with id 26.
		hamrahavalDailyPrepaid.add(
				new Stuff(
						137L,
						"*724*5*<num>*1*1*1*10776778*724#",
						"آلفا+ ۳۰ + ۳۰ مگ ۱ روز",
						"آلفا+ ۳۰ + ۳۰(شبانه) مگابایت",
						900,
						"hamrahaval",
						"internet",
						subCatHamrahDays.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalDailyPrepaid.add(
				new Stuff(
						138L,
						"*724*5*<num>*1*1*2*10776778*724#",
						"آلفا+ ۱۰۰ + ۱۰۰ مگ ۱ روز",
						"آلفا+ ۱۰۰ + ۱۰۰(شبانه) مگابایت",
						1500,
						"hamrahaval",
						"internet",
						subCatHamrahDays.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		hamrahavalDailyPrepaid.add(
				new Stuff(
						139L,
						"*724*5*<num>*1*1*3*10776778*724#",
						"آلفا+ ۳۰۰ + ۳۰۰ مگ ۱ روز",
						"آلفا+ ۳۰۰ + ۳۰۰(شبانه) مگابایت",
						3500,
						"hamrahaval",
						"internet",
						subCatHamrahDays.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalDailyPrepaid.add(
				new Stuff(
						140L,
						"*724*5*<num>*1*1*4*10776778*724#",
						"آلفا+ ۱ + ۱ گیگ ۱ روز",
						"آلفا+ ۱ + ۱(شبانه) گیگابایت",
						9000,
						"hamrahaval",
						"internet",
						subCatHamrahDays.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalDailyPrepaid.add(
				new Stuff(
						141L,
						"*724*5*<num>*1*1*5*10776778*724#",
						"آلفا+ ۳ + ۳ گیگ ۱ روز",
						"آلفا+ ۳ + ۳(شبانه) گیگابایت",
						10000,
						"hamrahaval",
						"internet",
						subCatHamrahDays.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		
		// The postpaid list repeats the prepaid codes, labels and amounts exactly, with its own
		// ids 142 to 146 and type "postpaid". isInternetStuffListEqual compares such pairs with
		// Stuff.equal.
		List<Stuff> hamrahavalDailyPostpaid = new ArrayList<>(); //hamrahaval internet daily postpaid
		hamrahavalDailyPostpaid.add(
				new Stuff(
						142L,
						"*724*5*<num>*1*1*1*10776778*724#",
						"آلفا+ ۳۰ + ۳۰ مگ ۱ روز",
						"آلفا+ ۳۰ + ۳۰(شبانه) مگابایت",
						900,
						"hamrahaval",
						"internet",
						subCatHamrahDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalDailyPostpaid.add(
				new Stuff(
						143L,
						"*724*5*<num>*1*1*2*10776778*724#",
						"آلفا+ ۱۰۰ + ۱۰۰ مگ ۱ روز",
						"آلفا+ ۱۰۰ + ۱۰۰(شبانه) مگابایت",
						1500,
						"hamrahaval",
						"internet",
						subCatHamrahDays.toString(),
						"postpaid",
						0L,
						1,
						1)
		);
		hamrahavalDailyPostpaid.add(
				new Stuff(
						144L,
						"*724*5*<num>*1*1*3*10776778*724#",
						"آلفا+ ۳۰۰ + ۳۰۰ مگ ۱ روز",
						"آلفا+ ۳۰۰ + ۳۰۰(شبانه) مگابایت",
						3500,
						"hamrahaval",
						"internet",
						subCatHamrahDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalDailyPostpaid.add(
				new Stuff(
						145L,
						"*724*5*<num>*1*1*4*10776778*724#",
						"آلفا+ ۱ + ۱ گیگ ۱ روز",
						"آلفا+ ۱ + ۱(شبانه) گیگابایت",
						9000,
						"hamrahaval",
						"internet",
						subCatHamrahDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalDailyPostpaid.add(
				new Stuff(
						146L,
						"*724*5*<num>*1*1*5*10776778*724#",
						"آلفا+ ۳ + ۳ گیگ ۱ روز",
						"آلفا+ ۳ + ۳(شبانه) گیگابایت",
						10000,
						"hamrahaval",
						"internet",
						subCatHamrahDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		//*************************end hamrahaval internet daily*********************
		
		//*************************start hamrahaval internet weekly*********************
		List<Stuff> hamrahavalWeeklyPrepaid = new ArrayList<>(); //hamrahaval internet weekly prepaid
		// The weekly packages use the sub-category with id 27; the keys run 121 to 125.
		hamrahavalWeeklyPrepaid.add(
				new Stuff(
						147L,
						"*724*5*<num>*1*2*1*10776778*724#",
						"آلفا+ ۵۰ + ۵۰ مگ ۱ هفته",
						"آلفا+ ۵۰ + ۵۰(شبانه) مگابایت",
						1800,
						"hamrahaval",
						"internet",
						subCatHamrahWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalWeeklyPrepaid.add(
				new Stuff(
						148L,
						"*724*5*<num>*1*2*2*10776778*724#",
						"آلفا+ ۱۰۰ + ۱۰۰ مگ ۱ هفته",
						"آلفا+ ۱۰۰ + ۱۰۰(شبانه) مگابایت",
						2500,
						"hamrahaval",
						"internet",
						subCatHamrahWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalWeeklyPrepaid.add(
				new Stuff(
						149L,
						"*724*5*<num>*1*2*3*10776778*724#",
						"آلفا+ ۳۰۰ + ۳۰۰ مگ ۱ هفته",
						"آلفا+ ۳۰۰ + ۳۰۰(شبانه) مگابایت",
						5000,
						"hamrahaval",
						"internet",
						subCatHamrahWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalWeeklyPrepaid.add(
				new Stuff(
						150L,
						"*724*5*<num>*1*2*4*10776778*724#",
						"آلفا+ ۱ + ۱ گیگ ۱ هفته",
						"آلفا+ ۱ + ۱(شبانه) گیگابایت",
						10000,
						"hamrahaval",
						"internet",
						subCatHamrahWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalWeeklyPrepaid.add(
				new Stuff(
						151L,
						"*724*5*<num>*1*2*5*10776778*724#",
						"آلفا+ ۳ + ۳ گیگ ۱ هفته",
						"آلفا+ ۳ + ۳(شبانه) گیگابایت",
						13500,
						"hamrahaval",
						"internet",
						subCatHamrahWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		
		// Postpaid copy of the weekly list, ids 152 to 156, with codes identical to the prepaid
		// entries.
		List<Stuff> hamrahavalWeeklyPostpaid = new ArrayList<>(); //hamrahaval internet weekly postpaid
		hamrahavalWeeklyPostpaid.add(
				new Stuff(
						152L,
						"*724*5*<num>*1*2*1*10776778*724#",
						"آلفا+ ۵۰ + ۵۰ مگ ۱ هفته",
						"آلفا+ ۵۰ + ۵۰(شبانه) مگابایت",
						1800,
						"hamrahaval",
						"internet",
						subCatHamrahWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalWeeklyPostpaid.add(
				new Stuff(
						153L,
						"*724*5*<num>*1*2*2*10776778*724#",
						"آلفا+ ۱۰۰ + ۱۰۰ مگ ۱ هفته",
						"آلفا+ ۱۰۰ + ۱۰۰(شبانه) مگابایت",
						2500,
						"hamrahaval",
						"internet",
						subCatHamrahWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalWeeklyPostpaid.add(
				new Stuff(
						154L,
						"*724*5*<num>*1*2*3*10776778*724#",
						"آلفا+ ۳۰۰ + ۳۰۰ مگ ۱ هفته",
						"آلفا+ ۳۰۰ + ۳۰۰(شبانه) مگابایت",
						5000,
						"hamrahaval",
						"internet",
						subCatHamrahWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalWeeklyPostpaid.add(
				new Stuff(
						155L,
						"*724*5*<num>*1*2*4*10776778*724#",
						"آلفا+ ۱ + ۱ گیگ ۱ هفته",
						"آلفا+ ۱ + ۱(شبانه) گیگابایت",
						10000,
						"hamrahaval",
						"internet",
						subCatHamrahWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalWeeklyPostpaid.add(
				new Stuff(
						156L,
						"*724*5*<num>*1*2*5*10776778*724#",
						"آلفا+ ۳ + ۳ گیگ ۱ هفته",
						"آلفا+ ۳ + ۳(شبانه) گیگابایت",
						13500,
						"hamrahaval",
						"internet",
						subCatHamrahWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		//*************************end hamrahaval internet weekly*********************
		
		//*************************start hamrahaval internet monthly*********************
		List<Stuff> hamrahavalMonthlyPrepaid = new ArrayList<>(); //hamrahaval internet monthly prepaid
		// The monthly packages use the sub-category with id 28 and hold six entries, keys 131 to
		// 136.
		hamrahavalMonthlyPrepaid.add(
				new Stuff(
						157L,
						"*724*5*<num>*1*3*1*10776778*724#",
						"آلفا+ ۱۰۰ + ۱۰۰ مگ ۱ ماه",
						"آلفا+ ۱۰۰ + ۱۰۰(شبانه) مگابایت",
						4000,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalMonthlyPrepaid.add(
				new Stuff(
						158L,
						"*724*5*<num>*1*3*2*10776778*724#",
						"آلفا+ ۳۰۰ + ۳۰۰ مگ ۱ ماه",
						"آلفا+ ۳۰۰ + ۳۰۰(شبانه) مگابایت",
						7000,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalMonthlyPrepaid.add(
				new Stuff(
						159L,
						"*724*5*<num>*1*3*3*10776778*724#",
						"آلفا+ ۱ + ۱ گیگ ۱ ماه",
						"آلفا+ ۱ + ۱(شبانه) گیگابایت",
						10000,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalMonthlyPrepaid.add(
				new Stuff(
						160L,
						"*724*5*<num>*1*3*4*10776778*724#",
						"آلفا+ ۱ + ۱(شبانه) + ۱(وای فای) گیگ ۱ ماه",
						"آلفا+ ۱ + ۱(شبانه) + ۱(وای فای) گیگابایت",
						12000,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalMonthlyPrepaid.add(
				new Stuff(
						161L,
						"*724*5*<num>*1*3*5*10776778*724#",
						"آلفا+ ۲ + ۲(شبانه) + ۲(وای فای) گیگ ۱ ماه",
						"آلفا+ ۲ + ۲(شبانه) + ۲(وای فای) گیگابایت",
						13500,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		hamrahavalMonthlyPrepaid.add(
				new Stuff(
						162L,
						"*724*5*<num>*1*3*6*10776778*724#",
						"آلفا+ ۴ + ۴(شبانه) + ۴(وای فای) گیگ ۱ ماه",
						"آلفا+ ۴ + ۴(شبانه) + ۴(وای فای) گیگابایت",
						17000,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		
		// Postpaid copy of the monthly list, ids 163 to 168.
		List<Stuff> hamrahavalMonthlyPostpaid = new ArrayList<>(); //hamrahaval internet monthly postpaid
		hamrahavalMonthlyPostpaid.add(
				new Stuff(
						163L,
						"*724*5*<num>*1*3*1*10776778*724#",
						"آلفا+ ۱۰۰ + ۱۰۰ مگ ۱ ماه",
						"آلفا+ ۱۰۰ + ۱۰۰(شبانه) مگابایت",
						4000,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalMonthlyPostpaid.add(
				new Stuff(
						164L,
						"*724*5*<num>*1*3*2*10776778*724#",
						"آلفا+ ۳۰۰ + ۳۰۰ مگ ۱ ماه",
						"آلفا+ ۳۰۰ + ۳۰۰(شبانه) مگابایت",
						7000,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalMonthlyPostpaid.add(
				new Stuff(
						165L,
						"*724*5*<num>*1*3*3*10776778*724#",
						"آلفا+ ۱ + ۱ گیگ ۱ ماه",
						"آلفا+ ۱ + ۱(شبانه) گیگابایت",
						10000,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalMonthlyPostpaid.add(
				new Stuff(
						166L,
						"*724*5*<num>*1*3*4*10776778*724#",
						"آلفا+ ۱ + ۱(شبانه) + ۱(وای فای) گیگ ۱ ماه",
						"آلفا+ ۱ + ۱(شبانه) + ۱(وای فای) گیگابایت",
						12000,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalMonthlyPostpaid.add(
				new Stuff(
						167L,
						"*724*5*<num>*1*3*5*10776778*724#",
						"آلفا+ ۲ + ۲(شبانه) + ۲(وای فای) گیگ ۱ ماه",
						"آلفا+ ۲ + ۲(شبانه) + ۲(وای فای) گیگابایت",
						13500,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		hamrahavalMonthlyPostpaid.add(
				new Stuff(
						168L,
						"*724*5*<num>*1*3*6*10776778*724#",
						"آلفا+ ۴ + ۴(شبانه) + ۴(وای فای) گیگ ۱ ماه",
						"آلفا+ ۴ + ۴(شبانه) + ۴(وای فای) گیگابایت",
						17000,
						"hamrahaval",
						"internet",
						subCatHamrahMonth.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		//*************************end hamrahaval internet monthly*********************
		
		//*************************start irancell internet*********************
		List<Stuff> stuffList7 = new ArrayList<>(); //irancell internet prepaid
		// Here "<num>" sits in the middle of the code. Only the part after '>' feeds the key, so
		// "*1*1" gives 11. The list uses the sub-category with id 6, and every entry has 1 as the
		// second-to-last argument.
		stuffList7.add(
				new Stuff(
						27L,
						"*724*5*1*1*<num>*1*1*10776778*724#",
						"40 مگ 3 روز",
						"40 مگابایت 3 روز",
						1000,
						"irancell",
						"internet",
						subCatOnTime.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		stuffList7.add(
				new Stuff(
						28L,
						"*724*5*1*1*<num>*1*2*10776778*724#",
						"100 مگ 3 روز",
						"100 مگابایت 5 روز",
						2000,
						"irancell",
						"internet",
						subCatOnTime.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		stuffList7.add(
				new Stuff(
						29L,
						"*724*5*1*1*<num>*1*3*10776778*724#",
						"270 مگ 10 روز",
						"270 مگابایت 10 روز",
						5000,
						"irancell",
						"internet",
						subCatOnTime.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		stuffList7.add(
				new Stuff(
						30L,
						"*724*5*1*1*<num>*1*4*10776778*724#",
						"600 مگ 15 روز",
						"600 مگابایت 15 روز",
						10000,
						"irancell",
						"internet",
						subCatOnTime.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		stuffList7.add(
				new Stuff(
						31L,
						"*724*5*1*1*<num>*1*5*10776778*724#",
						"6500 مگ 20 روز",
						"6500 مگابایت 20 روز",
						20000,
						"irancell",
						"internet",
						subCatOnTime.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		//*************************end irancell internet*********************
		
		//*************************start irancell internet postpaid*********************
		List<Stuff> stuffList8 = new ArrayList<>(); //irancell internet postpaid
		// Postpaid counterpart with the same codes, ids 32 to 36.
		stuffList8.add(
				new Stuff(
						32L,
						"*724*5*1*1*<num>*1*1*10776778*724#",
						"40 مگ 3 روز",
						"40 مگابایت 3 روز",
						1000,
						"irancell",
						"internet",
						subCatOnTime.toString(),
						"postpaid",
						0L,
						1,
						1)
		);
		stuffList8.add(
				new Stuff(
						33L,
						"*724*5*1*1*<num>*1*2*10776778*724#",
						"100 مگ 3 روز",
						"100 مگابایت 5 روز",
						2000,
						"irancell",
						"internet",
						subCatOnTime.toString(),
						"postpaid",
						0L,
						1,
						1)
		);
		stuffList8.add(
				new Stuff(
						34L,
						"*724*5*1*1*<num>*1*3*10776778*724#",
						"270 مگ 10 روز",
						"270 مگابایت 10 روز",
						5000,
						"irancell",
						"internet",
						subCatOnTime.toString(),
						"postpaid",
						0L,
						1,
						1)
		);
		stuffList8.add(
				new Stuff(
						35L,
						"*724*5*1*1*<num>*1*4*10776778*724#",
						"600 مگ 15 روز",
						"600 مگابایت 15 روز",
						10000,
						"irancell",
						"internet",
						subCatOnTime.toString(),
						"postpaid",
						0L,
						1,
						1)
		);
		stuffList8.add(
				new Stuff(
						36L,
						"*724*5*1*1*<num>*1*5*10776778*724#",
						"6500 مگ 20 روز",
						"6500 مگابایت 20 روز",
						20000,
						"irancell",
						"internet",
						subCatOnTime.toString(),
						"postpaid",
						0L,
						1,
						1)
		);
		//*************************end irancell internet postpaid*********************
		
		//*************************start irancell internet day irancell prepaid*********************
		List<Stuff> stuffList9 = new ArrayList<>(); //irancell internet day irancell prepaid
		// Daily packages under the sub-category with id 0; this code yields key 2211.
		stuffList9.add(
				new Stuff(
						37L,
						"*724*5*1*1*<num>*2*2*1*1*10776778*724#",
						"20مگ 1روز",
						"20 مگابایت",
						500,
						"irancell",
						"internet",
						subCatDays.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList9.add(
				new Stuff(
						38L,
						"*724*5*1*1*<num>*2*2*1*2*10776778*724#",
						"25مگ 1روز",
						"25 مگابایت",
						600,
						"irancell",
						"internet",
						subCatDays.toString(),
						"prepaid",
						0L,
						1,
						1)
		);
		stuffList9.add(
				new Stuff(
						39L,
						"*724*5*1*1*<num>*2*2*1*3*10776778*724#",
						"50مگ 1روز",
						"50 مگابایت",
						900,
						"irancell",
						"internet",
						subCatDays.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList9.add(
				new Stuff(
						40L,
						"*724*5*1*1*<num>*2*2*1*4*10776778*724#",
						"200 + 400 مگ 1روز",
						"200 + 400 (2تا8صبح) مگابایت",
						3000,
						"irancell",
						"internet",
						subCatDays.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		// The extra leading star does not affect the key, because only the text after '>' is read;
		// the key is 2215.
		stuffList9.add(
				new Stuff(
						41L,
						"**724*5*1*1*<num>*2*2*1*5*10776778*724#",
						"50 + 150 مگ 1روز",
						"50 + 150 (2تا8صبح) مگابایت",
						1200,
						"irancell",
						"internet",
						subCatDays.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList9.add(
				new Stuff(
						42L,
						"*724*5*1*1*<num>*2*2*1*6*10776778*724#",
						"100 + 150 مگ 1روز",
						"100 + 150 (2تا8صبح) مگابایت",
						1500,
						"irancell",
						"internet",
						subCatDays.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList9.add(
				new Stuff(
						43L,
						"*724*5*1*1*<num>*2*2*1*7*10776778*724#",
						"150 + 150 مگ 1روز",
						"150 + 150 (2تا8صبح) مگابایت",
						2000,
						"irancell",
						"internet",
						subCatDays.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end irancell internet day*********************
		
		//*************************start irancell internet day irancell postpaid*********************
		List<Stuff> stuffList10 = new ArrayList<>(); //irancell internet day irancell postpaid
		// The postpaid daily list differs from the prepaid one: its codes take the "*2*1" branch
		// (keys 2111 upward) and it holds eight entries against seven. isInternetStuffListEqual
		// therefore returns false for this operator from the size check alone.
		stuffList10.add(
				new Stuff(
						44L,
						"*724*5*1*1*<num>*2*1*1*1*10776778*724#",
						"20مگ 1روز",
						"20 مگابایت",
						500,
						"irancell",
						"internet",
						subCatDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList10.add(
				new Stuff(
						45L,
						"*724*5*1*1*<num>*2*1*1*2*10776778*724#",
						"25مگ 1روز",
						"25 مگابایت",
						600,
						"irancell",
						"internet",
						subCatDays.toString(),
						"postpaid",
						0L,
						1,
						1)
		);
		stuffList10.add(
				new Stuff(
						46L,
						"*724*5*1*1*<num>*2*1*1*3*10776778*724#",
						"50مگ 1روز",
						"50 مگابایت",
						900,
						"irancell",
						"internet",
						subCatDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList10.add(
				new Stuff(
						47L,
						"*724*5*1*1*<num>*2*1*1*4*10776778*724#",
						"5گیگ(6-12صبح) 1روز",
						"5 گیگابایت (6تا12صبح)",
						1000,
						"irancell",
						"internet",
						subCatDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList10.add(
				new Stuff(
						48L,
						"*724*5*1*1*<num>*2*1*1*5*10776778*724#",
						"200 + 400 مگ 1روز",
						"200 + 400 (2تا8صبح) مگابایت",
						3000,
						"irancell",
						"internet",
						subCatDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList10.add(
				new Stuff(
						49L,
						"**724*5*1*1*<num>*2*1*1*6*10776778*724#",
						"50 + 150 مگ 1روز",
						"50 + 150 (2تا8صبح) مگابایت",
						1200,
						"irancell",
						"internet",
						subCatDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList10.add(
				new Stuff(
						50L,
						"*724*5*1*1*<num>*2*1*1*7*10776778*724#",
						"100 + 150 مگ 1روز",
						"100 + 150 (2تا8صبح) مگابایت",
						1500,
						"irancell",
						"internet",
						subCatDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList10.add(
				new Stuff(
						51L,
						"*724*5*1*1*<num>*2*1*1*8*10776778*724#",
						"150 + 150 مگ 1روز",
						"150 + 150 (2تا8صبح) مگابایت",
						2000,
						"irancell",
						"internet",
						subCatDays.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		//*************************end irancell internet day postpaid*********************
		
		
		//- - - - - - - - - - - - - - - -
		
		//*************************start irancell internet weekly irancell prepaid*********************
		List<Stuff> stuffList11 = new ArrayList<>(); //irancell internet weekly irancell prepaid
		// Weekly packages under the sub-category with id 1, keys 2221 to 2228.
		stuffList11.add(
				new Stuff(
						52L,
						"*724*5*1*1*<num>*2*2*2*1*10776778*724#",
						"40 مگ 1 هفته",
						"40 مگابایت",
						1500,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList11.add(
				new Stuff(
						53L,
						"*724*5*1*1*<num>*2*2*2*2*10776778*724#",
						"60 مگ 1 هفته",
						"60 مگابایت",
						2000,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList11.add(
				new Stuff(
						54L,
						"*724*5*1*1*<num>*2*2*2*3*10776778*724#",
						"100 + 100 مگ 1 هفته",
						"100 + 100 (2تا8صبح) مگابایت",
						2500,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList11.add(
				new Stuff(
						55L,
						"*724*5*1*1*<num>*2*2*2*4*10776778*724#",
						"200 + 200 مگ 1 هفته",
						"200 + 200 (2تا8صبح) مگابایت",
						4000,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList11.add(
				new Stuff(
						56L,
						"*724*5*1*1*<num>*2*2*2*5*10776778*724#",
						"400 + 500 مگ 1 هفته",
						"400 + 500 (2تا8صبح) مگابایت",
						5000,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList11.add(
				new Stuff(
						57L,
						"*724*5*1*1*<num>*2*2*2*6*10776778*724#",
						"1 + 1 گیگ 1 هفته",
						"1 + 1 (2تا8صبح) گیگابایت",
						8000,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList11.add(
				new Stuff(
						58L,
						"*724*5*1*1*<num>*2*2*2*7*10776778*724#",
						"2 + 4 گیگ 1 هفته",
						"2 + 4 (2تا8صبح) گیگابایت",
						10000,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		// This entry still uses the weekly sub-category; rows are bucketed by that sub-category,
		// not by the period in their labels.
		stuffList11.add(
				new Stuff(
						59L,
						"*724*5*1*1*<num>*2*2*2*8*10776778*724#",
						"10 گیگ 15 روز",
						"10 گیگابایت 15 روز",
						32500,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end irancell internet weekly*********************
		
		//*************************start irancell internet weekly irancell postpaid*********************
		List<Stuff> stuffList12 = new ArrayList<>(); //irancell internet weekly irancell postpaid
		// The postpaid weekly list repeats the prepaid codes exactly, ids 60 to 67.
		stuffList12.add(
				new Stuff(
						60L,
						"*724*5*1*1*<num>*2*2*2*1*10776778*724#",
						"40 مگ 1 هفته",
						"40 مگابایت",
						1500,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList12.add(
				new Stuff(
						61L,
						"*724*5*1*1*<num>*2*2*2*2*10776778*724#",
						"60 مگ 1 هفته",
						"60 مگابایت",
						2000,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList12.add(
				new Stuff(
						62L,
						"*724*5*1*1*<num>*2*2*2*3*10776778*724#",
						"100 + 100 مگ 1 هفته",
						"100 + 100 (2تا8صبح) مگابایت",
						2500,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList12.add(
				new Stuff(
						63L,
						"*724*5*1*1*<num>*2*2*2*4*10776778*724#",
						"200 + 200 مگ 1 هفته",
						"200 + 200 (2تا8صبح) مگابایت",
						4000,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList12.add(
				new Stuff(
						64L,
						"*724*5*1*1*<num>*2*2*2*5*10776778*724#",
						"400 + 500 مگ 1 هفته",
						"400 + 500 (2تا8صبح) مگابایت",
						5000,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList12.add(
				new Stuff(
						65L,
						"*724*5*1*1*<num>*2*2*2*6*10776778*724#",
						"1 + 1 گیگ 1 هفته",
						"1 + 1 (2تا8صبح) گیگابایت",
						8000,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList12.add(
				new Stuff(
						66L,
						"*724*5*1*1*<num>*2*2*2*7*10776778*724#",
						"2 + 4 گیگ 1 هفته",
						"2 + 4 (2تا8صبح) گیگابایت",
						10000,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList12.add(
				new Stuff(
						67L,
						"*724*5*1*1*<num>*2*2*2*8*10776778*724#",
						"10 گیگ 15 روز",
						"10 گیگابایت 15 روز",
						32500,
						"irancell",
						"internet",
						subCatWeeks.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		//*************************end irancell internet weekly postpaid*********************
		
		//- - - - - - - - - - - - - - - -
		
		
		//*************************start irancell 1 month irancell prepaid*********************
		List<Stuff> stuffList13 = new ArrayList<>(); //irancell 1month irancell prepaid
		// The monthly list has a deeper menu path: this code yields key 22311, and the list goes
		// up to a two-digit last step.
		stuffList13.add(
				new Stuff(
						68L,
						"*724*5*1*1*<num>*2*2*3*1*1*10776778*724#",
						"400 + 400 مگ 1 ماه",
						"400 + 400 (2تا8صبح) مگابایت",
						8500,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList13.add(
				new Stuff(
						69L,
						"*724*5*1*1*<num>*2*2*3*1*2*10776778*724#",
						"1.5 + 1.5 گیگ 1 ماه",
						"1.5 + 1.5 (2تا8صبح) گیگابایت",
						11000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList13.add(
				new Stuff(
						70L,
						"*724*5*1*1*<num>*2*2*3*1*3*10776778*724#",
						"2.5 + 2.5 گیگ 1 ماه",
						"2.5 + 2.5 (2تا8صبح) گیگابایت",
						14000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList13.add(
				new Stuff(
						71L,
						"*724*5*1*1*<num>*2*2*3*1*4*10776778*724#",
						"3 + 6 گیگ 1 ماه",
						"3 + 6 (2تا8صبح) گیگابایت",
						22000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList13.add(
				new Stuff(
						72L,
						"*724*5*1*1*<num>*2*2*3*1*5*10776778*724#",
						"5 گیگ (6-12صبح) 1 ماه",
						"5 گیگابایت (6تا12صبح)",
						3000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList13.add(
				new Stuff(
						73L,
						"*724*5*1*1*<num>*2*2*3*1*6*10776778*724#",
						"200 مگ 1 ماه",
						"200 مگابایت",
						5000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList13.add(
				new Stuff(
						74L,
						"*724*5*1*1*<num>*2*2*3*1*7*10776778*724#",
						"400 + 300 مگ 1 ماه",
						"400 + 300 (2تا8صبح) مگابایت",
						8000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList13.add(
				new Stuff(
						75L,
						"*724*5*1*1*<num>*2*2*3*1*8*10776778*724#",
						"3 گیگ 1 ماه",
						"3 گیگابایت",
						13000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList13.add(
				new Stuff(
						76L,
						"*724*5*1*1*<num>*2*2*3*1*9*10776778*724#",
						"5 گیگ 1 ماه",
						"5 گیگابایت",
						20000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		// The first two-digit step: key 223110, which sorts after the "*1*9" entry (22319) when
		// compared as a long.
		stuffList13.add(
				new Stuff(
						77L,
						"*724*5*1*1*<num>*2*2*3*1*10*10776778*724#",
						"1 + 1.5 گیگ 1 ماه",
						"1 + 1.5 (2تا8صبح) گیگابایت",
						10000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList13.add(
				new Stuff(
						78L,
						"*724*5*1*1*<num>*2*2*3*1*11*10776778*724#",
						"8 + 8 گیگ 1 ماه",
						"8 + 8 (2تا8صبح) گیگابایت",
						32000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList13.add(
				new Stuff(
						79L,
						"*724*5*1*1*<num>*2*2*3*1*12*10776778*724#",
						"12 + 12 گیگ 1 ماه",
						"12 + 12 (2تا8صبح) گیگابایت",
						50000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		// The id jumps from 79 to 90 here; the ids only need to be distinct for the rows to stay
		// apart.
		stuffList13.add(
				new Stuff(
						90L,
						"*724*5*1*1*<num>*2*2*3*1*13*10776778*724#",
						"18 + 18 گیگ 1 ماه",
						"18 + 18 (2تا8صبح) گیگابایت",
						70000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end irancell 1 month irancell prepaid*********************
		
		//*************************start irancell 1 month irancell postpaid*********************
		List<Stuff> stuffList14 = new ArrayList<>(); //irancell 1month irancell postpaid
		// The postpaid monthly codes take the "*2*1" branch, and the entry count and contents
		// differ from the prepaid list above.
		stuffList14.add(
				new Stuff(
						91L,
						"*724*5*1*1*<num>*2*1*3*1*1*10776778*724#",
						"400 + 400 مگ 1 ماه",
						"400 + 400 (2تا8صبح) مگابایت",
						8500,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						92L,
						"*724*5*1*1*<num>*2*1*3*1*2*10776778*724#",
						"1.5 + 1.5 گیگ 1 ماه",
						"1.5 + 1.5 (2تا8صبح) گیگابایت",
						11000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						93L,
						"*724*5*1*1*<num>*2*1*3*1*3*10776778*724#",
						"2.5 + 2.5 گیگ 1 ماه",
						"2.5 + 2.5 (2تا8صبح) گیگابایت",
						14000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						94L,
						"*724*5*1*1*<num>*2*1*3*1*4*10776778*724#",
						"8 + 8 گیگ 1 ماه",
						"8 + 8 (2تا8صبح) گیگابایت",
						32000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						95L,
						"*724*5*1*1*<num>*2*1*3*1*5*10776778*724#",
						"5 گیگ (6-12صبح) 1 ماه",
						"5 گیگابایت (6تا12صبح)",
						3000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						96L,
						"*724*5*1*1*<num>*2*1*3*1*6*10776778*724#",
						"200 مگ 1 ماه",
						"200 مگابایت",
						5000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						97L,
						"*724*5*1*1*<num>*2*1*3*1*7*10776778*724#",
						"400 + 300 مگ 1 ماه",
						"400 + 300 (2تا8صبح) مگابایت",
						8000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		// This code skips step 8 and goes straight to 9, so the keys in this list are not
		// contiguous; ordering by key still follows the steps.
		stuffList14.add(
				new Stuff(
						98L,
						"*724*5*1*1*<num>*2*1*3*1*9*10776778*724#",
						"3 + 6 گیگ 1 ماه",
						"3 + 6 (2تا8صبح) گیگابایت",
						22000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						99L,
						"*724*5*1*1*<num>*2*1*3*1*10*10776778*724#",
						"12 + 12 گیگ 1 ماه",
						"12 + 12 (2تا8صبح) گیگابایت",
						50000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						100L,
						"*724*5*1*1*<num>*2*1*3*1*11*10776778*724#",
						"18 + 18 گیگ 1 ماه",
						"18 + 18 (2تا8صبح) گیگابایت",
						70000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						101L,
						"*724*5*1*1*<num>*2*1*3*1*12*10776778*724#",
						"2 گیگ 1 ماه",
						"2 گیگابایت",
						10000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						102L,
						"*724*5*1*1*<num>*2*1*3*1*13*10776778*724#",
						"4 گیگ 1 ماه",
						"4 گیگابایت",
						13000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList14.add(
				new Stuff(
						103L,
						"*724*5*1*1*<num>*2*1*3*1*14*10776778*724#",
						"7 گیگ 1 ماه",
						"7 گیگابایت",
						20000,
						"irancell",
						"internet",
						subCat1Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		//*************************end irancell 1 month irancell postpaid*********************
		
		// - - - - - - - - - - - - - - - - - -
		
		//*************************start irancell 2 month irancell prepaid*********************
		List<Stuff> stuffList15 = new ArrayList<>(); //irancell 2month irancell prepaid
		// Two-month packages, id 22 sub-category; keys 22321 and 22322.
		stuffList15.add(
				new Stuff(
						104L,
						"*724*5*1*1*<num>*2*2*3*2*1*10776778*724#",
						"24 + 24 گیگ 2 ماه",
						"24 + 24 (2تا8صبح) گیگابایت",
						90000,
						"irancell",
						"internet",
						subCat2Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList15.add(
				new Stuff(
						105L,
						"*724*5*1*1*<num>*2*2*3*2*2*10776778*724#",
						"36 + 36 گیگ 2 ماه",
						"36 + 36 (2تا8صبح) گیگابایت",
						110000,
						"irancell",
						"internet",
						subCat2Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		
		//*************************end irancell 2 month*********************
		
		//*************************start irancell 2 month irancell postpaid*********************
		List<Stuff> stuffList16 = new ArrayList<>(); //irancell 2month irancell postpaid
		// Postpaid two-month entries with the "*2*1" branch, keys 21321 and 21322.
		stuffList16.add(
				new Stuff(
						106L,
						"*724*5*1*1*<num>*2*1*3*2*1*10776778*724#",
						"24 + 24 گیگ 2 ماه",
						"24 + 24 (2تا8صبح) گیگابایت",
						90000,
						"irancell",
						"internet",
						subCat2Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList16.add(
				new Stuff(
						107L,
						"*724*5*1*1*<num>*2*1*3*2*2*10776778*724#",
						"36 + 36 گیگ 2 ماه",
						"36 + 36 (2تا8صبح) گیگابایت",
						110000,
						"irancell",
						"internet",
						subCat2Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		//*************************end irancell 2 month postpaid*********************
		
		
		// - - - - - - - - - - - - - - - - - -
		
		//*************************start irancell 3 month irancell prepaid*********************
		List<Stuff> stuffList17 = new ArrayList<>(); //irancell 3month irancell prepaid
		// Three-month packages use the sub-category with id 23, keys 22331 to 22333.
		stuffList17.add(
				new Stuff(
						108L,
						"*724*5*1*1*<num>*2*2*3*3*1*10776778*724#",
						"6 + 6 گیگ 93 روز",
						"6 + 6 (2تا8صبح) گیگابایت 93 روز",
						30000,
						"irancell",
						"internet",
						subCat3Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList17.add(
				new Stuff(
						109L,
						"*724*5*1*1*<num>*2*2*3*3*2*10776778*724#",
						"6 گیگ 3 ماه",
						"6 گیگابایت",
						25000,
						"irancell",
						"internet",
						subCat3Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList17.add(
				new Stuff(
						110L,
						"*724*5*1*1*<num>*2*2*3*3*3*10776778*724#",
						"12 گیگ 3 ماه",
						"12 گیگابایت",
						37500,
						"irancell",
						"internet",
						subCat3Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end irancell 3 month irancell prepaid*********************
		
		//*************************start irancell 3 month irancell postpaid*********************
		List<Stuff> stuffList18 = new ArrayList<>(); //irancell 3month irancell postpaid
		// Postpaid three-month counterpart, ids 111 to 113.
		stuffList18.add(
				new Stuff(
						111L,
						"*724*5*1*1*<num>*2*1*3*3*1*10776778*724#",
						"6 + 6 گیگ 93 روز",
						"6 + 6 (2تا8صبح) گیگابایت 93 روز",
						30000,
						"irancell",
						"internet",
						subCat3Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList18.add(
				new Stuff(
						112L,
						"*724*5*1*1*<num>*2*1*3*3*2*10776778*724#",
						"6 گیگ 3 ماه",
						"6 گیگابایت",
						25000,
						"irancell",
						"internet",
						subCat3Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList18.add(
				new Stuff(
						113L,
						"*724*5*1*1*<num>*2*1*3*3*3*10776778*724#",
						"12 گیگ 3 ماه",
						"12 گیگابایت",
						37500,
						"irancell",
						"internet",
						subCat3Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		//*************************end irancell 3 month irancell postpaid*********************
		
		// - - - - - - - - - - - - - - - - - -
		
		//*************************start irancell 6 month irancell prepaid*********************
		List<Stuff> stuffList19 = new ArrayList<>(); //irancell 6month irancell prepaid
		// Six-month packages, sub-category id 24, keys 22341 and 22342.
		stuffList19.add(
				new Stuff(
						114L,
						"*724*5*1*1*<num>*2*2*3*4*1*10776778*724#",
						"9 گیگ 6 ماه",
						"9 گیگابایت",
						35000,
						"irancell",
						"internet",
						subCat6Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList19.add(
				new Stuff(
						115L,
						"*724*5*1*1*<num>*2*2*3*4*2*10776778*724#",
						"12 + 12 گیگ 6 ماه",
						"12 + 12 (2تا8صبح) گیگابایت",
						55000,
						"irancell",
						"internet",
						subCat6Month.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end irancell 6 month irancell prepaid*********************
		
		//*************************start irancell 6 month irancell postpaid*********************
		List<Stuff> stuffList20 = new ArrayList<>(); //irancell 6month irancell postpaid
		// Postpaid six-month counterpart, ids 116 and 117.
		stuffList20.add(
				new Stuff(
						116L,
						"*724*5*1*1*<num>*2*1*3*4*1*10776778*724#",
						"9 گیگ 6 ماه",
						"9 گیگابایت",
						35000,
						"irancell",
						"internet",
						subCat6Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList20.add(
				new Stuff(
						117L,
						"*724*5*1*1*<num>*2*1*3*4*2*10776778*724#",
						"12 + 12 گیگ 6 ماه",
						"12 + 12 (2تا8صبح) گیگابایت",
						55000,
						"irancell",
						"internet",
						subCat6Month.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		//*************************end irancell 6 month irancell postpaid*********************
		
		
		// - - - - - - - - - - - - - - - - - -
		
		//*************************start irancell 1 year irancell prepaid*********************
		List<Stuff> stuffList21 = new ArrayList<>(); //irancell 1year irancell prepaid
		// One-year packages, sub-category id 25, keys 22351 and 22352.
		stuffList21.add(
				new Stuff(
						118L,
						"*724*5*1*1*<num>*2*2*3*5*1*10776778*724#",
						"12 گیگ 1 سال",
						"12 گیگابایت",
						42000,
						"irancell",
						"internet",
						subCat1Year.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList21.add(
				new Stuff(
						119L,
						"*724*5*1*1*<num>*2*2*3*5*2*10776778*724#",
						"24 گیگ 1 سال",
						"24 گیگابایت",
						75000,
						"irancell",
						"internet",
						subCat1Year.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end irancell 1 year irancell prepaid*********************
		
		//*************************start irancell 1 year irancell postpaid*********************
		List<Stuff> stuffList22 = new ArrayList<>(); //irancell 1year irancell postpaid
		// Postpaid one-year counterpart, ids 120 and 121.
		stuffList22.add(
				new Stuff(
						120L,
						"*724*5*1*1*<num>*2*1*3*5*1*10776778*724#",
						"12 گیگ 1 سال",
						"12 گیگابایت",
						42000,
						"irancell",
						"internet",
						subCat1Year.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		stuffList22.add(
				new Stuff(
						121L,
						"*724*5*1*1*<num>*2*1*3*5*2*10776778*724#",
						"24 گیگ 1 سال",
						"24 گیگابایت",
						75000,
						"irancell",
						"internet",
						subCat1Year.toString(),
						"postpaid",
						0L,
						0,
						1)
		);
		//*************************end irancell 1 year irancell postpaid*********************
		
		
		// - - - - - - - - - - - - - - - - - -
		
		//*************************start irancell hours irancell prepaid*********************
		List<Stuff> stuffList23 = new ArrayList<>(); //irancell hours irancell prepaid
		// Hour-based packages use the sub-category with id 5 and exist only as prepaid; keys run
		// 22241 to 22245.
		stuffList23.add(
				new Stuff(
						122L,
						"*724*5*1*1*<num>*2*2*4*1*10776778*724#",
						"1 ساعت نامحدود (2تا8صبح)",
						"1 ساعت نامحدود 2 تا 8 صبح",
						900,
						"irancell",
						"internet",
						subCatHours.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList23.add(
				new Stuff(
						123L,
						"*724*5*1*1*<num>*2*2*4*2*10776778*724#",
						"2 ساعت نامحدود (2تا8صبح)",
						"2 ساعت نامحدود 2 تا 8 صبح",
						1500,
						"irancell",
						"internet",
						subCatHours.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList23.add(
				new Stuff(
						124L,
						"*724*5*1*1*<num>*2*2*4*3*10776778*724#",
						"1 گیگابایت 1 ساعت",
						"1 گیگابایت 1 ساعت نامحدود (8 صبح تا 2 صبح روز بعد)",
						2000,
						"irancell",
						"internet",
						subCatHours.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList23.add(
				new Stuff(
						125L,
						"*724*5*1*1*<num>*2*2*4*4*10776778*724#",
						"2 گیگابایت 2 ساعت",
						"2 گیگابایت 2 ساعت نامحدود (8 صبح تا 2 صبح روز بعد)",
						3000,
						"irancell",
						"internet",
						subCatHours.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		stuffList23.add(
				new Stuff(
						126L,
						"*724*5*1*1*<num>*2*2*4*5*10776778*724#",
						"3 گیگابایت 3 ساعت",
						"3 گیگابایت 3 ساعت نامحدود (8 صبح تا 2 صبح روز بعد)",
						4000,
						"irancell",
						"internet",
						subCatHours.toString(),
						"prepaid",
						0L,
						0,
						1)
		);
		//*************************end irancell hour irancell prepaid*********************
		
		List<Stuff> stuffList25 = new ArrayList<>();
		// Every list is merged into one, because addStuffs re-creates the table on each call;
		// inserting the lists one call at a time would leave only the last one.
		stuffList25.addAll(stuffList);
		stuffList25.addAll(stuffList3);
		stuffList25.addAll(stuffList4);
		stuffList25.addAll(stuffList5);
		stuffList25.addAll(stuffList6);
		stuffList25.addAll(hamrahavalDailyPrepaid);
		stuffList25.addAll(hamrahavalDailyPostpaid);
		stuffList25.addAll(hamrahavalWeeklyPrepaid);
		stuffList25.addAll(hamrahavalWeeklyPostpaid);
		stuffList25.addAll(hamrahavalMonthlyPrepaid);
		stuffList25.addAll(hamrahavalMonthlyPostpaid);
		stuffList25.addAll(stuffList7);
		stuffList25.addAll(stuffList8);
		stuffList25.addAll(stuffList9);
		stuffList25.addAll(stuffList10);
		stuffList25.addAll(stuffList11);
		stuffList25.addAll(stuffList12);
		stuffList25.addAll(stuffList13);
		stuffList25.addAll(stuffList14);
		stuffList25.addAll(stuffList15);
		stuffList25.addAll(stuffList16);
		stuffList25.addAll(stuffList17);
		stuffList25.addAll(stuffList18);
		stuffList25.addAll(stuffList19);
		stuffList25.addAll(stuffList20);
		stuffList25.addAll(stuffList21);
		stuffList25.addAll(stuffList22);
		stuffList25.addAll(stuffList23);
		// The insertion order here is the order the lists are merged in, not the comparator order;
		// the queries sort afterwards.
		addStuffs(context, stuffList25);
	}
	
	//*************************end of adding dummy data *********************
	
	public static void addStuffs(Context context, List<Stuff> Stuffs)
	{
		// The table is re-created before the insert, so this must happen first; the database
		// object is fetched separately afterwards.
		reCreateStuffTable(context);
		// The same singleton instance is returned for each call of getInstance with a context, so
		// the two calls in this method act on one database.
		PaymentCreditDatabase db = PaymentCreditDatabase.getInstance(context);
		db.addStuffs(Stuffs);
	}
	
	/**
	 * Returns the rows for one operator, category and type split into StuffCategory groups. A new
	 * group starts wherever consecutive rows change sub-category title, so the database order
	 * decides where the boundaries fall. Each group is then sorted with the special-first,
	 * code-key ordering, and the groups are ordered by StuffUtils.getSumOfOrders. An empty result
	 * gives an empty list.
	 */
	public static List<StuffCategory> getStuffsByOperatorAndCategoryAndTypeWithCategory(Context context, String operator, String category, String type, boolean sortedByPurchaseAscending)
	{
		PaymentCreditDatabase db = PaymentCreditDatabase.getInstance(context);
		// sortedByPurchaseAscending is only passed to the database query; it shapes the grouping
		// but not the order inside a group.
		List<Stuff> tmp = db.getStuffByOperatorCategoryType(operator, category, type, sortedByPurchaseAscending);
		
		List<StuffCategory> sc = new ArrayList<>();
		// The first group is created with the no-arg constructor; its category and sub-category
		// are filled in only if a title change closes it.
		StuffCategory s = new StuffCategory();
		int i = 0;
		// tmpSub is not reset per row: a row with a null or empty sub-category string keeps the
		// previous row's parsed value, or null if it is the first row.
		SubCategory tmpSub = null;
		// The sub-category of the group currently being filled, used to spot a title change; null
		// means it must be read back from the open group.
		SubCategory targerSub = null;
		for (Stuff stuff : tmp)
		{
			// Only non-empty strings are parsed; a parse failure here is not caught and propagates
			// out of the method.
			if (stuff.getSubCategory() != null && !stuff.getSubCategory().isEmpty())
				tmpSub = SubCategory.parseCategory(stuff.getSubCategory());
			
			// A single row gets its own group built with the category argument and the parsed
			// sub-category, which may be null.
			if (tmp.size() == 1)
			{
				s = new StuffCategory(category, tmpSub);
				s.getStuffs().add(stuff);
				sc.add(s);
			} else if (i == 0 && tmp.size() > 1)
			{
				// The first of several rows opens the initial group and records its sub-category
				// as the one to compare against.
				s.getStuffs().add(stuff);
				targerSub = tmpSub;
			} else if (i >= tmp.size() - 1)
			{
				// Reaching the last row adds it to the open group and closes that group; this is
				// the only place a group that never saw a title change is added to the result.
				s.getStuffs().add(stuff);
				sc.add(s);
			} else if (targerSub == null || tmpSub == null)
			{
				// After a title change targerSub is null, so the row joins the freshly opened
				// group and the target is read back from that group with getSubCategory().
				s.getStuffs().add(stuff);
				targerSub = s.getSubCategory();
			} else if (!targerSub.getTitle().equals(tmpSub.getTitle()))
			{
				// On a title change the open group is labelled and closed, and a new group starts
				// with the current row. For the titles A, B, B, B: row 0 opens A; row 1 closes [A]
				// and opens B; row 2 re-reads B from the new group; row 3 is last and closes [B
				// with 3 rows].
				s.setSubCategoryByObject(targerSub);
				s.setCategory(category);
				sc.add(s);
				s = new StuffCategory(category, tmpSub);
				s.getStuffs().add(stuff);
				// Clearing the target sends the next row through the branch that reads the target
				// back from the new group.
				targerSub = null;
			} else
			{
				// Same title as the open group, so the row simply joins it.
				s.getStuffs().add(stuff);
				targerSub = tmpSub;
			}
			// i counts rows seen so far, which the branches use to tell the first and last row
			// apart.
			i++;
		}
		
		// Each group is sorted in place after grouping, so the database order only affects which
		// rows share a group.
		for (StuffCategory stc : sc)
		{
			// Same ordering as stuffComparator: special rows first, then ascending code key, never
			// reporting two rows as equal.
			Collections.sort(stc.getStuffs(), new Comparator<Stuff>() {
				@Override
				public int compare(Stuff lhs, Stuff rhs) {
					
					long cash_l = 0, cash_r = 0;
					String ussdCode_left = lhs.getUssdCode();
					String ussdCode_right = rhs.getUssdCode();
					try
					{
						
						String ussdCode_left_temp = ussdCode_left;
						String ussdCode_right_temp = ussdCode_right;
						// Codes longer than 15 characters are cut to the text between '>' and the
						// last 14 characters, as in the shared comparator.
						if (ussdCode_left.length() > 15)
						{
							ussdCode_left = ussdCode_left.substring(ussdCode_left.indexOf(">") + 1, ussdCode_left.length() - 14);
						}
						
						if (ussdCode_right.length() > 15)
						{
							ussdCode_right = ussdCode_right.substring(ussdCode_right.indexOf(">") + 1, ussdCode_right.length() - 14);
						}
						ussdCode_left_temp = ussdCode_left.replace("*", "");
						ussdCode_right_temp = ussdCode_right.replace("*", "");
						// A failure in parsing or cutting leaves the keys at 0, or only cash_l set
						// if the right side alone fails.
						cash_l = Long.parseLong(StringUtils.extractNumber(ussdCode_left_temp));
						cash_r = Long.parseLong(StringUtils.extractNumber(ussdCode_right_temp));
					} catch (Exception e)
					{
					}
					
					final boolean isLeftSpecial = lhs.isSpecial();
					final boolean isRightSpecial = rhs.isSpecial();
					
					// Special flags decide first; keys only break ties between rows with the same
					// flag.
					if (isLeftSpecial && isRightSpecial)
					{
						return cash_l <= cash_r ? -1 : 1;
					} else if (isLeftSpecial && !isRightSpecial)
					{
						return -1;
					} else if (!isLeftSpecial && isRightSpecial)
					{
						return 1;
					} else
					{
						return cash_l <= cash_r ? -1 : 1;
					}
				}
			});
		}
		
		// Groups whose rows are all special come first; within each kind, groups are ordered by
		// ascending StuffUtils.getSumOfOrders, and a tie puts the left group first.
		Collections.sort(sc, new Comparator<StuffCategory>() {
			public int compare(StuffCategory lhs, StuffCategory rhs) {
				// The sum is computed per comparison, so it is evaluated again for a group each
				// time the sort compares it.
				long l = StuffUtils.getSumOfOrders(lhs);
				long r = StuffUtils.getSumOfOrders(rhs);
				boolean isAllLeftSpecial = StuffUtils.isAllSpecial(lhs);
				boolean isAllRightSpecial = StuffUtils.isAllSpecial(rhs);
				// Both groups all-special, or neither, means the sums alone decide the order.
				if (isAllLeftSpecial && isAllRightSpecial)
				{
					return l <= r ? -1 : 1;
				} else if (isAllLeftSpecial && !isAllRightSpecial)
				{
					return -1;
				} else if (!isAllLeftSpecial && isAllRightSpecial)
				{
					return 1;
				} else
				{
					return l <= r ? -1 : 1;
				}
			}
		});
		
		// The list holds the groups in display order, each group already sorted.
		return sc;
	}
	
	/**
	 * Returns the rows for a widget straight from the query sorted by purchase, re-sorting them
	 * only for the "credit" category. category must not be null, because equals is called on it.
	 */
	public static List<Stuff> getWidgetItemList(Context context, String operator, String category,
	                                                   String type, boolean sortedByPurchaseAscending)
	{
		PaymentCreditDatabase db = PaymentCreditDatabase.getInstance(context);
		// This query variant is the one named for purchase sorting; the direction flag is passed
		// through unchanged.
		List<Stuff> tmp = db.getStuffByOperatorCategoryTypeSortedByPurchase(operator, category, type, sortedByPurchaseAscending);
		// Internet rows keep the database order; only credit rows are reordered special-first by
		// code key, which replaces the purchase order for them.
		if (category.equals("credit"))
		{
			// Same comparator logic as stuffComparator, applied to the whole list in place.
			Collections.sort(tmp, new Comparator<Stuff>() {
				public int compare(Stuff lhs, Stuff rhs) {
					
					long cash_l = 0, cash_r = 0;
					String ussdCode_left = lhs.getUssdCode();
					String ussdCode_right = rhs.getUssdCode();
					try
					{
						
						String ussdCode_left_temp = ussdCode_left;
						String ussdCode_right_temp = ussdCode_right;
						// The cut uses the '>' of the "<num>" placeholder and the fixed
						// 14-character tail; a code without '>' is read from its start.
						if (ussdCode_left.length() > 15)
						{
							ussdCode_left = ussdCode_left.substring(ussdCode_left.indexOf(">") + 1, ussdCode_left.length() - 14);
						}
						
						if (ussdCode_right.length() > 15)
						{
							ussdCode_right = ussdCode_right.substring(ussdCode_right.indexOf(">") + 1, ussdCode_right.length() - 14);
						}
						ussdCode_left_temp = ussdCode_left.replace("*", "");
						ussdCode_right_temp = ussdCode_right.replace("*", "");
						// Keys are compared as longs, so a two-digit last step sorts after
						// single-digit steps.
						cash_l = Long.parseLong(StringUtils.extractNumber(ussdCode_left_temp));
						cash_r = Long.parseLong(StringUtils.extractNumber(ussdCode_right_temp));
					} catch (Exception e)
					{
					}
					
					final boolean isLeftSpecial = lhs.isSpecial();
					final boolean isRightSpecial = rhs.isSpecial();
					
					// Special before non-special, then ascending key; equal keys put the left row
					// first.
					if (isLeftSpecial && isRightSpecial)
					{
						return cash_l <= cash_r ? -1 : 1;
					} else if (isLeftSpecial && !isRightSpecial)
					{
						return -1;
					} else if (!isLeftSpecial && isRightSpecial)
					{
						return 1;
					} else
					{
						return cash_l <= cash_r ? -1 : 1;
					}
				}
			});
		}
		
		// The same list object returned by the database, possibly sorted in place.
		return tmp;
	}
	
	/**
	 * True as soon as one row's sub-category parses to the title "special". An empty list gives
	 * false.
	 */
	private static boolean isContainSpecialSubCategory(List<Stuff> stuffs)
	{
		// Rows are checked in database order, so a row that fails to parse before the first
		// special row decides the result.
		for (Stuff stuff : stuffs)
		{
			try
			{
				// A null or empty sub-category string, or a null title, ends in the catch below
				// rather than being skipped.
				SubCategory tmpSub = SubCategory.parseCategory(stuff.getSubCategory());
				if (tmpSub.getTitle().equals("special"))
				{
					return true;
				}
			} catch (Exception e)
			{
				// stop at the first sub category that can't be read
				break;
			}
		}
		// Reached when no special title was found or the scan stopped at an unreadable row.
		return false;
	}
	
	/**
	 * True when the database has at least one row for this operator and category, of any type.
	 */
	public static boolean isDataAvailable(Context context, String operator, String category)
	{
		PaymentCreditDatabase db = PaymentCreditDatabase.getInstance(context);
		List<Stuff> stuffs = db.getStuffByOperatorCategoryType(operator, category);
		// Availability is judged by row count only; the rows themselves are not checked.
		return stuffs.size() > 0;
	}
	
	/**
	 * Decides whether the prepaid and postpaid lists hold the same rows. Null and empty lists are
	 * treated alike: two missing lists are equal, and one missing list never equals a present one.
	 * Both lists are sorted in place, so the caller's lists come back reordered.
	 */
	private static boolean isInternetStuffListEqual(List<Stuff> stuffList_prepaid, List<Stuff> stuffList_postpaid)
	{
		// -1 marks a null or empty list, so a list of size 0 and a missing list compare the same.
		int index_prepaid = -1;
		int index_postpaid = -1;
		if (stuffList_prepaid != null && !stuffList_prepaid.isEmpty())
		{
			index_prepaid = stuffList_prepaid.size();
		}
		if (stuffList_postpaid != null && !stuffList_postpaid.isEmpty())
		{
			index_postpaid = stuffList_postpaid.size();
		}
		
		// Example: prepaid empty and postpaid null both leave -1, so the lists count as equal.
		if (index_prepaid == -1 && index_postpaid == -1)
		{
			return true;
		} else if (index_postpaid != index_prepaid)
		{
			// Different sizes, including one missing list, end the check without sorting; for
			// example 7 prepaid rows against 8 postpaid rows return false here.
			return false;
		}
		
		// Both lists are put in the same special-first, code-key order so that matching rows line
		// up by index; prepaid and postpaid copies of a package share the same code and therefore
		// the same key.
		Collections.sort(stuffList_prepaid, stuffComparator);
		Collections.sort(stuffList_postpaid, stuffComparator);
		for (int i = 0; i < index_postpaid; i++)
		{
			// Rows are compared with Stuff.equal, and the first mismatch ends the check.
			if (!stuffList_prepaid.get(i).equal(stuffList_postpaid.get(i)))
			{
				return false;
			}
		}
		
		return true;
	}
	
	
	/**
	 * Says whether an operator/category needs separate handling. For "internet" this is true when
	 * the prepaid and postpaid lists differ; for any other category it is true when the prepaid
	 * rows contain a "special" sub-category. category must not be null.
	 */
	public static boolean isStuffDual(Context context, String operator, String category)
	{
		// Internet lists are compared as whole prepaid and postpaid sets; the other categories
		// look at prepaid rows only.
		if (category.equals("internet"))
		{
			List<Stuff> stuffList_prepaid = PaymentCreditDatabaseHandler.getStuffsByOperatorAndCategoryAndType(context, operator, category, "prepaid");
			List<Stuff> stuffList_postpaid = PaymentCreditDatabaseHandler.getStuffsByOperatorAndCategoryAndType(context, operator, category, "postpaid");
			// Two fresh query results are passed in, so the in-place sorting inside the comparison
			// touches nothing else.
			return !isInternetStuffListEqual(stuffList_prepaid, stuffList_postpaid);
		}
		
		// Only prepaid rows are checked here. With the seeded data, each operator's credit rows
		// include a "special" list, so this returns true for them.
		List<Stuff> stuffList_prepaid = PaymentCreditDatabaseHandler.getStuffsByOperatorAndCategoryAndType(context, operator, category, "prepaid");
		return isContainSpecialSubCategory(stuffList_prepaid);
	}
	
	/**
	 * True when the table has any row at all, for example after seeding.
	 */
	public static boolean isDataAvailable(Context context)
	{
		PaymentCreditDatabase db = PaymentCreditDatabase.getInstance(context);
		List<Stuff> stuffs = db.getAllData();
		// Uses the full table rather than a filtered query, so any operator or category counts.
		return stuffs.size() > 0;
	}
	
	/**
	 * Thin pass-through to the three-filter query with no grouping or re-sorting; the rows come
	 * back in the database's own order.
	 */
	public static List<Stuff> getStuffsByOperatorAndCategoryAndType(Context context, String operator, String category, String type)
	{
		PaymentCreditDatabase db = PaymentCreditDatabase.getInstance(context);
		return db.getStuffByOperatorCategoryType(operator, category, type);
	}
	
	/**
	 * Only addStuffs calls this, so the table is re-created solely on the way to an insert.
	 */
	private static void reCreateStuffTable(Context context)
	{
		PaymentCreditDatabase db = PaymentCreditDatabase.getInstance(context);
		db.reCreateTable();
	}
	
}
