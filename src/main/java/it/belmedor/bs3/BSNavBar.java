/*
 * Supplies a stateless navbar component with CSS classes and an optional container wrapper,
 * caching binding values in fields that reset clears. collapseTarget returns a dot-prefixed
 * selector, while collapseClasses uses the same cached name without the dot, so both stay in step.
 */
package it.belmedor.bs3;

import com.webobjects.appserver.WOContext;

import er.extensions.components.ERXStatelessComponent;

public class BSNavBar extends ERXStatelessComponent {
    public BSNavBar(WOContext context) {
        super(context);
    }

    private Boolean wrapInContainer;
    private String navbarClasses;
    private String collapseTarget;

    public Boolean wrapInContainer() {
        if (wrapInContainer == null) {
            wrapInContainer = booleanValueForBinding("wrapInContainer", false);
        }
        return wrapInContainer;
    }

    public String containerElementName() {
        // Both container methods return null when wrapInContainer is false, so no wrapping element
        // or class is produced.
        return wrapInContainer() ? "div" : null;
    }

    public String containerElementClass() {
        return wrapInContainer() ? "container-fluid" : null;
    }

    @Override
    public void reset() {
        super.reset();
        wrapInContainer = null;
        navbarClasses = null;
        collapseTarget = null;
    }

    public String navbarClasses() {
        if (navbarClasses == null) {
            navbarClasses = stringValueForBinding("navbarClass", "navbar navbar-default");
        }
        return navbarClasses;
    }

    public String collapseClasses() {
        // we need to execute collapseTarget() before we build the classes string.
        collapseTarget();
        // Reads the field directly, which is non-null only after the collapseTarget call above; an
        // empty collapseClass binding yields just "collapse navbar-collapse".
        return "collapse navbar-collapse" + ((collapseTarget.length() > 0) ? " " + collapseTarget : "");
    }

    public String collapseTarget() {
        if (collapseTarget == null) {
            collapseTarget = stringValueForBinding("collapseClass");
        }
        if (collapseTarget == null) {
            // we derive the collapse target from our class name
            collapseTarget = "navbar-collapse-" + this.getClass().getSimpleName();
        }
        return "." + collapseTarget;
    }

}
