// Stand-in for Project Wonder's ERXComponent: holds the bindings its parent page gives it
// and renders nothing; the real one comes with Wonder.
package er.extensions.components;

import java.util.LinkedHashMap;
import java.util.Map;

import com.webobjects.appserver.WOContext;
import com.webobjects.foundation.NSArray;

public class ERXComponent {
    private final Map<String, Object> bindings = new LinkedHashMap<String, Object>();

    public ERXComponent(WOContext context) {
    }

    public void setValueForBinding(Object value, String key) {
        bindings.put(key, value);
    }

    public Object valueForBinding(String key) {
        return bindings.get(key);
    }

    public NSArray<String> bindingKeys() {
        return new NSArray<String>(bindings.keySet().toArray(new String[0]));
    }

    public String stringValueForBinding(String key) {
        return stringValueForBinding(key, null);
    }

    public String stringValueForBinding(String key, String defaultValue) {
        Object value = valueForBinding(key);
        return value == null ? defaultValue : value.toString();
    }

    public boolean booleanValueForBinding(String key, boolean defaultValue) {
        Object value = valueForBinding(key);
        // Only "true" in any case counts as true here, while Wonder's own parsing also accepts
        // values such as "yes".
        return value == null ? defaultValue : Boolean.parseBoolean(value.toString());
    }

    public boolean valueForBooleanBinding(String key, boolean defaultValue) {
        return booleanValueForBinding(key, defaultValue);
    }

    public boolean isStateless() {
        return false;
    }

    public void reset() {
    }
}
