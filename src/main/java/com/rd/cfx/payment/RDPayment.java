/*
 * Holds one lazily created RDPayment whose PayController is always a PNRController, so every
 * caller that goes through getInstance shares the same controller object.
 */
package com.rd.cfx.payment;

import com.rd.cfx.payment.china_pnr.PNRController;

/**
 * Entry point to the payment platform in use.
 */
public class RDPayment {
    private static RDPayment instance;
    private final PayController payController = new PNRController();

    public static synchronized RDPayment getInstance() {
        if (instance == null) {
            instance = new RDPayment();
        }
        return instance;
    }

    public PayController getPayController() {
        return payController;
    }
}
