/*
 * Both fields are strings, so a code is compared as text, not as a number.
 */
package com.common.pay;

/**
 * The pay server's answer: its code and message.
 */
public class NetResultBean {
    public String code;
    public String msg;
}
