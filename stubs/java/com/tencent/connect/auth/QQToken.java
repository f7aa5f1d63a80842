// Stand-in for QQ Connect's QQToken (not rebuilt): the token a Tencent hands to UserInfo, whose stand-in reads nothing from it.
package com.tencent.connect.auth;

public class QQToken {
}
