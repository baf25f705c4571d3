/*
 * Checks that starting MainActivity fills the static ItemRegistry.items map with three items keyed
 * by name and holding their values. Clearing the map first stops entries left by earlier tests
 * from being counted.
 */
package com.welvotia.game.item;

import static org.junit.Assert.assertEquals;

import com.welvotia.tangtangaixiaochucmcc.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemRegistryTest {

	@Test
	public void mainActivityRegistersTheItemsByName() {
		ItemRegistry.items.clear();
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(3, ItemRegistry.items.size());
		assertEquals(5, ItemRegistry.items.get("bomber").value);
		assertEquals(10, ItemRegistry.items.get("color").value);
		assertEquals(30, ItemRegistry.items.get("magic").value);
	}
}
