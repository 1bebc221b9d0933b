/*
 * Checks that each $key in the HTML template of every component listed is a public member of that
 * component's class. Each template is read whole from the classpath, and every key is matched
 * against public no-argument methods named key, getKey or isKey, or a public field named key.
 */
package it.belmedor.bs3;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class TemplatesTest {
    /**
     * Group 1 holds an optional caret and group 2 the key, so "$^title" and "$title" both match,
     * with group 1 empty only for the second.
     */
    private static final Pattern KEY = Pattern.compile("\\$(\\^?)(\\w+)");

    @Test
    public void everyTemplateKeyIsAMemberOfItsClass() throws Exception {
        Class<?>[] components = { BSFormGroup.class, BSModal.class, BSNavBar.class, BSPager.class, BSWrapper.class };
        for (Class<?> component : components) {
            String name = component.getSimpleName();
            // The template lives at /Resources/Name.wo/Name.html, and a null stream fails with the
            // component's name.
            InputStream in = getClass().getResourceAsStream("/Resources/" + name + ".wo/" + name + ".html");
            assertNotNull(name, in);
            // The \A delimiter makes next() return the whole stream as a single token.
            Matcher matcher = KEY.matcher(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            while (matcher.find()) {
                String key = matcher.group(2);
                // Keys written with a caret, and the literals true and false, are not looked up on
                // the class.
                if (matcher.group(1).isEmpty() && !key.equals("true") && !key.equals("false")) {
                    assertTrue(name + " $" + key, isMember(component, key));
                }
            }
        }
    }

    private static boolean isMember(Class<?> component, String key) {
        // For the key "inputSize", the method names accepted are inputSize, getInputSize and
        // isInputSize.
        String capitalized = Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : component.getMethods()) {
            String name = method.getName();
            if (method.getParameterCount() == 0 && (name.equals(key) || name.equals("get" + capitalized)
                    || name.equals("is" + capitalized))) {
                return true;
            }
        }
        for (Field field : component.getFields()) {
            if (field.getName().equals(key)) {
                return true;
            }
        }
        return false;
    }
}
