/*
 * Pairs an item name with an integer value in public mutable fields.
 */
package com.welvotia.game.item;

public final class Item {
	public Item(String name, int value) {
		this.name = name;
		this.value = value;
	}
	public String name;
	public int  value;
}
