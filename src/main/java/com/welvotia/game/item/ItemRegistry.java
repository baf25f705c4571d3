/*
 * Builds a map of three items keyed by name; calling registerItems again replaces them with equal
 * new entries.
 */
package com.welvotia.game.item;

import java.util.HashMap;

public final class ItemRegistry {
	static HashMap<String, Item> items = new HashMap<String, Item>();
	
	public static void registerItems() {
		Item bombItem = new Item("bomber", 5);
		Item colorItem = new Item("color", 10);
		Item magicItem = new Item("magic", 30);
		
		items.put(bombItem.name, bombItem);
		items.put(colorItem.name, colorItem);
		items.put(magicItem.name, magicItem);
	}
}
