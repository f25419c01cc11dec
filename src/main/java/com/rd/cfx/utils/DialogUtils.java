/*
 * Builds CommonDialog instances for product details and confirmations. The create methods return
 * an unshown dialog for the caller to show, while showConfirmDialog builds and shows it in one
 * call. Rate, term and repayment lines share the same string resources and the addRepayType
 * lookup, and values go through MoneyUtils, so null or unparsable ones print as 0.00.
 */
package com.rd.cfx.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.view.CommonDialog;

import unnamed.InterestCalculator;

/**
 * Dialogs shared by the product and payment screens.
 */
public class DialogUtils {

    /**
     * The product's rate, term and repayment method; with an amount above 0 also the interest it
     * earns (and interest, when given, instead of the computed one).
     */
    public static Dialog createRepayDialog(Context context, Object apr, Object timeLimit, int repayType,
                                           boolean isDay, double amount, double interest) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.addTitle(context.getString(R.string.utils_repay_title));
        // toPercent rounds the rate to two decimals, e.g. 12.5 becomes "12.50%".
        dialog.addText(context.getString(R.string.utils_apr, MoneyUtils.toPercent(apr)));
        // isDay only picks the unit word; timeLimit is printed as given.
        dialog.addText(context.getString(R.string.utils_time_limit, String.valueOf(timeLimit),
                context.getString(isDay ? R.string.utils_unit_day : R.string.utils_unit_month)));
        addRepayType(context, dialog, repayType);
        // With an amount of 0 or less the dialog shows only rate, term and repayment method.
        if (amount > 0) {
            // A given interest above 0 wins; otherwise InterestCalculator gets the rate and amount
            // as two-decimal strings, e.g. an amount of 1000 is passed as "1000.00".
            String value = interest > 0 ? MoneyUtils.format(interest) : InterestCalculator.calculate(
                    MoneyUtils.format(apr), String.valueOf(timeLimit), MoneyUtils.format(amount), String.valueOf(repayType), isDay);
            dialog.addText(context.getString(R.string.utils_amount, MoneyUtils.formatMoney(amount)));
            // value is text here, so formatMoney parses it again; text it cannot parse shows as
            // 0.00.
            dialog.addText(context.getString(R.string.utils_interest, MoneyUtils.formatMoney(value)));
        }
        dialog.addButton(context.getString(R.string.utils_known), null, DialogInterface.BUTTON_NEUTRAL);
        return dialog;
    }

    /** A bond's rate, remaining term, repayment method (none when below 0), amount and total interest. */
    public static Dialog createProfitDialog(Context context, Object apr, String remainDays, int repayType,
                                            boolean isDay, double amount, Object allInterest) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.addTitle(context.getString(R.string.utils_profit_title));
        dialog.addText(context.getString(R.string.utils_apr, MoneyUtils.toPercent(apr)));
        dialog.addText(context.getString(R.string.utils_remain_limit, remainDays,
                context.getString(isDay ? R.string.utils_unit_day : R.string.utils_unit_month)));
        addRepayType(context, dialog, repayType);
        // Unlike createRepayDialog, the amount and interest lines are always added, even for an
        // amount of 0.
        dialog.addText(context.getString(R.string.utils_amount, MoneyUtils.formatMoney(amount)));
        dialog.addText(context.getString(R.string.utils_interest, MoneyUtils.formatMoney(allInterest)));
        dialog.addButton(context.getString(R.string.utils_known), null, DialogInterface.BUTTON_NEUTRAL);
        return dialog;
    }

    private static void addRepayType(Context context, CommonDialog dialog, int repayType) {
        String[] names = context.getResources().getStringArray(R.array.utils_repay_types);
        // repayType is 1-based: 2 shows names[1], while 0, negatives or values past the array add
        // no line.
        if (repayType >= 1 && repayType <= names.length) {
            dialog.addText(context.getString(R.string.utils_repay_type, names[repayType - 1]));
        }
    }

    /** A message with cancel and confirm; confirm calls the listener. */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener confirm) {
        new CommonDialog.AlertDialogBuilder(context).setMessage(message)
                .setNegativeButton(context.getString(R.string.utils_cancel), null)
                .setPositiveButton(context.getString(R.string.utils_confirm), confirm)
                .create().show();
    }

    /**
     * The content view with cancel and confirm buttons. Confirm only calls the listener, which
     * decides whether to dismiss (e.g. it keeps the dialog open while the password is empty).
     */
    public static Dialog createCustomDialog(Context context, View content, View.OnClickListener confirm) {
        final CommonDialog dialog = new CommonDialog(context);
        dialog.addBody(content);
        // Cancel takes the negative slot with no listener, while confirm is added without a button
        // constant and with a View listener.
        dialog.addButton(context.getString(R.string.utils_cancel), null, DialogInterface.BUTTON_NEGATIVE);
        dialog.addButton(context.getString(R.string.utils_confirm), confirm);
        return dialog;
    }

    public static Dialog createDialog(Context context, View content, View.OnClickListener confirm) {
        // The same dialog as createCustomDialog under a second name.
        return createCustomDialog(context, content, confirm);
    }
}
