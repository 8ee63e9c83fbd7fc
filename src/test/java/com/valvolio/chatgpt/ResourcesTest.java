/*
 * Checks the resources under a plain Application rather than the app's own. The first test
 * compares each int field of eight com.valvolio.chatgpt.R classes with the same-named field of the
 * matching com.xiaoyukeji.chatgpt.R class. The second test inflates each view binding class found
 * in two databinding packages through its static inflate method.
 */
package com.valvolio.chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resources of src/main/res: the pinned ids and the layouts that the bindings look up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void generatedRKeepsTheIdsOfRClasses() throws Exception {
        for (String type : new String[] {"color", "drawable", "id", "layout", "menu", "mipmap", "string", "style"}) {
            Class<?> generated = Class.forName("com.xiaoyukeji.chatgpt.R$" + type);
            // getField throws NoSuchFieldException when the generated class lacks a name, which
            // fails the test too; non-int fields are skipped.
            for (Field f : Class.forName("com.valvolio.chatgpt.R$" + type).getDeclaredFields()) {
                if (f.getType() == int.class) {
                    // The message, such as "string/app_name", names the entry whose ids differ.
                    assertEquals(type + "/" + f.getName(), f.getInt(null), generated.getField(f.getName()).getInt(null));
                }
            }
        }
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The themed wrapper lets theme attributes in the layouts resolve while they inflate.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.xiaoyukeji.chatgpt.R.style.AppTheme));
        int inflated = 0;
        for (String pkg : new String[] {"com.valvolio.chatgpt.databinding", "com.solneto.xbqsdk.databinding"}) {
            // Turning the resource URL into a File works only while the classes sit in a
            // directory, not in a jar.
            File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
            for (String file : dir.list()) {
                // activity_setting's FragmentContainerView needs a FragmentActivity and its fragment
                if (!file.endsWith("Binding.class") || file.equals("ActivitySettingBinding.class")) {
                    continue;
                }
                // Cuts the six characters of ".class", so "FooBinding.class" becomes "FooBinding".
                String name = pkg + "." + file.substring(0, file.length() - 6);
                try {
                    // bind() throws on a missing view, its cast on a wrong view type
                    Class.forName(name).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    inflated++;
                } catch (InvocationTargetException e) {
                    // Unwraps the reflection wrapper, so the failure reports the binding's own
                    // exception under the class name.
                    throw new AssertionError(name, e.getCause());
                }
            }
        }
        // The floor of more than 20 keeps a scan that finds too few classes from passing
        // vacuously.
        assertTrue("bindings found: " + inflated, inflated > 20);
    }
}
