/*
 * Holds one switch: whether investing and financing share a single account.
 */
package unnamed;

public class AppConfig {
    /** One account for investing and financing (withdraw uses the single balance). */
    public static boolean singleAccount = true;
}
