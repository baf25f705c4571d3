/*
 * A plain mutable record of one purchasable item; new instances hold null and 0.
 */
package com.welvotia.billing.catalog;

/**
 * code is the pay code that the billing SDK bills.
 */
public final class Product {
	public String name;
	public int price;
	public int quantity;
	public String code;
}
