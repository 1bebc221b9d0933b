/*
 * Backs a stateless form-group component by reading its bindings on demand and caching each result
 * in a field until reset clears them for the next use. An input group is chosen when either a
 * leftLabel or rightLabel binding yields a string. The inputSize binding becomes a CSS size class,
 * which inputGroupClasses appends to the addon class.
 */
package it.belmedor.bs3;

import com.webobjects.appserver.WOContext;

import er.extensions.components.ERXStatelessComponent;

public class BSFormGroup extends ERXStatelessComponent {
    public BSFormGroup(WOContext context) {
        super(context);
    }

    public boolean v2 = false;
    /* cached values */
    private String inputSize = null;
    private Boolean isInputGroup;
    private Boolean escapeHTML;
    private Boolean hasLabelBinding;

    public boolean isInputGroup() {
        if (isInputGroup == null) {
            // Either label being non-null is enough, so an empty string still counts as bound.
            isInputGroup = stringValueForBinding("rightLabel") != null
                    || stringValueForBinding("leftLabel") != null;
        }
        return this.isInputGroup;
    }

    @Override
    public void reset() {
        escapeHTML = null;
        isInputGroup = null;
        inputSize = null;
        hasLabelBinding = null;
        super.reset();
    }

    public Boolean escapeHTML() {
        if (escapeHTML == null) {
            escapeHTML = booleanValueForBinding("escapeHTML", false);
        }
        return escapeHTML;
    }

    public String inputSize() {
        if (inputSize == null) {
            inputSize = stringValueForBinding("inputSize");
            // inputSize values need the prefix "input-" to be applied to the
            // class attribute
            if (inputSize != null && !inputSize.startsWith("input")) {
                inputSize = "input-" + inputSize;
            }
        }
        return inputSize;
    }

    public String inputGroupClasses() {
        String size = inputSize();
        // A null size yields just "input-group-addon".
        return "input-group-addon" + ((size != null) ? " " + size : "");
    }

    public Boolean hasLabelBinding() {
        if (hasLabelBinding == null) {
            hasLabelBinding = bindingKeys().contains("label");
        }
        return hasLabelBinding;
    }
}
