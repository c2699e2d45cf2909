/*
 * Inflates every generated view binding class in the databinding package with an activity's
 * inflater, then checks that none of the binding's public view fields is null, so every view of
 * each binding is found in its inflated layout.
 */
package com.bramerel.image.pdfmaker;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import com.bramerel.image.pdfmaker.activities.PermissionActivity;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every view binding inflates its layout and finds all its views. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    private static final String PACKAGE = "com.bramerel.image.pdfmaker.databinding";

    @Before
    public void setUp() {
        TestHost.reset();
    }

    @Test
    public void everyBindingInflatesWithAllItsViews() throws Exception {
        // The inflater comes from a fully set-up PermissionActivity, so layouts inflate with that
        // activity's theme.
        LayoutInflater inflater =
                Robolectric.buildActivity(PermissionActivity.class).setup().get().getLayoutInflater();
        // Lists the binding classes from the package's directory of compiled classes. The
        // containsAll check keeps an empty or wrong directory from letting the loop pass with
        // nothing checked.
        File dir = new File(getClass().getClassLoader()
                .getResource(PACKAGE.replace('.', '/')).toURI());
        List<String> names = Arrays.asList(dir.list((d, n) -> n.endsWith("Binding.class")));
        assertTrue(names.containsAll(
                List.of("FragmentSettingsBinding.class", "ItemPlansBinding.class")));
        for (String name : names) {
            Class<?> type = Class.forName(PACKAGE + "." + name.replace(".class", ""));
            // Calls each binding's static inflate(LayoutInflater) by reflection.
            Object binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            for (Field view : type.getFields()) {
                assertNotNull(name + " " + view.getName(), view.get(binding));
            }
        }
    }
}
