/*
 * Defines one payment platform as pairs of steps, each a check and an action, plus default page
 * paths a platform may override. A step is checked with toPayment and started with doPayment, and
 * a page it opens is read back through resultCheck, which answers through the same PayCallBack.
 * The two dispatch switches are not mirror images, so a new type has to be added to each on
 * purpose.
 */
package com.rd.cfx.payment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * One payment platform. Each step has a check toX (may it run now? with toAuth, lead the user to
 * what is missing) and an action doX. Types: 1 real name, 2 auth, 3 recharge, 4 withdraw,
 * 5 invest, 6 bond, 7 bind-card check, 8/9/10 auto invest on/off/modify, 18 flow, 19 bind card,
 * 20 set trade password, 21 change trade password.
 */
public abstract class PayController {

    /**
     * The paths carry no host, so they have to be joined to a base address before loading.
     */
    public String getRegister() { return "account/realnameIdentify.html"; }

    public String getRecharge() { return "account/doRecharge.html"; }

    public String getWithdraw() { return "account/depoDoCash.html"; }

    public String getInvest() { return "invest/doInvest.html"; }

    public String getBond() { return "bond/doBond.html"; }

    public String getDoaddbank() { return "account/addBank.html"; }

    /**
     * Each doX receives the hosting Fragment, its own copy of the params (or null), and the
     * callback to report through.
     */
    public abstract void doRegister(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    /**
     * In each toX the boolean says whether a failed check should also lead the user to the missing
     * step; the return value says whether the step may run now.
     */
    public abstract boolean toRegister(ToPaymentMo mo, ToPaymentCheck check, boolean toRegister);

    public abstract void doAuth(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract boolean toAuth(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    public abstract void doRechage(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract boolean toRechage(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    public abstract void doWithdraw(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract boolean toWithdraw(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    public abstract void doInvest(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract boolean toInvest(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    public abstract void doFlow(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract boolean toFlow(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    public abstract void doBond(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract boolean toBond(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    public abstract void doPwdPay(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract void doRePwdPay(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract void doBindCard(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract void doPageBindCard(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract boolean toBindCard(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    public abstract boolean toAuto(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    public abstract void doAutoOn(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract boolean toAutoOn(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    public abstract void doAutoOff(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract boolean toAutoOff(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    public abstract void doAutoModify(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack);

    public abstract boolean toAutoModify(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth);

    /**
     * Reads the result of a payment page started by a doX step.
     */
    public abstract boolean resultCheck(int type, int requestCode, int resultCode, Intent data, PayCallBack payCallBack);

    /**
     * Runs the check of the given type. Types without a check may always run.
     */
    public boolean toPayment(int type, ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        // Type 7 runs toBindCard here, while doPayment maps 7 to doPageBindCard. Types 19, 20 and
        // 21 have no check and fall to the default, as do unknown numbers, so they always pass;
        // toAuto has no type number and is reached only by a direct call.
        switch (type) {
            case 1: return toRegister(mo, check, toAuth);
            case 2: return toAuth(mo, check, toAuth);
            case 3: return toRechage(mo, check, toAuth);
            case 4: return toWithdraw(mo, check, toAuth);
            case 5: return toInvest(mo, check, toAuth);
            case 6: return toBond(mo, check, toAuth);
            case 7: return toBindCard(mo, check, toAuth);
            case 8: return toAutoOn(mo, check, toAuth);
            case 9: return toAutoOff(mo, check, toAuth);
            case 10: return toAutoModify(mo, check, toAuth);
            case 18: return toFlow(mo, check, toAuth);
            default: return true;
        }
    }

    /**
     * Runs the step of the given type with params (null stays null).
     */
    public void doPayment(Fragment fragment, int type, Map<String, Object> params, PayCallBack payCallBack) {
        // Copying into a new HashMap lets a step add or change entries without touching the
        // caller's map, and accepts any Map type; null is passed on unchanged rather than replaced
        // by an empty map.
        HashMap<String, Object> map = params == null ? null : new HashMap<>(params);
        // A type that matches no case runs nothing, and the callback is not called.
        switch (type) {
            case 1: doRegister(fragment, map, payCallBack); break;
            case 2: doAuth(fragment, map, payCallBack); break;
            case 3: doRechage(fragment, map, payCallBack); break;
            case 4: doWithdraw(fragment, map, payCallBack); break;
            case 5: doInvest(fragment, map, payCallBack); break;
            case 6: doBond(fragment, map, payCallBack); break;
            case 7: doPageBindCard(fragment, map, payCallBack); break;
            case 8: doAutoOn(fragment, map, payCallBack); break;
            case 9: doAutoOff(fragment, map, payCallBack); break;
            case 10: doAutoModify(fragment, map, payCallBack); break;
            case 18: doFlow(fragment, map, payCallBack); break;
            // Type 19 calls doBindCard directly, while type 7 leads to doPageBindCard; 20 and 21
            // set and change the trade password.
            case 19: doBindCard(fragment, map, payCallBack); break;
            case 20: doPwdPay(fragment, map, payCallBack); break;
            case 21: doRePwdPay(fragment, map, payCallBack); break;
        }
    }
}
