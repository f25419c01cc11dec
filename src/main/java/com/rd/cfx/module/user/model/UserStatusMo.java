package com.rd.cfx.module.user.model;

/**
 * 用户登陆 状态
 */
public class UserStatusMo {
}
