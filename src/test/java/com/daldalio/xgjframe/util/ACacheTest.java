/*
 * Checks that values written through one ACache handle come back, typed, through a second handle
 * from ACache.get for the same application, and that putting a null String makes getAsString
 * return null.
 */
package com.daldalio.xgjframe.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daldalio.linkforparents.host.HostApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

/** The app keeps its user, flags and caches in ACache: values come back by type, and a null removes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class ACacheTest {

    @Test
    public void keepsValuesByTypeAndRemovesOnNull() {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        // This read runs before any put, so it shows that an absent key reads as false.
        assertFalse(cache.getAsBoolean("CACHE_KEY_AGREEMENT"));
        cache.put("CACHE_KEY_AGREEMENT", true);
        cache.put("CACHE_KEY_ACCOUNT", "13800138001");
        cache.put("CACHE_KEY_LIST", new ArrayList<>(Arrays.asList("a", "b")));

        ACache again = ACache.get(RuntimeEnvironment.getApplication());
        assertTrue(again.getAsBoolean("CACHE_KEY_AGREEMENT"));
        assertEquals("13800138001", again.getAsString("CACHE_KEY_ACCOUNT"));
        assertEquals(Arrays.asList("a", "b"), again.getAsObject("CACHE_KEY_LIST"));

        // The cast selects the String overload of put, the one whose null value the following
        // getAsString read checks.
        again.put("CACHE_KEY_ACCOUNT", (String) null);
        assertNull(again.getAsString("CACHE_KEY_ACCOUNT"));
    }
}
