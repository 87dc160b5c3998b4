package ir.tapsell.plus;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Detects the SIM cards of a SimInfoDetector through TelephonyManager and the vendor telephony
 * classes: the class and method suffix that read one slot, the slot numbers, and per slot the
 * device id, subscriber id and operator names. What it finds is kept in the dual-SIM preferences
 * (r71) for the next run.
 */
public final class SimCardDetector {
    private final SimInfoDetector simInfo;
    public Object context;
    public TelephonyManager telephonyManager;

    public SimCardDetector(SimInfoDetector simInfo, Context context) {
        this.simInfo = simInfo;
        try {
            this.context = context;
            telephonyManager = (TelephonyManager) context.getSystemService("phone");
            simInfo.dualSimClass = r71.j("dual_sim_class");
            simInfo.dualSimMethod = r71.j("sim_varint");
            simInfo.simName1 = r71.j("sim_slot_name_1");
            simInfo.simName2 = r71.j("sim_slot_name_2");
            SharedPreferences prefs = r71.i;
            simInfo.defaultSlot = prefs != null ? prefs.getInt("sim_slot_number_1", 0) : 0;
            SharedPreferences prefs2 = r71.i;
            simInfo.manualSlot = prefs2 != null ? prefs2.getInt("sim_slot_number_2", 0) : 0;
            detectTelephonyClass();
            String simClass = simInfo.dualSimClass;
            if (simClass.equalsIgnoreCase("")) {
                detectTelephonyClass();
            } else {
                // The stored class is kept only if it still exposes one of the known getters.
                boolean supported = false;
                try {
                    supported = hasGetter(simClass, "getDeviceId") || hasGetter(simClass, "getNetworkOperatorName")
                            || hasGetter(simClass, "getSimOperatorName") || hasGetter(simClass, "getDefaultSubscription");
                } catch (Exception ignored) {
                }
                if (!supported) {
                    detectTelephonyClass();
                }
            }
            detectSlots();
        } catch (Exception ignored) {
        }
    }

    // Reflectively calls prefix + suffix(long) on a new instance of className.
    public static String invokeLongGetter(long slot, String className, String prefix, String suffix) {
        String resultStr = "";
        try {
            Class cls = Class.forName(className);
            Constructor[] constructors = cls.getDeclaredConstructors();
            // The first declared constructor is called with no arguments. If it needs arguments,
            // newInstance throws and the result is "".
            constructors[0].getName();
            constructors[0].setAccessible(true);
            Constructor constructor = constructors[0];
            Object result = null;
            Object instance = constructor.newInstance((Object[]) null);
            Class[] parameterTypes = {long.class};
            try {
                result = cls.getMethod(prefix + suffix, parameterTypes).invoke(instance, slot);
            } catch (Exception ex) {
                // The fallback without arguments applies only to slot 0. It still looks up the
                // one-parameter method, so it fails unless that call succeeds.
                if (slot == 0L) {
                    result = cls.getMethod(prefix + suffix, parameterTypes).invoke(instance, (Object[]) null);
                }
            }
            if (result != null) {
                resultStr = result.toString();
            }
        } catch (Exception ignored) {
        }
        return resultStr;
    }

    // Reflectively calls prefix + suffix(int) on a new instance of className.
    public static String invokeIntGetter(String className, String prefix, String suffix, int slot) {
        Class<Integer> intType = int.class;
        String resultStr = "";
        Object fallbackResult = null;
        try {
            Class cls = Class.forName(className);
            Object result;
            Constructor[] constructors = cls.getDeclaredConstructors();
            constructors[0].getName();
            constructors[0].setAccessible(true);
            Object instance = constructors[0].newInstance((Object[]) null);
            Class[] parameterTypes = {intType};
            try {
                result = cls.getMethod(prefix + suffix, parameterTypes).invoke(instance, slot);
            } catch (Exception ex) {
                if (slot == 0) {
                    result = cls.getMethod(prefix + suffix, parameterTypes).invoke(instance, (Object[]) null);
                } else {
                    result = null;
                }
            }
            if (result != null) {
                resultStr = result.toString();
            }
        } catch (Exception ex) {
            // If the given class cannot be used at all, the same getter is tried on the platform
            // TelephonyManager.
            try {
                Class cls = Class.forName("android.telephony.TelephonyManager");
                Constructor[] constructors = cls.getDeclaredConstructors();
                constructors[0].getName();
                constructors[0].setAccessible(true);
                Object instance = constructors[0].newInstance((Object[]) null);
                Class[] parameterTypes = {intType};
                try {
                    fallbackResult = cls.getMethod(prefix + suffix, parameterTypes).invoke(instance, slot);
                } catch (Exception ex2) {
                    if (slot == 0) {
                        fallbackResult = cls.getMethod(prefix + suffix, parameterTypes).invoke(instance, (Object[]) null);
                    }
                }
                if (fallbackResult != null) {
                    resultStr = fallbackResult.toString();
                }
            } catch (Exception ignored) {
            }
        }
        return resultStr;
    }

