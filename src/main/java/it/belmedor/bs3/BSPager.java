/*
 * Renders pagination for a WODisplayGroup. It works either through component actions that move the
 * group's current batch directly or, when a directActionName is bound, through links whose query
 * dictionaries carry a batchIndex entry. Binding values are cached lazily in fields and cleared by
 * reset, since the component declares itself stateless. thePagesList builds the window of page
 * numbers that a repetition walks with currentPageInList, which isCurrentBatch, linkClass,
 * goToThisBatch and currentBatchQueryBindings read for each item.
 */
package it.belmedor.bs3;

import com.webobjects.appserver.WOActionResults;
import com.webobjects.appserver.WOContext;
import com.webobjects.appserver.WODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

import er.extensions.components.ERXComponent;
import er.extensions.localization.ERXLocalizer;

import org.apache.log4j.Logger;

public class BSPager extends ERXComponent {
    static final long serialVersionUID = 1L;

    public BSPager(WOContext context) {
        super(context);
    }

    private static final Logger log = Logger.getLogger(BSPager.class);

    private WODisplayGroup group;
    private Integer maxLinks;
    private Boolean isInAForm;
    private static final int maxNumOfLinksLimit = 21;
    private static final int minNumOfLinksLimit = 2;

    public Integer pageEntered; // binding to the number entered by the user for
    // a page she wants to go to

    public Integer currentPageInList; // current page in the list of pages
    // (repetition)
    public static final String BatchIndexFormKey = "batchIndex"; // key in
    // repetition

    public boolean useDirectAction() {
        // Only whether directActionName is bound matters; its value is not used here.
        if (valueForBinding("directActionName") != null)
            return true;
        else
            return false;
    }

    private NSMutableDictionary<String, Object> queryBindings;

    public NSDictionary<String, Object> queryBindings() {
        // Built once per cycle; the next, previous, first and last dictionaries are clones of it,
        // so they share its keys.
        if (queryBindings == null) {
            queryBindings = new NSMutableDictionary();
            try {
                // A missing or non-dictionary queryBindings binding throws here and is ignored,
                // leaving the empty dictionary created above.
                queryBindings = ((NSDictionary<String, Object>) valueForBinding("queryBindings")).mutableClone();
            } catch (Exception e) {
            }
            for (String key : bindingKeys()) {
                if (key.startsWith("?")) {
                    Object value = valueForBinding(key);
                    if (value != null) {
                        // Every "?" is stripped, so "?sort" becomes "sort"; null values are
                        // skipped, and these entries overwrite same-named keys from the
                        // queryBindings binding.
                        String keyName = key.replace("?", "");
                        queryBindings.setObjectForKey(value, keyName);
                    }
                }
            }
        }
        return queryBindings;
    }

    private NSMutableDictionary<String, Object> nextBatchQueryBindings;

    public NSDictionary<String, Object> nextBatchQueryBindings() {
        if (nextBatchQueryBindings == null) {
            nextBatchQueryBindings = this.queryBindings().mutableClone();
            // On batch 3 the next link carries batchIndex 4, and the previous link below carries
            // 2.
            nextBatchQueryBindings.setObjectForKey(displayGroup().currentBatchIndex() + 1, BatchIndexFormKey);
        }
        return nextBatchQueryBindings;
    }

    private NSMutableDictionary<String, Object> previousBatchQueryBindings;

    public NSDictionary<String, Object> previousBatchQueryBindings() {
        if (previousBatchQueryBindings == null) {
            previousBatchQueryBindings = this.queryBindings().mutableClone();
            previousBatchQueryBindings.setObjectForKey(displayGroup().currentBatchIndex() - 1, BatchIndexFormKey);
        }
        return previousBatchQueryBindings;
    }

    private NSMutableDictionary<String, Object> firstBatchQueryBindings;

    public NSDictionary<String, Object> firstBatchQueryBindings() {
        if (firstBatchQueryBindings == null) {
            firstBatchQueryBindings = this.queryBindings().mutableClone();
            // The first batch is index 1 in display-group numbering.
            firstBatchQueryBindings.setObjectForKey(1, BatchIndexFormKey);
        }
        return firstBatchQueryBindings;
    }

