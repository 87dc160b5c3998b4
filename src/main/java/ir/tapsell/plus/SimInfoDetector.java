/*
 * Works out how many SIM cards the device supports and stores the result under
 * sim_supported_count. The constructor builds a SimCardDetector around this object and calls its
 * detectSubscriberInfo when collectDeviceIds returns entries. It then runs saveSimCount and
 * detectIsmsService; any exception is swallowed and skips the remaining steps. saveSimCount picks
 * the count from a manual preference, the deviceId and subscriberId fields, or a list of
 * Build.MODEL names. dumpTelephonyMethods separately probes telephony classes by reflection, keeps
 * the chosen class name under dual_sim_class, and returns a text listing of that class's public
 * methods.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

// Detects information about the device's SIM cards and stores the detected SIM count
public final class SimInfoDetector {

    public int simSlot;
    public int simCountType;
    /**
     * Static, so one helper is shared by every instance. The constructor replaces it when
     * deviceId1 is null and otherwise reuses it, refreshing only its telephonyManager.
     */
    public static SimCardDetector telephonyHelper;

    public int detectedCount;
    public int defaultSlot = 0;
    public int manualSlot = 1;

    public String deviceId1;
    public String deviceId2;

    public String simName1 = "null";
    public String simName2 = "null";

    public String simOperator1;
    public String simOperator2;
    public String subscriberId1;
    public String subscriberId2;
    public String networkOperator1;
    public String networkOperator2;

    /**
     * Both are set only by scanClassMethods. dualSimMethod holds the part of a matched method name
     * after the searched text, and dualSimClass holds the class that matched.
     */
    public String dualSimMethod = "";
    public String dualSimClass = "";
    public String subscriptionInfo;

    public SimInfoDetector(Context context) {
        SimSlotType simDetectType = SimSlotType.DEFAULT_SIM;
        try {
            if (deviceId1 == null) {
                telephonyHelper = new SimCardDetector(this, context);
            } else {
                SimCardDetector helper = telephonyHelper;
                try {
                    helper.telephonyManager = (TelephonyManager) ((Context) helper.context).getSystemService("phone");
                } catch (Exception ignore) {
                }
            }
            // detectSubscriberInfo runs only when collectDeviceIds returns at least one entry.
            if (telephonyHelper.collectDeviceIds().size() > 0) {
                telephonyHelper.detectSubscriberInfo();
            }
            // saveSimCount reads the deviceId, subscriberId and operator fields as they stand
            // after detection. An exception in an earlier step skips both calls.
            saveSimCount();
            detectIsmsService();
        } catch (Exception ignore) {
        }
    }

    /**
     * The check runs only until it has succeeded once. If gd6.j holds sim_is_checked_for_isms2 as
     * true, the method returns at once. A null gd6.j means the check always runs.
     */
    public static void detectIsmsService() {
        SharedPreferences preferences = gd6.j;
        boolean v6plus = true;
        if (preferences != null) {
            v6plus = !preferences.getBoolean("sim_is_checked_for_isms2", false);
        }
        if (!v6plus) {
            return;
        }
        try {

            // Lists registered system services through the hidden ServiceManager.listServices
            // method by reflection. A failure here skips both flag writes, so the check is retried
            // on the next call.
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceManagerClass.getDeclaredMethod("listServices");
            getServiceMethod.setAccessible(true);
            String[] obj = (String[]) getServiceMethod.invoke(null);
            for (int i = 0; i < obj.length; i++) {
                // Any service name containing isms2 sets the flag. The loop does not stop, so
                // several matches write it several times.
                if (obj[i].contains("isms2")) {
                    gd6.l("sim_is_telephony_contain_isms2", true);
                }
            }
            // Marks the check as done only after the listing succeeds, even when no service
            // matched.
            gd6.l("sim_is_checked_for_isms2", true);
        } catch (Exception e) {
        }
    }

    /**
     * Scans simDetectClass from its last declared method to its first, looking for one that
     * returns String, has methodContains in its name and takes at least one parameter. A match
     * whose first parameter is int stores the rest of its name and the class, then returns true at
     * once. A match with another first parameter stores only the class and makes the final result
     * true. Returns false when nothing matches or the class cannot be loaded. If an exception
     * occurs mid-scan, the result is the flag as it stood at that point.
     */
    public final boolean scanClassMethods(String simDetectClass, String methodContains) {
        boolean deviceIdCalled = false;
        try {
            Class<?> clazz;
            clazz = Class.forName(simDetectClass);
            StringBuffer methodData = new StringBuffer();
            Method[] methods = clazz.getDeclaredMethods();
            // methods are scanned from the last declared one to the first
            for (int i = methods.length - 1; i >= 0; i--) {
                Method method = methods[i];
                methodData.append("\n\n" + method.getName());
                if (!method.getReturnType().equals(String.class)) {
                    continue;
                }
                String methodName;
                if (!(methodName = method.getName()).contains(methodContains)) {
                    continue;
                }
                Class<?>[] parameterTypes;
                if ((parameterTypes = method.getParameterTypes()).length <= 0) {
                    continue;
                }
                if (parameterTypes[0].equals(int.class)) {
                    try {
                        // Drops as many leading characters as methodContains has. For example,
                        // getDeviceIdExt searched with getDeviceId leaves Ext.
                        dualSimMethod = methodName.substring(methodContains.length(), methodName.length());
                        dualSimClass = simDetectClass;
                        return true;
                    } catch (Exception e) {
                    }
                } else {
                    dualSimClass = simDetectClass;
                    deviceIdCalled = true;
                }
            }

            return deviceIdCalled;
        } catch (Exception ignore) {
        }

        return deviceIdCalled;
    }

    /**
     * Chooses a telephony class once and then describes it. When the stored dual_sim_class value
     * is empty, it tries each candidate that loads, in array order. It stops at the first
     * candidate where scanClassMethods finds a getDeviceId match with a non-empty suffix, or any
     * getNetworkOperatorName or getSimOperatorName match. Whatever dualSimClass holds afterwards
     * is stored; it starts as android.telephony.TelephonyManager. It then lists that class's
     * public methods, one per line under the class name.
     */
    public final String dumpTelephonyMethods() {
        String className;
        if (r71.k("dual_sim_class", "").isEmpty()) {
            try {
                className = "android.telephony.TelephonyManager";

                dualSimClass = className;
                String[] sims = {
                        "com.mediatek.telephony.TelephonyManagerEx",
                        "android.telephony.TelephonyManager",
                        "com.htc.telephony.HtcTelephonyManager",
                        "android.telephony.MSimTelephonyManager",
                        "miui.telephony.TelephonyManager",
                        "com.lge.telephony.msim.LGMSimTelephonyManager",
                        "com.asus.telephony.AsusTelephonyManager",
                };
                for (String sim : sims) {
                    try {
                        Class.forName(sim);
                    } catch (Exception e) {
                        continue;
                    }
                    // dualSimMethod is an instance field, so a suffix recorded while scanning an
                    // earlier candidate also satisfies this check.
                    if ((scanClassMethods(sim, "getDeviceId") && !dualSimMethod.equalsIgnoreCase(""))) {
                        break;
                    }
                    if (scanClassMethods(sim, "getNetworkOperatorName")) {
                        break;
                    }
                    if (scanClassMethods(sim, "getSimOperatorName")) {
                        break;
                    }
                }
                r71.r("dual_sim_class", dualSimClass);
            } catch (Exception ignore) {
            }
        }

        String methods = "";
        try {
            // Uses dualSimClass as the default when nothing is stored. Only ClassNotFoundException
            // is caught, and in that case an empty string is returned.
            className = r71.k("dual_sim_class", dualSimClass);
            Class<?> clazz = Class.forName(className);
            Method[] methodArr = clazz.getMethods();
            methods += className + "\n";
            for (Method method : methodArr) {
                // For example, "public java.lang.String
                // android.telephony.TelephonyManager.getDeviceId()" ends up as "String
                // getDeviceId()" once the class prefix, "public " and "java.lang." are removed.
                methods = methods + "\n" + method.toString()
                        .replace(className + ".", "")
                        .replace("android.telephony.TelephonyManager.", "")
                        .replace("public ", "");
            }
            methods = methods.replace("java.lang.", "");
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        }
        return methods;
    }

    // this method save total sim count that detected
    public final void saveSimCount() {

        // Both SIM operators are written to the same sim_operator key, simOperator2 after
        // simOperator1. The network operators use separate keys.
        if (!TextUtils.isEmpty(simOperator1)) {
            r71.r("sim_operator", simOperator1);
        }
        if (!TextUtils.isEmpty(simOperator2)) {
            r71.r("sim_operator", simOperator2);
        }

        if (!TextUtils.isEmpty(networkOperator1)) {
            r71.r("network_operator_1", networkOperator1);
        }
        if (!TextUtils.isEmpty(networkOperator2)) {
            r71.r("network_operator_2", networkOperator2);
        }

        // The count starts at 1 and stays 1 when ids exist but nothing below shows a second SIM.
        int simSupportedCount = 1;

        SharedPreferences preferences = gd6.j;
        // A detect type of 2 uses the stored manual count. The default is 1, including when gd6.j
        // is null; for example, a stored manual count of 2 gives 2.
        if ((preferences != null ? preferences.getInt("dual_sim_detect_type", 1) : 1) == 2) {
            // SIM count was chosen manually
            SharedPreferences countPreferences = gd6.j;
            if (countPreferences != null) {
                simSupportedCount = countPreferences.getInt("dual_sim_manual_sim_count", 1);
            }
        } else if (TextUtils.isEmpty(deviceId1) && TextUtils.isEmpty(deviceId2)) {
            // no SIM serial was read
            simSupportedCount = 0;
        } else {
            boolean countChosen = false;
            SharedPreferences typePreferences = gd6.j;
            if ((typePreferences != null ? typePreferences.getInt("dual_sim_detect_type", 1) : 1) == 2) {
                SharedPreferences manualPreferences = gd6.j;
                if ((manualPreferences != null ? manualPreferences.getInt("dual_sim_manual_sim_count", 1) : 1) == 1) {
                    simSupportedCount = 1;
                    countChosen = true;
                } else {
                    manualPreferences = gd6.j;
                    if ((manualPreferences != null ? manualPreferences.getInt("dual_sim_manual_sim_count", 1) : 1) == 2) {
                        simSupportedCount = 2;
                        countChosen = true;
                    }
                }
            }
            if (!countChosen) {
                // Two ids count as different only when both are non-empty and differ ignoring
                // case. Equal ids fall back to comparing subscriberId1 and subscriberId2 the same
                // way. For example, ids X and x are equal, but subscriber ids A and B still give
                // two SIMs.
                boolean differentSerials = false;
                if (deviceId1 != null && !TextUtils.isEmpty(deviceId1)
                        && (deviceId2 != null && !TextUtils.isEmpty(deviceId2))) {

                    // sim 1 & 2 have different serials
                    if (!deviceId1.equalsIgnoreCase(deviceId2)) {
                        differentSerials = true;
                    } else if (subscriberId1 != null && !TextUtils.isEmpty(subscriberId1)
                            && (subscriberId2 != null && !TextUtils.isEmpty(subscriberId2))
                            && !subscriberId1.equalsIgnoreCase(subscriberId2)) {
                        differentSerials = true;
                    }
                }
                // if serial number was not different, known dual-SIM models are checked by Build.MODEL
                if (differentSerials
                        || Build.MODEL.contains("GT-I9082")
                        || Build.MODEL.contains("GT-S5282")
                        || Build.MODEL.contains("GT-S5312")
                        || Build.MODEL.contains("GT-S6812")
                        || Build.MODEL.contains("GT-S6802")
                        || Build.MODEL.contains("GT-S6012")
                        || Build.MODEL.contains("GT-S7582")
                        || Build.MODEL.contains("GT-S7262")
                        || Build.MODEL.contains("GT-I9192")
                        || Build.MODEL.contains("GT-S6792")
                        || Build.MODEL.contains("GT-S7392")
                        || Build.MODEL.contains("SM-G7102")
                        || Build.MODEL.contains("SM-N7502")
                        || Build.MODEL.contains("SM-G9009D")
                        || Build.MODEL.contains("SM-G355H")
                        || Build.MODEL.contains("SM-G313H")
                        || Build.MODEL.equals("GT-I9300I")
                        || Build.MODEL.equals("SM-G900FD")
                        || Build.MODEL.equals("SM-G530H")
                        || Build.MODEL.equals("SM-G800H")
                        || Build.MODEL.equals("SM-G350E")
                        || Build.MODEL.equals("SM-G360H")
                        || Build.MODEL.contains("N7102")
                        || Build.MODEL.contains("S7560")
                        || Build.MODEL.contains("S7562")
                        || Build.MODEL.contains("I8552")
                        || Build.MODEL.contains("I9082")
                        || Build.MODEL.contains("I9190")
                        || Build.MODEL.contains("I9192")
                        || Build.MODEL.contains("I959")
                        || Build.MODEL.contains("E500")
                        || Build.MODEL.contains("N9008")
                        || Build.MODEL.equals("SM-G360HU")) {
                    // contains entries match the text anywhere in the model name, while equals
                    // entries need an exact match. That is why SM-G360HU is listed apart from
                    // SM-G360H.
                    simSupportedCount = 2;
                }
            }
        }

        // Written only when r71.j is non-null. commit writes synchronously, while a null editor
        // leaves the count unsaved.
        SharedPreferences.Editor editor = r71.j;
        if (editor != null) {
            // store SIM count
            SharedPreferences.Editor countEditor = editor.putInt("sim_supported_count", simSupportedCount);
            if (countEditor != null) {
                countEditor.commit();
            }
        }
    }

}
