/*
 * Computes simple interest as money times apr times term, divided by 1200 for months or 36000 for
 * days, and rounded half up to two decimals.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Expected interest of an investment, as simple interest over the term.
 */
public class InterestCalculator {
    /**
     * apr in percent per year, timeLimit in months (or days when isDay, on a 360-day year).
     * Returns the interest in yuan with two decimals; unreadable input gives "0.00".
     */
    public static String calculate(String apr, String timeLimit, String money, String repayStyle, boolean isDay) {
        try {
            // For example, 10000 at 12 for 3 months gives 10000×12×3/1200 = 300.00, and for 30
            // days gives 10000×12×30/36000 = 100.00.
            BigDecimal interest = new BigDecimal(money).multiply(new BigDecimal(apr))
                    .multiply(new BigDecimal(timeLimit))
                    .divide(new BigDecimal(isDay ? 36000 : 1200), 2, BigDecimal.ROUND_HALF_UP);
            return interest.toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }
}