    private NSMutableDictionary<String, Object> lastBatchQueryBindings;

    public NSDictionary<String, Object> lastBatchQueryBindings() {
        if (lastBatchQueryBindings == null) {
            lastBatchQueryBindings = queryBindings().mutableClone();
            // The last batch index equals the batch count.
            lastBatchQueryBindings.setObjectForKey(displayGroup().batchCount(), BatchIndexFormKey);
        }
        return lastBatchQueryBindings;
    }

    private NSMutableDictionary<String, Object> currentBatchQueryBindings;

    public NSDictionary<String, Object> currentBatchQueryBindings() {
        // Not cached, because currentPageInList changes for each repetition item and each link
        // needs its own batchIndex.
        currentBatchQueryBindings = queryBindings().mutableClone();
        currentBatchQueryBindings.setObjectForKey(currentPageInList, BatchIndexFormKey);

        return currentBatchQueryBindings;
    }

    public NSArray<Integer> thePagesList() {
        int batches = displayGroup().batchCount();
        // The window holds center pages on either side of the current batch and is shifted to stay
        // inside 1..batches; with 5 links and 10 batches, current 1 gives 1–5, current 5 gives 3–7
        // and current 9 gives 6–10. An even limit such as 4 still gives center 2 and five pages.
        int center = this.maxNumOfPageLinks().intValue() / 2;
        int theMin, theMax, currBatch;
        currBatch = displayGroup().currentBatchIndex();
        theMin = currBatch - center;

        if (theMin < 1) {
            theMin = 1;
            theMax = (center * 2) + 1;
            if (theMax > batches) {
                // With zero batches theMax becomes 0 and the returned list is empty.
                theMax = batches;
            }
        } else {
            theMax = currBatch + center;
            if (theMax > batches) {
                theMax = batches;
                // Slides the window left so it keeps 2*center+1 pages where enough batches exist.
                theMin = theMax - (center * 2);
                if (theMin < 1) {
                    theMin = 1;
                }
            }
        }

        Integer[] pages = new Integer[theMax - theMin + 1];
        int index = 0;
        for (int i = theMin; i <= theMax; i++) {
            pages[index++] = i;
        }
        return new NSArray(pages);
    }

    public WODisplayGroup displayGroup() {
        if (group == null) {
            group = (WODisplayGroup) valueForBinding("displayGroup");
        }
        return group;
    }

    public boolean isInAForm() {
        if (isInAForm == null) {
            isInAForm = valueForBooleanBinding("isInAForm", false);
        }
        return isInAForm;
    }

    public Integer maxNumOfPageLinks() {
        if (maxLinks == null || maxLinks == 0) {
            // The cast needs an Integer binding. The result always lies in 2..21: unbound gives 5,
            // 30 gives 21 and 1 gives 2.
            maxLinks = (Integer) valueForBinding("maxNumOfPageLinks");
            if (maxLinks == null) {
                maxLinks = 5; // default value
            }
            if (maxLinks > maxNumOfLinksLimit) {
                maxLinks = maxNumOfLinksLimit;
            }
            if (maxLinks < minNumOfLinksLimit) {
                maxLinks = minNumOfLinksLimit;
            }
        }
        return maxLinks;
    }

    @Override
    public boolean isStateless() {
        // Being stateless, the instance can be reused, so reset has to clear the cached fields for
        // bindings to be read again.
        return true;
    }

    /**
     * Clears each lazily cached binding value so the next cycle reads the bindings afresh.
     */
    public void reset() {
        maxLinks = null;
        group = null;
        queryBindings = null;
        isInAForm = null;
        queryBindings = null;
        nextBatchQueryBindings = null;
        previousBatchQueryBindings = null;
        firstBatchQueryBindings = null;
        lastBatchQueryBindings = null;
        currentBatchQueryBindings = null;
        localizer = null;
    }

