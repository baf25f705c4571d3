/*
 * Maps the string keys "1" to "11" to fixed products with a name, price, quantity and code, built
 * once in a static initializer. getProduct returns null for unknown keys.
 */
package com.welvotia.billing.catalog;

import java.util.HashMap;
import java.util.Map;

public final class ProductCatalog {
	
	/**
	 * Keys match AppConfig.payIdx values, which PayCallback also parses as integers.
	 */
	static Map<String,Product> products = new HashMap<String,Product>();

	static {
		Product p;
		
		p = new Product();
		p.name = "20星星";
		p.price = 2;
		p.quantity = 20;
		p.code = "001";
		products.put("1", p);

		p = new Product();
		p.name = "45星星";
		p.price = 4;
		p.quantity = 45;
		p.code = "002";
		products.put("2", p);

		p = new Product();
		p.name = "70星星";
		p.price = 6;
		p.quantity = 70;
		p.code = "003";
		products.put("3", p);

		p = new Product();
		p.name = "120星星";
		p.price = 10;
		p.quantity = 120;
		p.code = "004";
		products.put("4", p);

		p = new Product();
		p.name = "230星星";
		p.price = 18;
		p.quantity = 230;
		p.code = "005";
		products.put("5", p);

		p = new Product();
		p.name = "260星星";
		p.price = 20;
		p.quantity = 260;
		p.code = "006";
		products.put("6", p);
		
		p = new Product();
		p.name = "重试闯关";
		p.price = 6;
		p.quantity = 1;
		p.code = "010";
		// Codes do not follow key order: key 7 has code 010, and keys 8 to 11 have codes 008, 011,
		// 009 and 007.
		products.put("7", p);
		
		p = new Product();
		p.name = "限时抢购礼包";
		p.price = 5;
		p.quantity = 1;
		p.code = "008";
		products.put("8", p);
		
		p = new Product();
		p.name = "钜惠大礼包";
		p.price = 6;
		p.quantity = 1;
		p.code = "011";
		products.put("9", p);
		
		
		p = new Product();
		p.name = "限时优惠";
		p.price = 5;
		p.quantity = 1;
		p.code = "009";
		products.put("10", p);
		
		p = new Product();
		p.name = "新手礼包";
		p.price = 5;
		p.quantity = 1;
		p.code = "007";
		products.put("11", p);
	}
	
	public static Product getProduct(String id) {
		return products.get(id);
	}

}
