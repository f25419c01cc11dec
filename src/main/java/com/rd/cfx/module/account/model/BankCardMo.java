/*
 * One bound bank card that can travel in intents as a Parcelable. toString joins the bank name and
 * card number with a space, so bankName "Bank" and cardNumber "6222" give "Bank 6222".
 */
package com.rd.cfx.module.account.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 已绑定的银行卡; toString gives the text an option picker shows.
 */
public class BankCardMo implements Parcelable {
    private String cardNumber;// 卡号
    private String bankName;// 银行名称
    private String logoPicUrl;// 银行图标

    public String getCardNumber() { return cardNumber; }

    public String getBankName() { return bankName; }

    public String getLogoPicUrl() { return logoPicUrl; }

    @Override
    public String toString() { return bankName + " " + cardNumber; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written in this order and createFromParcel reads them back in the
        // same order; changing one side without the other mixes the fields up.
        dest.writeString(cardNumber);
        dest.writeString(bankName);
        dest.writeString(logoPicUrl);
    }

    public static final Creator<BankCardMo> CREATOR = new Creator<BankCardMo>() {
        @Override
        public BankCardMo createFromParcel(Parcel in) {
            BankCardMo mo = new BankCardMo();
            mo.cardNumber = in.readString();
            mo.bankName = in.readString();
            mo.logoPicUrl = in.readString();
            return mo;
        }

        @Override
        public BankCardMo[] newArray(int size) { return new BankCardMo[size]; }
    };
}
