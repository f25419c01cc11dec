/*
 * Hands back an asynchronous action's value together with a customTranId number.
 */
package com.rd.cfx.utils;

/**
 * Result of an asynchronous action.
 */
public interface ResultCallback<T> {
    void onResult(int customTranId, T value);
}
