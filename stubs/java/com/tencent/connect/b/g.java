// Stand-in for QQ Connect's QQToken (not rebuilt): the session values a Tencent holds.
package com.tencent.connect.b;

public class g {

    final String appId;
    final String openId;
    final String accessToken;
    final String expiresIn;

    public g(String appId, String openId, String accessToken, String expiresIn) {
        this.appId = appId;
        this.openId = openId;
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }
}
