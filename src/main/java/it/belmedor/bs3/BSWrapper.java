/*
 * Stateless wrapper component whose class adds nothing beyond the standard constructor.
 */
package it.belmedor.bs3;

import com.webobjects.appserver.WOContext;

import er.extensions.components.ERXStatelessComponent;

public class BSWrapper extends ERXStatelessComponent {
    public BSWrapper(WOContext context) {
        super(context);
    }
}
