/*
 * Empty result type passed to sacnResult; it has no fields, so there is nothing to read from it.
 */
package com.zhy.user.ui.mine.order.bean;

public class ScanResultBean {
}
