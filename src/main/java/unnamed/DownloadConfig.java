package unnamed;

import android.os.Environment;

/**
 * Switches of the distribution channel.
 */
public class DownloadConfig {
    /** Recharge and the login-dependent tabs are available. */
    public static boolean enabled = true;
    /** The account runs on the new (depository) system. */
    public static boolean useNewSystem;
    /** The user already has a payment account. */
    public static boolean hasPaymentAccount;
    /** Withdraw requires a bound bank card and a pay password. */
    public static boolean bankCardRequired = true;
    /** Folder that downloaded agreement PDFs go to. */
    public static String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/cfx";
}
