/*
 * Checks the CSS classes and container element that a BSNavBar derives with no bindings, then the
 * values it derives after the navbar class, container wrapping and collapse class are bound and
 * reset() is called.
 */
package it.belmedor.bs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.webobjects.appserver.WOContext;

public class BSNavBarTest {
    @Test
    public void defaultsThenBoundValuesAfterReset() {
        BSNavBar navBar = new BSNavBar(new WOContext());
        assertEquals("navbar navbar-default", navBar.navbarClasses());
        assertNull(navBar.containerElementName());
        assertNull(navBar.containerElementClass());
        // With no collapseClass binding, the target selector and the collapse classes both use the
        // name navbar-collapse-BSNavBar.
        assertEquals(".navbar-collapse-BSNavBar", navBar.collapseTarget());
        assertEquals("collapse navbar-collapse navbar-collapse-BSNavBar", navBar.collapseClasses());
        navBar.setValueForBinding("navbar navbar-inverse", "navbarClass");
        navBar.setValueForBinding(true, "wrapInContainer");
        navBar.setValueForBinding("main-nav", "collapseClass");
        navBar.reset();
        assertEquals("navbar navbar-inverse", navBar.navbarClasses());
        assertEquals("div", navBar.containerElementName());
        assertEquals("container-fluid", navBar.containerElementClass());
        // The bound "main-nav" replaces the default name in both places, and the target is that
        // class prefixed with ".".
        assertEquals("collapse navbar-collapse main-nav", navBar.collapseClasses());
        assertEquals(".main-nav", navBar.collapseTarget());
    }
}
