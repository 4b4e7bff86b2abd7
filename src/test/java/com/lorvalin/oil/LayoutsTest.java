/*
 * Inflates every XML file in the app's main res/layout directory under the app theme, finding each
 * file's id by reflection on R.layout, so a layout whose views name a class that cannot be built
 * fails with that layout's name.
 */
package com.lorvalin.oil;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Every layout of the app inflates with the classes its views name. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the test's working directory; listFiles() gives null when the
        // directory is absent, which the next assert rejects.
        File[] layouts = new File("../src/main/res/layout").listFiles();
        assertNotNull(layouts);
        for (File layout : layouts) {
            String name = layout.getName().replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            try {
                inflater.inflate(id, new FrameLayout(context), false);
            } catch (RuntimeException e) {
                throw new AssertionError(name, e);
            }
        }
    }
}
