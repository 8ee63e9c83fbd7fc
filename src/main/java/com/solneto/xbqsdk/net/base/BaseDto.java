/*
 * Gathers app and device identity fields into one object, filled when each instance is built from
 * manifest meta-data, package info and build constants.
 */
package com.solneto.xbqsdk.net.base;

import android.os.Build;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.AppUtils;
import com.solneto.xbqsdk.XbqSdk;

import com.blankj.utilcode.util.MetaDataUtils;

@Keep
public class BaseDto {
    public String agencyChannel = MetaDataUtils.getMetaDataInApp("AGENCY_CHANNEL");
    public String appMarket = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL");
    public String appPackage = AppUtils.getAppPackageName();
    public String appName = AppUtils.getAppName();
    public String appVersion = AppUtils.getAppVersionName();
    public int appVersionCode = AppUtils.getAppVersionCode();

    public String deviceName = Build.MODEL;
    public String deviceBrand = Build.BRAND;
    public String deviceManufacturer = Build.MANUFACTURER;
    public String devicePlatform = "ANDROID";

    public String application;
    public String innerVersion;

    /**
     * application and innerVersion are copied from the static XbqSdk fields at construction, so
     * those fields must be set before any instance is created.
     */
    public BaseDto() {
        this.application = XbqSdk.appCode;
        this.innerVersion = XbqSdk.version;
    }
}
