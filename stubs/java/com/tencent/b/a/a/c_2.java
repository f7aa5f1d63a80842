// Stand-in for the QQ wallet SDK's OpenApiFactory (not rebuilt): a() = getInstance.
package com.tencent.b.a.a;

import android.content.Context;

public class c_2 {

    public static a_2 a(Context context, String appId) {
        return new a_2();
    }
}
