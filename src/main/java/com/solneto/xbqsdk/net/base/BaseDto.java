package com.solneto.xbqsdk.net.base;

import android.os.Build;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.b;
import com.solneto.xbqsdk.XbqSdk;

import unnamed.ChannelConfig;

@Keep
public class BaseDto {
    public String agencyChannel = ChannelConfig.getString("AGENCY_CHANNEL");
    public String appMarket = ChannelConfig.getString("UMENG_CHANNEL");
    public String appPackage = b.b();
    public String appName = b.a();
    public String appVersion = b.e();
    public int appVersionCode = b.d();

    public String deviceName = Build.MODEL;
    public String deviceBrand = Build.BRAND;
    public String deviceManufacturer = Build.MANUFACTURER;
    public String devicePlatform = "ANDROID";

    public String application;
    public String innerVersion;

    /**
     * Field initializers and this body run once per instance, so each DTO keeps the token and
     * version current at construction; later changes to XbqSdk are not seen.
     */
    public BaseDto() {
        this.application = XbqSdk.token;
        this.innerVersion = XbqSdk.version;
    }
}
