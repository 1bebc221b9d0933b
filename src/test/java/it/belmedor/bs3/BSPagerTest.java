/*
 * Drives a BSPager over a shared WODisplayGroup of five rows per batch and checks where each
 * navigation action lands. It also checks which page links are shown, the limits on the link
 * count, and when the go-to form and the first/last links appear. Direct action links are checked
 * to carry the query bindings and the batch index.
 */
package it.belmedor.bs3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.webobjects.appserver.WOContext;
import com.webobjects.appserver.WODisplayGroup;
import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSDictionary;
import com.webobjects.foundation.NSMutableDictionary;

public class BSPagerTest {
    /**
     * One display group per test instance, so the assertions read the same group that the pager
     * moves.
     */
    private final WODisplayGroup group = new WODisplayGroup();

    /**
     * Builds a group of `rows` null entries, split into batches of five, and binds it to a new
     * pager, so 23 rows give 5 batches and 100 rows give 20.
     */
    private BSPager pager(int rows) {
        group.setObjectArray(new NSArray<Integer>(new Integer[rows]));
        group.setNumberOfObjectsPerBatch(5);
        BSPager pager = new BSPager(new WOContext());
        pager.setValueForBinding(group, "displayGroup");
        return pager;
    }

    @Test
    public void componentActionsLandOnTheRightPage() {
        BSPager pager = pager(23);
        // With 5 batches and the default link count, every page from 1 to 5 gets a link, and the
        // first/previous controls are disabled on page 1.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), pager.thePagesList());
        assertEquals("disabled", pager.firstBatchClass());
        pager.nextBatch();
        assertEquals(2, group.currentBatchIndex());
        // The link being rendered is page 4, so after goToThisBatch it is the current batch and
        // gets the "active" class.
        pager.currentPageInList = 4;
        pager.goToThisBatch();
        assertEquals("active", pager.linkClass());
        pager.lastBatch();
        assertEquals(5, group.currentBatchIndex());
        assertEquals("disabled", pager.lastBatchClass());
        pager.previousBatch();
        // An entered page of 99 is past the 5 batches and is expected to end on batch 5, while 0
        // is expected to end on batch 1.
        pager.pageEntered = 99;
        pager.jumpToThisPage();
        assertEquals(5, group.currentBatchIndex());
        pager.pageEntered = 0;
        pager.jumpToThisPage();
        assertEquals(1, group.currentBatchIndex());
        // A second jump with no new page entered is expected to leave the group on batch 2, where
        // nextBatch put it.
        pager.nextBatch();
        pager.jumpToThisPage();
        assertEquals(2, group.currentBatchIndex());
    }

    @Test
    public void linkWindowFollowsTheCurrentPage() {
        BSPager pager = pager(100);
        group.setCurrentBatchIndex(10);
        // With 20 batches, five links are centred on batch 10 (8 to 12). At batch 19 the window
        // cannot pass 20, so it shifts back to 16 to 20.
        assertEquals(Arrays.asList(8, 9, 10, 11, 12), pager.thePagesList());
        group.setCurrentBatchIndex(19);
        assertEquals(Arrays.asList(16, 17, 18, 19, 20), pager.thePagesList());
    }

    @Test
    public void maxNumOfPageLinksIsHeldWithinItsLimits() {
        BSPager pager = pager(23);
        pager.setValueForBinding(50, "maxNumOfPageLinks");
        // 50 is expected to be cut down to 21 and 1 raised to 2; reset() comes before the second
        // binding is read.
        assertEquals(21, pager.maxNumOfPageLinks().intValue());
        pager.reset();
        pager.setValueForBinding(1, "maxNumOfPageLinks");
        assertEquals(2, pager.maxNumOfPageLinks().intValue());
    }

    @Test
    public void goToFormAndExtremesShowOnlyWithMoreBatchesThanLinks() {
        // 5 batches fit in the default number of links, so neither the form nor the extremes
        // appear. Once only 3 links are allowed, 5 > 3 shows both, until showGoToForm is bound to
        // false.
        BSPager pager = pager(23);
        assertFalse(pager.displayGoToForm());
        assertFalse(pager.showExtremes());
        pager.reset();
        pager.setValueForBinding(3, "maxNumOfPageLinks");
        assertTrue(pager.displayGoToForm());
        assertTrue(pager.showExtremes());
        pager.setValueForBinding(false, "showGoToForm");
        assertFalse(pager.displayGoToForm());
    }

    @Test
    public void directActionLinksCarryQueryBindingsAndBatchIndex() {
        BSPager pager = pager(23);
        NSMutableDictionary<String, Object> query = new NSMutableDictionary<String, Object>();
        query.setObjectForKey("x", "q");
        pager.setValueForBinding("list", "directActionName");
        pager.setValueForBinding(query, "queryBindings");
        // The "?sort" binding is expected to appear in the links under the key "sort", without the
        // "?".
        pager.setValueForBinding("name", "?sort");
        pager.setValueForBinding(3, "maxNumOfPageLinks");
        // With batch 3 current and link page 5: first is 1, previous 2, the rendered link 5, next
        // 4 and last 5. Unlike the component-action case with 3 links, a direct action name is
        // expected to hide the go-to form.
        group.setCurrentBatchIndex(3);
        pager.currentPageInList = 5;
        assertFalse(pager.displayGoToForm());
        List<NSDictionary<String, Object>> links = Arrays.asList(pager.firstBatchQueryBindings(),
                pager.previousBatchQueryBindings(), pager.currentBatchQueryBindings(),
                pager.nextBatchQueryBindings(), pager.lastBatchQueryBindings());
        int[] batchIndexes = { 1, 2, 5, 4, 5 };
        for (int i = 0; i < batchIndexes.length; i++) {
            assertEquals(batchIndexes[i], links.get(i).objectForKey(BSPager.BatchIndexFormKey));
            assertEquals("x", links.get(i).objectForKey("q"));
            assertEquals("name", links.get(i).objectForKey("sort"));
        }
        // The batch index must go into a copy of the query dictionary, so the caller's dictionary
        // is left without it.
        assertNull(query.objectForKey(BSPager.BatchIndexFormKey));
    }
}
