/*
 * Holds the registration form values as a data-binding observable, and UserService.doRegister
 * sends the whole object as its request body. The constructor fills the phone, password, code and
 * ack pair. Five setters store a value and then raise a change event so bound views refresh.
 */
package com.rd.cfx.module.user.model.dto;

import android.databinding.Bindable;
import android.databinding.BaseObservable;

public class RegisterDTO extends BaseObservable {
    /**
     * Set only through setInviter; the constructor leaves this and username null.
     */
    private String inviter;
    private String username;
    private String phone;
    private String pwd;
    private String code;
    private String ackToken;
    private String ackAppkey;

    public String getAckToken() {
        return ackToken;
    }

    /**
     * Neither ack setter raises a change event, so a view bound to ackToken or ackAppkey is not
     * refreshed when these are set.
     */
    @Bindable
    public void setAckToken(String ackToken) {
        this.ackToken = ackToken;
    }

    @Bindable
    public String getAckAppkey() {
        return ackAppkey;
    }

    public void setAckAppkey(String ackAppkey) {
        this.ackAppkey = ackAppkey;
    }

    /**
     * No listener is notified here, because nothing can be bound before construction ends; inviter
     * and username stay null until their setters run.
     */
    public RegisterDTO(String phone, String pwd, String code, String ackToken, String ackAppkey) {
        this.phone = phone;
        this.pwd = pwd;
        this.code = code;
        this.ackToken = ackToken;
        this.ackAppkey = ackAppkey;
    }

    @Bindable
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        // Each notifying setter assigns the field before notifying, so a listener that reads the
        // getter sees the new value; the literal id passed here must stay as it is for listeners
        // keyed on it.
        notifyPropertyChanged(35);
    }

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(27);
    }

    @Bindable
    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
        notifyPropertyChanged(29);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(8);
    }

    @Bindable
    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
        // The inviter's change event is raised like the other four, with its own distinct id.
        notifyPropertyChanged(15);
    }
}
