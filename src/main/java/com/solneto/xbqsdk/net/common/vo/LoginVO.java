package com.solneto.xbqsdk.net.common.vo;

import androidx.annotation.Keep;

import java.util.List;
import java.util.Map;

/**
 * What a login answers: the JWT token (its payload carries exp), the user name, the server
 * configs and the user's features.
 */
@Keep
public class LoginVO {
    private String token;
    private String userName;
    private Map<String, String> configs;
    private List<UserFeatureVO> userFeatures;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }
}
