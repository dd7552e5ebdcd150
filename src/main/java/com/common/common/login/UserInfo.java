/*
 * One public mutable field; nothing here fills or checks it.
 */
package com.common.common.login;

/**
 * The logged-in user, as stored on the device.
 */
public class UserInfo {
    public String userId;
}
