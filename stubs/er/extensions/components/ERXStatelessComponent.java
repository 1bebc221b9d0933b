// Stand-in for Project Wonder's ERXStatelessComponent: the real one comes with Wonder.
package er.extensions.components;

import com.webobjects.appserver.WOContext;

public class ERXStatelessComponent extends ERXComponent {
    public ERXStatelessComponent(WOContext context) {
        super(context);
    }

    @Override
    public boolean isStateless() {
        return true;
    }
}
