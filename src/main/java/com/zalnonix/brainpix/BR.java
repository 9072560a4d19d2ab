/*
 * Constant ids by which data binding names bound variables; _all, at 0, stands for every variable
 * at once.
 */
package com.zalnonix.brainpix;

/**
 * Ids of the bound variables; PayPlanBinding notifies 2, 3 and 4.
 */
public class BR {
    public static final int _all = 0;
    public static final int monthPrice = 2;
    public static final int yearPrice = 3;
    public static final int lifetimePrice = 4;
}
