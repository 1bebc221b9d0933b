/*
 * Runs a BSPager from the command line over numbered string items, applying each click argument in
 * turn and printing the page, links and control classes after each click. It then prints the
 * classes a BSNavBar and a BSFormGroup derive from a few bindings. Arguments that fail validation
 * print a usage line and do nothing else.
 */
package it.belmedor.bs3;

import com.webobjects.appserver.WOContext;
import com.webobjects.appserver.WODisplayGroup;
import com.webobjects.foundation.NSArray;

/** Plays the host page of a BSPager, then of a BSNavBar and a BSFormGroup. */
public class Example {
    /**
     * A click is a named move, a page number to follow as a link, or "go=" with an optional signed
     * number to type into the go-to form.
     */
    private static final String CLICK = "first|previous|next|last|\\d{1,9}|go=-?\\d{0,9}";

    public static void main(String[] args) {
        // Rows allow 0 to 9 digits and the batch size 1 to 9 digits with no leading zero, so
        // parseInt cannot overflow and the batch size is never 0.
        boolean valid = args.length >= 2 && args[0].matches("\\d{1,9}") && args[1].matches("[1-9]\\d{0,8}");
        for (int i = 2; valid && i < args.length; i++) {
            valid = args[i].matches(CLICK);
        }
        if (!valid) {
            System.out.println("usage: Example ROWS PER_BATCH [first|previous|next|last|N|go=N|go= ...]");
            return;
        }
        String[] items = new String[Integer.parseInt(args[0])];
        for (int i = 0; i < items.length; i++) {
            items[i] = "Item " + (i + 1);
        }
        WODisplayGroup group = new WODisplayGroup();
        group.setObjectArray(new NSArray<String>(items));
        group.setNumberOfObjectsPerBatch(Integer.parseInt(args[1]));
        BSPager pager = new BSPager(new WOContext());
        pager.setValueForBinding(group, "displayGroup");
        print(pager);
        for (int i = 2; i < args.length; i++) {
            System.out.println("click " + args[i]);
            click(pager, args[i]);
            // reset() comes after each click, as between requests, before the pager is read again.
            pager.reset();
            print(pager);
        }
        BSNavBar navBar = new BSNavBar(new WOContext());
        navBar.setValueForBinding(true, "wrapInContainer");
        System.out.println("navbar: " + navBar.navbarClasses() + "; container " + navBar.containerElementName()
                + "." + navBar.containerElementClass() + "; collapse " + navBar.collapseTarget() + ", "
                + navBar.collapseClasses());
        BSFormGroup formGroup = new BSFormGroup(new WOContext());
        formGroup.setValueForBinding("Price", "label");
        formGroup.setValueForBinding("$", "leftLabel");
        formGroup.setValueForBinding("sm", "inputSize");
        System.out.println("form group: input group " + formGroup.isInputGroup() + "; " + formGroup.inputGroupClasses());
    }

    private static void click(BSPager pager, String click) {
        if (click.equals("first")) {
            pager.firstBatch();
        } else if (click.equals("previous")) {
            pager.previousBatch();
        } else if (click.equals("next")) {
            pager.nextBatch();
        } else if (click.equals("last")) {
            pager.lastBatch();
        } else if (click.startsWith("go=")) {
            // A bare "go=" enters no page at all (null), which differs from entering 0.
            pager.pageEntered = click.length() > 3 ? Integer.valueOf(click.substring(3)) : null;
            pager.jumpToThisPage();
        } else {
            // The number is set as the link being rendered, then followed as if that link had been
            // clicked.
            pager.currentPageInList = Integer.valueOf(click);
            pager.goToThisBatch();
        }
    }

    private static void print(BSPager pager) {
        WODisplayGroup group = pager.displayGroup();
        System.out.println("page " + group.currentBatchIndex() + " of " + group.batchCount() + ": "
                + group.displayedObjects());
        // Links are printed only when there is more than one batch; with 23 rows of 5, "next"
        // prints page 2 of 5.
        if (pager.dgHasMultipleBatches()) {
            String links = "links:";
            for (Integer page : pager.thePagesList()) {
                pager.currentPageInList = page;
                // Any non-null link class marks the page in brackets, which is how the current
                // page shows in the output.
                links += pager.linkClass() != null ? " [" + page + "]" : " " + page;
            }
            System.out.println(links + "; first/last links " + pager.showExtremes() + "; first/previous class "
                    + pager.firstBatchClass() + ", next/last class " + pager.lastBatchClass() + "; go-to form "
                    + pager.displayGoToForm());
        }
    }
}
