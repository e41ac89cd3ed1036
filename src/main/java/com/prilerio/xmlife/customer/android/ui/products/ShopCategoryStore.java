/*
 * Process-wide singleton that keeps the current list of shop categories and, for each shop id, an
 * entry holding the category and its category trees. setCategories rebuilds both the list and the
 * id map and notifies registered observers. setProductCategories then fills in trees for ids
 * already registered. Lookups by id go through the map, while lookups by type or position walk the
 * list.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.database.DataSetObservable;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class ShopCategoryStore extends DataSetObservable {
	private static ShopCategoryStore INSTANCE = new ShopCategoryStore();

	/**
	 * Starts empty so getCategories and the loops over it work before the first setCategories
	 * call.
	 */
	private List<Shop> categories = Collections.emptyList();
	private Map<String, ShopCategoryEntry> categoryMap = new HashMap<>();

	private ShopCategoryStore() {
		Class<Hack> hack = Hack.class;
	}

	public static ShopCategoryStore getInstance() {
		return INSTANCE;
	}

	private ShopCategoryEntry findEntry(String id) {
		return categoryMap.get(id);
	}

	/**
	 * Returns the first category with that type, or null.
	 */
	public Shop getCategoryByType(int type) {
		for (Shop category : getCategories()) {
			if (type == category.getType()) {
				return category;
			}
		}
		return null;
	}

	public Shop getCategory(String id) {
		ShopCategoryEntry entry = findEntry(id);
		return entry != null ? entry.category : null;
	}

	public void setProductCategories(String id, ProductCategory[] list) {
		if (id == null || list == null) {
			return;
		}

		// Ids not registered by the latest setCategories are ignored; the next setCategories drops
		// all trees because it rebuilds the map.
		ShopCategoryEntry entry = findEntry(id);
		if (entry != null) {
			entry.primaryList = CategoryTree.fromCategories(entry.category, list, false);
			entry.secondaryList = CategoryTree.fromCategories(entry.category, list, true);
		}
	}

	public void setCategories(List<Shop> list) {
		ArrayList<Shop> tmpList = new ArrayList<Shop>();

		categoryMap.clear();
		if (list != null) {
			for (Shop category : list) {
				// Null categories and ones without a shop id are skipped. A repeated id appears
				// twice in the list, but the map keeps the later entry.
				if (category == null || TextUtils.isEmpty(category.getShopId())) {
					continue;
				}

				tmpList.add(category);
				ShopCategoryEntry entry = new ShopCategoryEntry();
				entry.category = category;

				categoryMap.put(category.getShopId(), entry);
			}
		}

		// The list is swapped for a read-only view, so callers of getCategories cannot change it.
		categories = Collections.unmodifiableList(tmpList);
		notifyChanged();
	}

	public int indexOfCategory(String id) {
		ListIterator<Shop> iter = categories.listIterator();

		if (!TextUtils.isEmpty(id)) {
			while (iter.hasNext()) {
				Shop category = iter.next();
				if (category != null) {
					if (id.equals(category.getShopId())) {
						// After next(), previousIndex is the index of the element just returned; a
						// match on the third category returns 2.
						return iter.previousIndex();
					}
				}
			}
		}
		return -1;
	}

	public List<Shop> getCategories() {
		return categories;
	}

	public CategoryTree getPrimaryList(String id) {
		ShopCategoryEntry entry = findEntry(id);
		return entry != null ? entry.primaryList : null;
	}

	public CategoryTree getSecondaryList(String id) {
		ShopCategoryEntry entry = findEntry(id);
		return entry != null ? entry.secondaryList : null;
	}

	public boolean containsCategory(String id) {
		return getCategory(id) != null;
	}
}
