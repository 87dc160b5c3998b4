package ir.tapsell.plus;

public final class DualSimInfo {
    public String carrierName;
    public String deviceBrand;
    public String deviceModel;
    public String dbSlotName;
    public String iSmsInfo;
    public int apiVersion;
    public SimDetectType dualSimDetectType;
    public int defaultSim;
    public String phoneNumber;
    public String simCountry;
    public String simDbValues;
    public int sim1DetectType;
    public int sim2DetectType;
    public SimStatus sim1Status;
    public SimStatus sim2Status;
    public String phoneServices;
    public SimDetectType secondSimDetectType;
    public String sendTypeSim1;
    public String sendTypeSim2;
    public String telephonyInfo;
    public boolean isDualSim;
    public String subscriptionId;

    @Override
    public final String toString() {
        return "DualSimInfo{\ndeviceBrand='" + this.deviceBrand + "'\ndeviceModel='" + this.deviceModel + "'\ndeviceSdkVersion=" + 0 + "\nisDualSim=" + this.isDualSim + "" + this.subscriptionId + "" + this.carrierName + "" + this.phoneNumber + "" + this.simCountry + "'\nsim1Status=" + this.sim1Status + "\nsim2Status=" + this.sim2Status + "\nsendTypeSim1='" + this.sendTypeSim1 + "'\nsendTypeSim2='" + this.sendTypeSim2 + "'\ndefaultSim=" + this.defaultSim + "\nDbSlotName='" + this.dbSlotName + "'\nsimDbValues='" + this.simDbValues + "" + this.sim1DetectType + "" + this.sim2DetectType + "\ndualSimDetectType=" + this.dualSimDetectType + "\nSecondSimDetectType=" + this.secondSimDetectType + "\ntelephonyInfo='" + this.telephonyInfo + "'\niSmsInfo='" + this.iSmsInfo + "'\nphoneServices='" + this.phoneServices + "'\napiVersion=" + this.apiVersion + "\n}";
    }
}
