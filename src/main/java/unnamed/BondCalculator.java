/*
 * Computes the two amounts of a bond transfer, each rounded to two decimals with the caller's
 * rounding mode. When the fee is a rate, it reuses the deal amount.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * Amounts of a bond transfer. apr is the discount as a fraction; roundingMode is a BigDecimal
 * rounding mode applied at two decimals.
 */
public class BondCalculator {
    /** Price the buyer pays: the principal less the discount. */
    public static double calculateCreditDealAmount(double money, double apr, double totalIncome, int roundingMode) {
        // Example: money 1000 and apr 0.02 give 1000 × 0.98 = 980.00.
        return BigDecimal.valueOf(money * (1 - apr)).setScale(2, roundingMode).doubleValue();
    }

    /**
     * Transfer fee: sellFee itself when feeType is 1 (a fixed amount), otherwise sellFee as a rate
     * of the deal amount.
     */
    public static double calculateFee(double sellFee, double maxBondApr, int feeType, double money, double apr,
                                      double totalIncome, int roundingMode) {
        // Example with feeType 0, sellFee 0.005 and the deal above: 0.005 × 980 = 4.90.
        double fee = feeType == 1 ? sellFee
                : sellFee * calculateCreditDealAmount(money, apr, totalIncome, roundingMode);
        return BigDecimal.valueOf(fee).setScale(2, roundingMode).doubleValue();
    }
}
