/*
 * Holds one feature grant for a user, with optional limits on the remaining amount and on the
 * expiry time. It turns these into a validity check and a short display string. Both isValid and
 * formatSimpleFeature compare expireTime with the current clock, so their results change over
 * time.
 */
package com.solneto.xbqsdk.net.common.vo;

import androidx.annotation.Keep;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

@Keep
public class UserFeatureVO {
    private long id;
    private String userName;
    private String feature;
    private String application;
    private Timestamp createTime;
    private Timestamp expireTime;
    private int amount;
    private boolean limitExpireTime;
    private boolean limitAmount;

    /*
     * @description: 简单描述当前权限
     */
    public String formatSimpleFeature() {
        // The text is built in order: the fixed prefix, then the amount if limited, then either
        // the expiry date, an expired marker or a permanent marker.
        StringBuilder builder = new StringBuilder( "VIP会员, " );
        if (limitAmount) {
            builder.append( new StringBuilder( "剩余：" ).append( amount ).append( "" ).toString() );
        }

        // Example: with limitExpireTime true and expireTime tomorrow, the date is added as
        // yyyy-MM-dd with the due suffix, while a null or past expireTime gives the expired text.
        // With limitExpireTime false, the permanent text is added whatever expireTime holds.
        if (limitExpireTime) {
            DateFormat sdf = new SimpleDateFormat( "yyyy-MM-dd" );

            if (expireTime != null && expireTime.getTime() > System.currentTimeMillis()) {
                builder.append( sdf.format( expireTime ) + " 到期" );
            } else {
                builder.append( "已过期" );
            }
        } else {
            builder.append( "永久有效" );
        }

        return builder.toString();
    }

    public boolean isValid() {
        // A limited grant with an amount of zero or less is invalid; when limitAmount is false,
        // the amount is ignored.
        if (limitAmount && amount <= 0)
            return false;
        // An expiry equal to now counts as expired, which matches the strict greater-than test in
        // formatSimpleFeature.
        if (limitExpireTime && (expireTime == null || expireTime.getTime() <= System.currentTimeMillis()))
            return false;
        return true;
    }

    public int getAmount() {
        return amount;
    }

    public String getApplication() {
        return application;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Timestamp getExpireTime() {
        return expireTime;
    }

    public String getFeature() {
        return feature;
    }

    public long getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setExpireTime(Timestamp expireTime) {
        this.expireTime = expireTime;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimitAmount(boolean limitAmount) {
        this.limitAmount = limitAmount;
    }

    public void setLimitExpireTime(boolean limitExpireTime) {
        this.limitExpireTime = limitExpireTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
