package com.rd.cfx.module.account.model;

/**
 * 短信验证码发送结果 (only the type is used so far)
 */
public class SendSmsCodeMo {
}
