// Stand-in for the QQ wallet SDK's PayApi (not rebuilt): the request fields the app fills in.
package com.tencent.b.a.b.b;

public class a_2 {

    public String a;  // appId
    public String e;  // serialNumber
    public String f;  // callbackScheme
    public String g;  // pubAcc
    public String h;  // pubAccHint
    public String i;  // tokenId
    public String j;  // nonce
    public long k;    // timeStamp
    public String l;  // bargainorId
    public String m;  // sigType
    public String n;  // sig
}
