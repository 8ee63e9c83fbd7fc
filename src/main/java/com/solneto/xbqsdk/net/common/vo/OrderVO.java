package com.solneto.xbqsdk.net.common.vo;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * An order and what its payment needs: the WeChat pay request fields (appid, partnerid, prepayid,
 * package, noncestr, timestamp, sign) or the Alipay order string.
 */
@Keep
public class OrderVO {
    private String orderNo;
    private boolean paid;
    private Map<String, String> wxPayParams;
    private String alipayOrderInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isPaid() {
        return paid;
    }

    public Map<String, String> getWxPayParams() {
        return wxPayParams;
    }

    public String getAlipayOrderInfo() {
        return alipayOrderInfo;
    }
}
