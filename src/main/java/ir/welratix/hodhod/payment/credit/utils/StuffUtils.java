/*
 * Turns the web service's UssdCode records into Stuff objects, skipping those that fail to
 * convert. From a StuffCategory it derives a number parsed from the first USSD code and whether
 * all of its stuffs are special.
 */
package ir.welratix.hodhod.payment.credit.utils;

import ir.welratix.hodhod.payment.credit.api.responses.UssdCode;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.Stuff;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.StuffCategory;
import ir.welratix.hodhod.payment.credit.classes.operator.classes.SubCategory;

import java.util.ArrayList;
import java.util.List;

public class StuffUtils {

    public static List<Stuff> getStuffsFromWebServiceObject(ArrayList<UssdCode> wsStuffs)
    {
        List<Stuff> stuffs = new ArrayList<>();
        for (UssdCode wsStuff : wsStuffs) {
            SubCategory subCategory;
            try {
                // The sub-category map's "t" value is stringified and parsed as a double, e.g. 3.0
                // gives 3. A missing map or key fails here and the record is skipped.
                subCategory = new SubCategory(Double.valueOf( wsStuff.getSubCategory().get("t") + "").longValue() , wsStuff.getSubCategory().get("desc") + "");
            } catch (Exception e) {
                continue;
            }
            // Type 1 maps to prepaid and 2 to postpaid; category 2 maps to credit and 1 to
            // internet. Other codes leave an empty string.
            String accountType = "";
            if (wsStuff.getType() == 1) accountType = "prepaid";
            else if (wsStuff.getType() == 2) accountType = "postpaid";

            String stuffCategory = "";
            if (wsStuff.getCategory() == 2) stuffCategory = "credit";
            else if (wsStuff.getCategory() == 1) stuffCategory = "internet";

            // Any failure while building the Stuff, such as a null id or purchase count, drops the
            // record silently.
            try {
                stuffs.add(
                        new Stuff(
                                wsStuff.getId().longValue(),
                                wsStuff.getUssdCode(),
                                wsStuff.getTitle(),
                                wsStuff.getDesc(),
                                wsStuff.getPrice(),
                                wsStuff.getOperator(),
                                stuffCategory,
                                subCategory.toString(),
                                accountType,
                                wsStuff.getNumPurchased().longValue(),
                                wsStuff.getIsSpecial(),
                                wsStuff.getCompatibleMode()
                        )
                );
            } catch (Exception e) {
            }
        }
        return stuffs;
    }

    public static long getSumOfOrders(StuffCategory stuffCategory) {
        // Only a null first element returns 0 early; the list is read at index 0 without a size
        // check.
        if (stuffCategory.getStuffs().get(0) == null) return 0;
        String firstStuffCode = stuffCategory.getStuffs().get(0).getUssdCode();

        long i = 0;
        try {
            // Codes longer than 15 characters keep the text after the first > (from the start when
            // there is none), minus the last 16 characters. Any parse failure leaves i at 0.
            // Example: "*141*12#" gives "14112" and then 14112.
            if (firstStuffCode.length() > 15) firstStuffCode = firstStuffCode.substring(firstStuffCode.indexOf(">") + 1, firstStuffCode.length() - 16);
            firstStuffCode = firstStuffCode.replace("*", "");
            i = Long.parseLong(ir.welratix.hodhod.payment.credit.utils.StringUtils.extractNumber(firstStuffCode));
        } catch (Exception e) {
        }
        return i;
    }

    public static boolean isAllSpecial(StuffCategory stuffCategory) {
        // An empty list yields true.
        boolean allSpecial = true;

        for (Stuff stuff : stuffCategory.getStuffs()) {
            if (!stuff.isSpecial()) {
                allSpecial = false;
                break;
            }
        }

        return allSpecial;
    }

}
