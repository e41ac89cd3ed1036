/*
 * Builds three lookup maps in one recursive walk over a synthetic root that wraps the shop's
 * categories: cid to category, cid to parent, and cid to child list. Parent, child, top-level,
 * depth and sibling-index queries are then answered from those maps. Construction goes only
 * through fromCategories, which can drop the user-collection category right after indexing. Every
 * lookup is keyed by cid, so two categories with the same cid overwrite each other, and the one
 * visited later in the walk wins.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.text.TextUtils;

import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Indexes a shop's category hierarchy by cid for parent, child and depth lookups, under a
 * synthetic AllProductsCategory (cid "root_category").
 */
public class CategoryTree {

    /**
     * The three index maps are filled by indexCategory in the constructor and only trimmed
     * afterwards, by fromCategories.
     */
    private final Map<String, ProductCategory> categoryById = new HashMap<>();
    private final Map<String, ProductCategory> parentById = new HashMap<>();
    private final Map<String, List<ProductCategory>> childrenById = new HashMap<>();

    private final AllProductsCategory root;
    /**
     * Kept only so getShop can return it; the tree itself never reads it.
     */
    private Shop shop;

    private CategoryTree(Shop shop, ProductCategory[] productCategories) {
        this.shop = shop;
        root = new AllProductsCategory(productCategories);
        indexCategory(root, categoryById, childrenById, parentById);
    }

    /**
     * With removeUser set, the category stored under "user_collection" is removed from the root's
     * top-level list and from all three maps. The list removal only touches the top-level list, so
     * that entry is fully detached only when it sits directly under the root.
     */
    public static CategoryTree fromCategories(Shop shop, ProductCategory[] productCategories, boolean removeUser) {
        CategoryTree categoryTree = new CategoryTree(shop, productCategories);
        if (removeUser) {
            ProductCategory userCollection = categoryTree.getCategory("user_collection");
            if (userCollection != null) {
                categoryTree.getTopLevelCategories().remove(userCollection);
                categoryTree.categoryById.remove("user_collection");
                categoryTree.parentById.remove("user_collection");
                categoryTree.childrenById.remove("user_collection");
            }
        }
        return categoryTree;
    }

    /**
     * Preorder walk: a category is indexed before its children. A subcategory flagged as a user
     * collection has its cid rewritten to "user_collection" on the object itself before its parent
     * link and its own entries are stored, so every later lookup uses that fixed cid. Categories
     * whose subcategory list is null get no childrenById entry, so getSubcategories returns null
     * for them. The root is never given a parent entry.
     */
    private static void indexCategory(ProductCategory category, Map<String, ProductCategory> categoryById, Map<String, List<ProductCategory>> childrenById, Map<String, ProductCategory> parentById) {
        if (category != null) {
            categoryById.put(category.getCid(), category);
            List<ProductCategory> subcategories = category.getSubcategories();
            if (subcategories != null) {
                childrenById.put(category.getCid(), subcategories);
                for (ProductCategory sub : subcategories) {
                    if (sub.getIsUserCollect()) {
                        sub.setCid("user_collection");
                    }
                    parentById.put(sub.getCid(), category);
                    indexCategory(sub, categoryById, childrenById, parentById);
                }
            }
        }
    }

    /**
     * Detects the root by type, not by cid, so a stored category with any cid is never mistaken
     * for the root.
     */
    public static boolean isRoot(ProductCategory category) {
        return category instanceof AllProductsCategory;
    }

    public ProductCategory getParent(ProductCategory category) {
        return category != null ? getParentByCid(category.getCid()) : null;
    }

    public ProductCategory getCategory(String cid) {
        return categoryById.get(cid);
    }

    public Shop getShop() {
        return shop;
    }

    public ProductCategory getRoot() {
        return root;
    }

    /**
     * A null or empty cid returns null without a map lookup. The root and unknown cids also return
     * null, because they have no parent entry.
     */
    public ProductCategory getParentByCid(String cid) {
        return !TextUtils.isEmpty(cid) ? parentById.get(cid) : null;
    }

    public List<ProductCategory> getSubcategories(ProductCategory category) {
        return category != null ? childrenById.get(category.getCid()) : null;
    }

    /**
     * Climbs parent links until the next parent is the root or missing, and returns the ancestor
     * directly under the root. Example, root > A > B > C: for C, top moves C, B, A, and the loop
     * stops when the parent is the root, so the result is A. Passing the root or null returns
     * null.
     */
    public ProductCategory getTopLevelCategory(ProductCategory category) {
        ProductCategory top = null;
        if (!isRoot(category)) {
            top = category;
            ProductCategory parent = getParent(category);
            while (parent != null && !isRoot(parent)) {
                top = parent;
                parent = getParent(top);
            }
        }
        return top;
    }

    /**
     * fromCategories removes the user collection through this list, so it must be the list the
     * root actually holds.
     */
    public List<ProductCategory> getTopLevelCategories() {
        return root.getSubcategories();
    }

    /**
     * Counts parent hops until no parent is left: the root is 0, a top-level category 1, and its
     * child 2. A null or unindexed category also gives 0, because the do-while counts the first
     * step before testing.
     */
    public int getDepth(ProductCategory category) {
        int depth = -1;
        do {
            depth++;
            category = getParent(category);
        } while (category != null);
        return depth;
    }

    /**
     * Matches by cid in the parent's own subcategory list and returns the first matching position.
     * The root, null, or a category without a parent entry gives -1.
     */
    public int indexInParent(ProductCategory productCategory) {
        ProductCategory parent = getParent(productCategory);
        if (parent != null) {
            List<ProductCategory> list = parent.getSubcategories();
            for (int i = 0; i < list.size(); i++) {
                if (TextUtils.equals(productCategory.getCid(), list.get(i).getCid())) {
                    return i;
                }
            }
        }
        return -1;
    }
}
