/*
 * Checks that a BSFormGroup with no bindings reports no input group, no label binding, no HTML
 * escaping and no input size, and then that label, side-label and size bindings show up in its
 * answers once reset() has been called after they are set.
 */
package it.belmedor.bs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.webobjects.appserver.WOContext;

public class BSFormGroupTest {
    @Test
    public void defaultsThenBoundValuesAfterReset() {
        BSFormGroup formGroup = new BSFormGroup(new WOContext());
        assertFalse(formGroup.isInputGroup());
        assertFalse(formGroup.hasLabelBinding());
        assertFalse(formGroup.escapeHTML());
        assertNull(formGroup.inputSize());
        assertEquals("input-group-addon", formGroup.inputGroupClasses());
        formGroup.setValueForBinding("Price", "label");
        formGroup.setValueForBinding("$", "leftLabel");
        formGroup.setValueForBinding("sm", "inputSize");
        formGroup.reset();
        assertTrue(formGroup.isInputGroup());
        assertTrue(formGroup.hasLabelBinding());
        // The short size "sm" is expected to come back as "input-sm", added after the base addon
        // class.
        assertEquals("input-group-addon input-sm", formGroup.inputGroupClasses());
        formGroup.setValueForBinding(null, "leftLabel");
        formGroup.setValueForBinding("kg", "rightLabel");
        // A size already written as "input-lg" is expected back unchanged, and a right label
        // alone, with the left label cleared, must still make an input group.
        formGroup.setValueForBinding("input-lg", "inputSize");
        formGroup.reset();
        assertTrue(formGroup.isInputGroup());
        assertEquals("input-lg", formGroup.inputSize());
    }
}
