/*
 * Builds a CategoryTree from two parsed categories, one flagged isUserCollect, and checks that
 * only the plain category stays at the top level, that nothing is found under the user_collection
 * id, and that the tree still has its root.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.ProductCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class CategoryTreeTest {

    /** The drawer's list (removeUser) drops the user's bought-before category from the shop's top level. */
    @Test
    public void theSecondaryListLeavesOutTheUserCollection() {
        ProductCategory[] categories = {
                ProductCategory.createFrom("{\"cid\":\"u1\",\"name\":\"Bought before\",\"isUserCollect\":true}"),
                ProductCategory.createFrom("{\"cid\":\"c11\",\"name\":\"Fruit\"}")};
        CategoryTree tree = CategoryTree.fromCategories(null, categories, true);
        // A size of 1 proves the flagged entry was dropped from the list, not just moved behind
        // the other one.
        assertEquals(1, tree.getTopLevelCategories().size());
        assertEquals("c11", tree.getTopLevelCategories().get(0).getCid());
        assertNull(tree.getCategory("user_collection"));
        assertEquals("root_category", tree.getRoot().getCid());
    }
}
