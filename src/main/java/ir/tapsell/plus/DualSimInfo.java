/*
 * Mutable holder for device details and per-SIM data of a two-SIM phone, filled in field by field
 * by other code; toString renders it as multi-line text.
 */
package ir.tapsell.plus;

public final class DualSimInfo {
    public String sim2Imsi;
    public String deviceBrand;
    public String deviceModel;
    public String dbSlotName;
    public String iSmsInfo;
    public int apiVersion;
    public SimDetectType dualSimDetectType;
    public int defaultSim;
    public String sim1Imei;
    public String sim2Imei;
    public String simDbValues;
    public int sim1DbId;
    public int sim2DbId;
    public SimStatus sim1Status;
    public SimStatus sim2Status;
    public String phoneServices;
    public SimDetectType secondSimDetectType;
    public String sendTypeSim1;
    public String sendTypeSim2;
    public String telephonyInfo;
    public boolean isDualSim;
    public String sim1Imsi;

    @Override
    public final String toString() {
        // Null fields print as the text null. The deviceSdkVersion entry is always the constant 0,
        // while apiVersion appears on its own line at the end; the IMSI, IMEI and database id
        // values are appended directly after the value before them.
        return "DualSimInfo{\ndeviceBrand='" + this.deviceBrand + "'\ndeviceModel='" + this.deviceModel + "'\ndeviceSdkVersion=" + 0 + "\nisDualSim=" + this.isDualSim + "" + this.sim1Imsi + "" + this.sim2Imsi + "" + this.sim1Imei + "" + this.sim2Imei + "'\nsim1Status=" + this.sim1Status + "\nsim2Status=" + this.sim2Status + "\nsendTypeSim1='" + this.sendTypeSim1 + "'\nsendTypeSim2='" + this.sendTypeSim2 + "'\ndefaultSim=" + this.defaultSim + "\nDbSlotName='" + this.dbSlotName + "'\nsimDbValues='" + this.simDbValues + "" + this.sim1DbId + "" + this.sim2DbId + "\ndualSimDetectType=" + this.dualSimDetectType + "\nSecondSimDetectType=" + this.secondSimDetectType + "\ntelephonyInfo='" + this.telephonyInfo + "'\niSmsInfo='" + this.iSmsInfo + "'\nphoneServices='" + this.phoneServices + "'\napiVersion=" + this.apiVersion + "\n}";
    }
}
