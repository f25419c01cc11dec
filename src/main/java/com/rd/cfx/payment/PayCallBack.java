/*
 * Lets a payment step report back with a single success flag.
 */
package com.rd.cfx.payment;

/**
 * Told whether a payment step succeeded.
 */
public interface PayCallBack {
    void callBack(boolean success);
}
