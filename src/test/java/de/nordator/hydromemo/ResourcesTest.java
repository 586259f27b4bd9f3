/*
 * Robolectric tests that check the packaged resources: each generated R id resolves back to its
 * own type and name, both preference screens write the same defaults, and the help layout shows
 * the advice string.
 */
package de.nordator.hydromemo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdOfRNamesThePackagedResource() throws Exception {
        // Reflection walks each nested class of R and reads its static int fields with a null
        // receiver.
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                // Names take the form package:type/entry, e.g. de.nordator.hydromemo:layout/help.
                assertEquals("de.nordator.hydromemo:" + type.getSimpleName() + "/" + field.getName(),
                        context.getResources().getResourceName(field.getInt(null)));
            }
        }
    }

    @Test
    public void bothPreferenceScreensSetAllDefaults() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        for (int screen : new int[] {R.xml.preferences, R.xml.preferences_v4}) {
            // Clearing first keeps defaults from one screen from passing the other's check, and
            // true re-reads defaults already applied.
            preferences.edit().clear().commit();
            PreferenceManager.setDefaultValues(context, screen, true);
            // The TreeMap sorts keys, so the string order is fixed.
            assertEquals("{commonName=, increment=false, reminder=true, sound=true, timeEnd=20,"
                    + " timeInterval=60, timeStart=8, vibration=true}",
                    new TreeMap<>(preferences.getAll()).toString());
        }
    }

    @Test
    public void helpLayoutShowsTheAdvice() {
        TextView advice = LayoutInflater.from(context).inflate(R.layout.help, null)
                .findViewById(R.id.helpAdviceTextView);
        assertEquals(context.getString(R.string.helpAdvice), advice.getText().toString());
    }
}
