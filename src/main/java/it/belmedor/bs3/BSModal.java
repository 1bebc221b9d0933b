/*
 * Stateless modal component with no logic of its own beyond construction.
 */
package it.belmedor.bs3;

import com.webobjects.appserver.WOContext;

import er.extensions.components.ERXStatelessComponent;

public class BSModal extends ERXStatelessComponent {
    public BSModal(WOContext context) {
        super(context);
    }

}
