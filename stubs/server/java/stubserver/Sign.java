// Stand-in for the app's backend (not available here): the check of the app's request signature.
package stubserver;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requests under /app/ carry time, sign and appkey; sign is the lower-case hex MD5 of
 * appkey + package name + time, as the app's InterfaceSign computes it.
 */
public final class Sign {

    public static final String PACKAGE_NAME = "com.book.search.goodsearchbook";

    /** The app's R.string.APPKEY, read from its strings.xml so both sides agree. */
    public static final String APPKEY = readAppKey();

    private Sign() {
    }

    public static String sign(String appKey, String time) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((appKey + PACKAGE_NAME + time).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isValid(String appkey, String time, String sign) {
        return APPKEY.equals(appkey) && time != null && sign != null && sign.equals(sign(APPKEY, time));
    }

    private static String readAppKey() {
        try {
            Matcher m = Pattern.compile("<string name=\"APPKEY\"[^>]*>([^<]*)</string>")
                    .matcher(Files.readString(Paths.get("src", "main", "res", "values", "strings.xml")));
            m.find();
            return m.group(1).trim();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
