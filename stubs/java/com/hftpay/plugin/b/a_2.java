// Stand-in for the HFT pay plugin's result listener (not rebuilt): a cancelled, b failed, c processing, d paid.
package com.hftpay.plugin.b;

import java.util.Map;

public interface a_2 {

    void a(Map result);

    void b(Map result);

    void c(Map result);

    void d(Map result);
}