    public WOActionResults previousBatch() {
        displayGroup().displayPreviousBatch();
        // Returning null keeps the current page, which then renders the group's new batch.
        return null;
    }

    public WOActionResults nextBatch() {
        displayGroup().displayNextBatch();
        return null;
    }

    public WOActionResults firstBatch() {
        displayGroup().setCurrentBatchIndex(1);
        return null;
    }

    public WOActionResults lastBatch() {
        displayGroup().setCurrentBatchIndex(displayGroup().batchCount());
        return null;
    }

    public boolean isFirstBatch() {
        if (displayGroup().currentBatchIndex() == 1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isLastBatch() {
        if (displayGroup().currentBatchIndex() == displayGroup().batchCount()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCurrentBatch() {
        // currentPageInList is unboxed here, so the repetition must have set it before this is
        // called.
        if (displayGroup().currentBatchIndex() == currentPageInList) {
            return true;
        } else {
            return false;
        }

    }

    public WOActionResults goToThisBatch() {
        displayGroup().setCurrentBatchIndex(currentPageInList);
        return null;
    }

    /**
     * Method called upon a submit of a form that allows to insert the total
     * number of the page you want to go to.
     */
    public WOActionResults jumpToThisPage() {
        if (pageEntered == null) {
            return null;
        }
        WODisplayGroup d = displayGroup();
        // Clamps into 1..batchCount: with 10 batches, 15 becomes 10, and 0 or -3 become 1.
        if (pageEntered > 0) {
            if (pageEntered > d.batchCount()) {
                pageEntered = d.batchCount();
            }
        } else {
            pageEntered = 1;
        }
        if (!pageEntered.equals(d.currentBatchIndex())) {
            d.setCurrentBatchIndex(pageEntered);
        }
        // Cleared so the next submission starts without the previous number.
        pageEntered = null;
        return null;
    }

    // Do not display the go-to-page-form if the number of batches is minor than
    // the max number of page links, nor when we're dealing with DA.
    public boolean displayGoToForm() {
        // With 5 links the form appears only from 6 batches, and a showGoToForm binding of false
        // still hides it.
        if (displayGroup().batchCount() > maxNumOfPageLinks() && !useDirectAction()) {
            return booleanValueForBinding("showGoToForm", true);
        } else {
            return false;
        }
    }

    // return true is we have to show " << " and " >> " link pointing to the
    // first and last pages
    public boolean showExtremes() {
        // The first and last links are needed only when the window cannot show every page.
        if (maxNumOfPageLinks() < displayGroup().batchCount()) {
            return true;
        } else {
            return false;
        }
    }

    // return 'true' if the display group has multiple batches
    public boolean dgHasMultipleBatches() {
        // Null-checks the group, so an unbound displayGroup gives false here instead of throwing.
        if (displayGroup() != null && displayGroup().hasMultipleBatches()) {
            return true;
        } else {
            return false;
        }
    }

    private ERXLocalizer localizer = null;

    public String currentKey;

    public Object currentBinding() {
        // Returns the query value for whatever key currentKey holds.
        return queryBindings().objectForKey(currentKey);
    }

    public ERXLocalizer getLocalizer() {
        // Falls back to the default localizer when no localizer binding is given; the result stays
        // cached until reset or setLocalizer replaces it.
        if (localizer == null) {
            localizer = (ERXLocalizer) valueForBinding("localizer");
        }

        if (localizer == null) {
            localizer = ERXLocalizer.defaultLocalizer();
        }

        return localizer;
    }

    public void setLocalizer(ERXLocalizer localizer) {
        this.localizer = localizer;
    }

    /**
     * @return the CSS class to be added to the li bullet if the current "bullet
     *         to display" (in repetition) corresponds to the page we are on).
     */
    public String linkClass() {
        return isCurrentBatch() ? "active" : null;
    }

    /**
     * @return disabled class if the button (or page) is not reachable or
     *         useless to link to.
     */
    public String firstBatchClass() {
        return isFirstBatch() ? "disabled" : null;
    }

    public String lastBatchClass() {
        return isLastBatch() ? "disabled" : null;
    }

}
