/*
 * Checks that Robolectric builds GameApplication from the manifest, and that setting up
 * MainActivity stores that activity in AppConfig.context and creates AppConfig.mainHandler.
 * Analytics passes AppConfig.context on to UMGameAgent.
 */
package com.welvotia.tangtangaixiaochucmcc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welvotia.analytics.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void applicationThenActivityComeUpFromTheManifest() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertSame(activity, AppConfig.context);
		assertNotNull(AppConfig.mainHandler);
	}
}