    // Finds a vendor telephony class with per-slot getters and its slot fields, then stores the result.
    public void detectTelephonyClass() {
        try {
            // Plain TelephonyManager is the default whenever no vendor class matches.
            simInfo.dualSimClass = "android.telephony.TelephonyManager";
            String[] managerClasses = {"com.mediatek.telephony.TelephonyManagerEx", "android.telephony.TelephonyManager",
                    "com.htc.telephony.HtcTelephonyManager", "android.telephony.MSimTelephonyManager",
                    "miui.telephony.TelephonyManager", "com.lge.telephony.msim.LGMSimTelephonyManager",
                    "com.asus.telephony.AsusTelephonyManager"};
            for (int i = 0; i < 7; i++) {
                String managerClass = managerClasses[i];
                try {
                    // Classes missing on this device are skipped. The first one with a matching
                    // getter stops the search, and v has already stored it in simInfo.dualSimClass.
                    Class.forName(managerClass);
                } catch (Exception ex) {
                    continue;
                }
                // && binds tighter than ||. A device-id getter counts only when a method suffix is
                // already known, while either operator-name getter is enough.
                if (hasGetter(managerClass, "getDeviceId") && !simInfo.dualSimMethod.equalsIgnoreCase("")
                        || hasGetter(managerClass, "getNetworkOperatorName") || hasGetter(managerClass, "getSimOperatorName")) {
                    break;
                }
            }
            for (int i = 0; i < 7; i++) {
                String managerClass = managerClasses[i];
                try {
                    String slotName = simInfo.simName1;
                    // The slot-field search stops as soon as a first slot field name is known.
                    // Otherwise each class gets q and then p, and p relies on the names q just
                    // found.
                    if (slotName != null && !slotName.equalsIgnoreCase("")) {
                        break;
                    }
                    findSlotFieldNames(managerClass);
                    readSlotNumbers(managerClass);
                } catch (Exception ignored) {
                }
            }
            r71.r("dual_sim_class", simInfo.dualSimClass);
            r71.r("sim_varint", simInfo.dualSimMethod);
            r71.r("sim_slot_name_1", simInfo.simName1);
            r71.r("sim_slot_name_2", simInfo.simName2);
            int firstSlot = simInfo.defaultSlot;
            SharedPreferences.Editor editor = r71.j;
            if (editor != null) {
                SharedPreferences.Editor updated = editor.putInt("sim_slot_number_1", firstSlot);
                if (updated != null) {
                    // commit writes synchronously. Both slot numbers are saved even when detection
                    // found nothing, which stores 0 when p never ran.
                    updated.commit();
                }
            }
            int secondSlot = simInfo.manualSlot;
            SharedPreferences.Editor editor2 = r71.j;
            if (editor2 != null) {
                SharedPreferences.Editor updated = editor2.putInt("sim_slot_number_2", secondSlot);
                if (updated != null) {
                    updated.commit();
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void detectSubscriberInfo() {
        telephonyManager = (TelephonyManager) ((Context) context).getSystemService("phone");
        String subscriberId = telephonyManager.getSubscriberId();
        // A subscriber that differs from the stored first one means the active SIM may be the
        // second. Otherwise the first-slot fields are filled below.
        if (!TextUtils.isEmpty(simInfo.subscriberId1) && !simInfo.subscriberId1.equalsIgnoreCase(subscriberId)) {
            SharedPreferences prefs = gd6.j;
            detect: {
                // Detect type 2 is manual: a count of 1 stops here, a count of 2 skips the model
                // check, and any other count falls through to it.
                if ((prefs != null ? prefs.getInt("dual_sim_detect_type", 1) : 1) == 2) {
                    SharedPreferences prefs2 = gd6.j;
                    if ((prefs2 != null ? prefs2.getInt("dual_sim_manual_sim_count", 1) : 1) == 1) {
                        return;
                    }
                    SharedPreferences prefs3 = gd6.j;
                    if ((prefs3 != null ? prefs3.getInt("dual_sim_manual_sim_count", 1) : 1) == 2) {
                        break detect;
                    }
                }
                String secondSubscriber = simInfo.subscriberId2;
                if (secondSubscriber != null && !secondSubscriber.isEmpty()) {
                    String firstSubscriber = simInfo.subscriberId1;
                    if (firstSubscriber == null || firstSubscriber.isEmpty() || simInfo.subscriberId1.equalsIgnoreCase(simInfo.subscriberId2)) {
                        return;
                    }
                    SimDetectType detectType = SimDetectType.SIM_DETECT_TYPE_IMEI;
                } else {
                    String model = Build.MODEL;
                    // Without a known second subscriber, only these models are treated as
                    // dual-SIM. Any other model returns without updating either slot.
                    if (!model.contains("GT-I9082") && !model.contains("GT-S5282") && !model.contains("GT-S5312")
                            && !model.contains("GT-S6812") && !model.contains("GT-S6802") && !model.contains("GT-S6012")
                            && !model.contains("GT-S7582") && !model.contains("GT-S7262") && !model.contains("GT-I9192")
                            && !model.contains("GT-S6792") && !model.contains("GT-S7392") && !model.contains("SM-G7102")
                            && !model.contains("SM-N7502") && !model.contains("SM-G9009D") && !model.contains("SM-G355H")
                            && !model.contains("SM-G313H") && !model.equals("GT-I9300I") && !model.equals("SM-G900FD")
                            && !model.equals("SM-G530H") && !model.equals("SM-G800H") && !model.equals("SM-G350E")
                            && !model.equals("SM-G360H") && !model.contains("N7102") && !model.contains("S7560")
                            && !model.contains("S7562") && !model.contains("I8552") && !model.contains("I9082")
                            && !model.contains("I9190") && !model.contains("I9192") && !model.contains("I959")
                            && !model.contains("E500") && !model.contains("N9008") && !model.equals("SM-G360HU")) {
                        return;
                    }
                    SimDetectType detectType = SimDetectType.SIM_DETECT_TYPE_IMEI;
                }
            }
            // The second-slot fields change only when the current subscriber equals the stored
            // second one.
            if (simInfo.subscriberId2.equalsIgnoreCase(subscriberId)) {
                simInfo.deviceId2 = telephonyManager.getDeviceId();
                String.valueOf(telephonyManager.isNetworkRoaming());
                telephonyManager.getSimOperator();
                simInfo.simOperator2 = telephonyManager.getSimOperatorName();
                telephonyManager.getNetworkOperator();
                simInfo.networkOperator2 = telephonyManager.getNetworkOperatorName();
                telephonyManager.getNetworkType();
            }
            return;
        }
        simInfo.deviceId1 = telephonyManager.getDeviceId();
        String.valueOf(telephonyManager.isNetworkRoaming());
        telephonyManager.getSimOperator();
        simInfo.simOperator1 = telephonyManager.getSimOperatorName();
        telephonyManager.getNetworkOperator();
        simInfo.networkOperator1 = telephonyManager.getNetworkOperatorName();
        telephonyManager.getNetworkType();
    }

    public ArrayList collectDeviceIds() {
        ArrayList deviceIds = new ArrayList<>();
        try {
            // The per-slot getter is tried first, then a name search, then the default device id
            // for slot 1 only.
            if (TextUtils.isEmpty(simInfo.deviceId1 = invokeIntGetter(simInfo.dualSimClass, "getDeviceId", simInfo.dualSimMethod, simInfo.defaultSlot))) {
                simInfo.deviceId1 = findSlotValue(simInfo.defaultSlot, simInfo.dualSimClass, "getDeviceId");
            }
            String firstDeviceId = simInfo.deviceId1;
            if (firstDeviceId == null || firstDeviceId.equalsIgnoreCase("")) {
                simInfo.deviceId1 = telephonyManager.getDeviceId();
            }
            if (TextUtils.isEmpty(simInfo.deviceId2 = invokeIntGetter(simInfo.dualSimClass, "getDeviceId", simInfo.dualSimMethod, simInfo.manualSlot))) {
                simInfo.deviceId2 = findSlotValue(simInfo.manualSlot, simInfo.dualSimClass, "getDeviceId");
            }
        } catch (Exception ignored) {
        }
        // Empty ids are left out, so the list holds zero, one or two entries.
        if (!TextUtils.isEmpty(simInfo.deviceId1)) {
            deviceIds.add(simInfo.deviceId1);
        }
        if (!TextUtils.isEmpty(simInfo.deviceId2)) {
            deviceIds.add(simInfo.deviceId2);
        }
        return deviceIds;
    }

    // Searches className for per-slot String getters whose name contains prefix; returns the first non-empty value.
    public String findSlotValue(int slot, String className, String prefix) {
        String resultStr = "";
        try {
            Class<?> cls = Class.forName(className);
            StringBuffer buffer = new StringBuffer();
            Method[] methods = cls.getDeclaredMethods();
            // Methods are scanned from last to first, so with several matches the last declared
            // one is tried first.
            for (int i = methods.length - 1; i >= 0; i--) {
                buffer.append("\n\n" + methods[i].getName());
                if (methods[i].getReturnType().equals(String.class)) {
                    String methodName = methods[i].getName();
                    if (methodName.contains(prefix)) {
                        Class[] parameterTypes = methods[i].getParameterTypes();
                        if (parameterTypes.length > 0) {
                            if (parameterTypes[0].equals(int.class)) {
                                try {
                                    // The suffix is written into simInfo.dualSimMethod before the call is
                                    // tried. A failed candidate therefore still leaves its suffix
                                    // behind, and a later match overwrites it. For example,
                                    // "getDeviceIdExt" with prefix "getDeviceId" yields "Ext".
                                    simInfo.dualSimMethod = methodName.substring(prefix.length(), methodName.length());
                                    // The exact names prefix + "Name" and prefix +
                                    // "ForSubscription" are never called as per-slot getters.
                                    if (!methodName.equalsIgnoreCase(prefix + "Name")
                                            && !methodName.equalsIgnoreCase(prefix + "ForSubscription")) {
                                        resultStr = invokeIntGetter(simInfo.dualSimClass, prefix, simInfo.dualSimMethod, slot);
                                        if (!TextUtils.isEmpty(resultStr)) {
                                            return resultStr;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            } else if (parameterTypes[0].equals(long.class)) {
                                try {
                                    simInfo.dualSimMethod = methodName.substring(prefix.length(), methodName.length());
                                    if (!methodName.equalsIgnoreCase(prefix + "Name")
                                            && !methodName.equalsIgnoreCase(prefix + "ForSubscription")) {
                                        resultStr = invokeLongGetter(slot, simInfo.dualSimClass, prefix, simInfo.dualSimMethod);
                                        if (!TextUtils.isEmpty(resultStr)) {
                                            return resultStr;
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return resultStr;
    }

    public String serialOf(int slot) {
        String subscriberId = invokeIntGetter(simInfo.dualSimClass, "getSubscriberId", simInfo.dualSimMethod, slot);
        if (TextUtils.isEmpty(subscriberId)) {
            // The subscriber id is tried first, with the SIM serial number as a fallback.
            subscriberId = findSlotValue(slot, simInfo.dualSimClass, "getSubscriberId");
            if (TextUtils.isEmpty(subscriberId)) {
                subscriberId = findSlotValue(slot, simInfo.dualSimClass, "getSimSerialNumber");
            }
            if (TextUtils.isEmpty(subscriberId)) {
                return findSlotValue(slot, simInfo.dualSimClass, "getSimSerialNumber");
            }
        }
        return subscriberId;
    }

    public void readSlotNumbers(String className) {
        try {
            Class<?> cls = Class.forName(className);
            Field firstField = cls.getField(simInfo.simName1);
            firstField.setAccessible(true);
            // Both fields are read as static ints. Any failure, including a missing name, resets
            // the slots to 0 and 1.
            simInfo.defaultSlot = (Integer) firstField.get(null);
            Field secondField = cls.getField(simInfo.simName2);
            secondField.setAccessible(true);
            simInfo.manualSlot = (Integer) secondField.get(null);
        } catch (Exception ex) {
            simInfo.defaultSlot = 0;
            simInfo.manualSlot = 1;
        }
    }

    public void findSlotFieldNames(String className) {
        try {
            Class<?> cls = Class.forName(className);
            StringBuffer buffer = new StringBuffer();
            Field[] fields = cls.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                buffer.append("\n\n" + fields[i].getName());
                if (fields[i].getType().equals(int.class)) {
                    String fieldName = fields[i].getName();
                    if (fieldName.contains("SLOT") || fieldName.contains("slot")) {
                        // The checks run in order, so a name containing both "1" and "2" counts as
                        // slot 1. Later fields overwrite earlier ones.
                        if (fieldName.contains("1")) {
                            simInfo.simName1 = fieldName;
                        } else if (fieldName.contains("2")) {
                            simInfo.simName2 = fieldName;
                        } else if (fieldName.contains("" + simInfo.defaultSlot)) {
                            simInfo.simName1 = fieldName;
                        } else if (fieldName.contains("" + simInfo.manualSlot)) {
                            simInfo.simName2 = fieldName;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void detectSlots() {
        try {
            if (TextUtils.isEmpty(simInfo.deviceId1 = invokeIntGetter(simInfo.dualSimClass, "getDeviceId", simInfo.dualSimMethod, simInfo.defaultSlot))) {
                simInfo.deviceId1 = findSlotValue(simInfo.defaultSlot, simInfo.dualSimClass, "getDeviceId");
            }
            String firstDeviceId = simInfo.deviceId1;
            if (firstDeviceId == null || firstDeviceId.equalsIgnoreCase("")) {
                simInfo.deviceId1 = telephonyManager.getDeviceId();
            }
            if (TextUtils.isEmpty(simInfo.deviceId2 = invokeIntGetter(simInfo.dualSimClass, "getDeviceId", simInfo.dualSimMethod, simInfo.manualSlot))) {
                simInfo.deviceId2 = findSlotValue(simInfo.manualSlot, simInfo.dualSimClass, "getDeviceId");
            }
            if (TextUtils.isEmpty(simInfo.subscriberId1 = invokeIntGetter(simInfo.dualSimClass, "getSubscriberId", simInfo.dualSimMethod, simInfo.defaultSlot))) {
                simInfo.subscriberId1 = findSlotValue(simInfo.defaultSlot, simInfo.dualSimClass, "getSubscriberId");
            }
            String firstSubscriber = simInfo.subscriberId1;
            if (firstSubscriber == null || firstSubscriber.equalsIgnoreCase("")) {
                simInfo.subscriberId1 = telephonyManager.getSubscriberId();
            }
            if (TextUtils.isEmpty(simInfo.subscriberId2 = invokeIntGetter(simInfo.dualSimClass, "getSubscriberId", simInfo.dualSimMethod, simInfo.manualSlot))) {
                if (TextUtils.isEmpty(simInfo.subscriberId2 = findSlotValue(simInfo.manualSlot, simInfo.dualSimClass, "getSubscriberId"))) {
                    // When slot b gives nothing, slot b + 1 is tried as well, for devices whose
                    // slot numbers start at 1.
                    simInfo.subscriberId2 = findSlotValue(simInfo.manualSlot + 1, simInfo.dualSimClass, "getSubscriberId");
                }
            }
            // If both slots report the same subscriber, one SIM has been read twice, so the first
            // slot is cleared and the shift check below runs.
            if (!TextUtils.isEmpty(simInfo.subscriberId2) && !TextUtils.isEmpty(simInfo.subscriberId1) && simInfo.subscriberId1.equalsIgnoreCase(simInfo.subscriberId2)) {
                simInfo.subscriberId1 = "";
            }
            String currentFirst = simInfo.subscriberId1;
            // An empty first subscriber together with a known second one is taken to mean slots
            // start at 1. The shift happens only if slot b + 1 returns a subscriber.
            if (currentFirst != null && simInfo.subscriberId2 != null && currentFirst.equalsIgnoreCase("")) {
                // Slots are numbered from 1 on this device: shift both slots up by one.
                String nextSubscriber = findSlotValue(simInfo.manualSlot + 1, simInfo.dualSimClass, "getSubscriberId");
                if (!TextUtils.isEmpty(nextSubscriber)) {
                    r71.r("sim_slot_name_1", "1");
                    r71.r("sim_slot_name_2", "2");
                    simInfo.subscriberId1 = simInfo.subscriberId2;
                    simInfo.subscriberId2 = nextSubscriber;
                    simInfo.defaultSlot = simInfo.manualSlot;
                    // b is assigned from the new a, so the pair moves up by one: a=0, b=1 becomes
                    // a=1, b=2.
                    simInfo.manualSlot = simInfo.defaultSlot + 1;
                }
            }
            simInfo.subscriptionInfo = serialOf(simInfo.defaultSlot);
            String secondSerial = serialOf(simInfo.manualSlot);
            if (simInfo.subscriptionInfo.equalsIgnoreCase(secondSerial)) {
                serialOf(simInfo.manualSlot + 1);
            }
            simInfo.simSlot = defaultSimOf("getDefaultSim", SimSlotType.DEFAULT_SIM);
            simInfo.simCountType = defaultSimOf("getDefaultSubscription", SimSlotType.DEFAULT_SUB);
            simInfo.detectedCount = defaultSimOf("getSmsDefaultSim", SimSlotType.SMS_DEFAULT_SIM);
        } catch (Exception ignored) {
        }
    }

    // Reads a default-slot value through a no-argument getter of the detected telephony class; -1 if unavailable.
    public int defaultSimOf(String methodName, SimSlotType type) {
        // -1 is returned whenever the class, method or value is unavailable.
        int defaultSim = -1;
        int smsDefaultSim;
        int defaultSub;
        try {
            Class cls = Class.forName(simInfo.dualSimClass);
            Object value;
            Constructor[] constructors = cls.getDeclaredConstructors();
            constructors[0].getName();
            constructors[0].setAccessible(true);
            Object instance = constructors[0].newInstance((Object[]) null);
            try {
                value = cls.getMethod(methodName, (Class[]) null).invoke(instance, (Object[]) null);
            } catch (Exception ex) {
                value = cls.getMethod(methodName, (Class[]) null).invoke(instance, (Object[]) null);
            }
            if (value != null) {
                int ordinal = type.ordinal();
                if (ordinal == 0) {
                    // A value that is not an integer throws NumberFormatException. It is caught,
                    // and -1 is returned.
                    defaultSim = Integer.valueOf(value.toString());
                    smsDefaultSim = -1;
                    defaultSub = -1;
                } else if (ordinal == 1) {
                    defaultSub = Integer.valueOf(value.toString());
                    smsDefaultSim = -1;
                } else if (ordinal == 2) {
                    smsDefaultSim = Integer.valueOf(value.toString());
                    defaultSub = -1;
                } else {
                    defaultSub = -1;
                    smsDefaultSim = -1;
                }
            } else {
                defaultSub = -1;
                smsDefaultSim = -1;
            }
        } catch (Exception ex) {
            defaultSub = -1;
            smsDefaultSim = -1;
        }
        // Only the variable for the requested type is ever set. The other two stay -1.
        int ordinal = type.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                return defaultSim;
            }
            return smsDefaultSim;
        }
        return defaultSub;
    }

    // Checks whether className declares a String getter containing namePart; records the class and, for
    // per-slot int getters, the method suffix.
    public boolean hasGetter(String className, String namePart) {
        boolean found = false;
        try {
            Class<?> cls = Class.forName(className);
            StringBuffer buffer = new StringBuffer();
            Method[] methods = cls.getDeclaredMethods();
            for (int i = methods.length - 1; i >= 0; i--) {
                buffer.append("\n\n" + methods[i].getName());
                if (methods[i].getReturnType().equals(String.class)) {
                    String methodName = methods[i].getName();
                    if (methodName.contains(namePart)) {
                        Class[] parameterTypes = methods[i].getParameterTypes();
                        // Getters with no parameters are ignored. An int first parameter wins at
                        // once and records the suffix. Any other parameter type records the class
                        // but keeps scanning, so a later int getter can still replace it.
                        if (parameterTypes.length > 0) {
                            if (parameterTypes[0].equals(int.class)) {
                                try {
                                    simInfo.dualSimMethod = methodName.substring(namePart.length(), methodName.length());
                                    // The detected class is written into simInfo.dualSimClass as a side
                                    // effect, even when only testing a candidate.
                                    simInfo.dualSimClass = className;
                                    return true;
                                } catch (Exception ignored) {
                                }
                            } else {
                                simInfo.dualSimClass = className;
                                found = true;
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return found;
    }
}
