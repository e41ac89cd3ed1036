/*
 * Groups the products for one row, up to PRODUCT_COUNT (3), together with that row's index. Trying
 * to add a fourth product throws IllegalStateException. Row 0 counts as the first row.
 */
package com.prilerio.xmlife.customer.android.ui.products.data;

import com.prilerio.xmlife.dto.homepage.HomePageModule;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductCollectionModule extends HomePageModule {

    public static final int PRODUCT_COUNT = 3;

    private List<Product> products = new ArrayList<Product>();
    private int rowNumber;

    public ProductCollectionModule(int rowNumber) {
        this.rowNumber = rowNumber;
    }

    public void addProduct(Product product) {
        // The size check runs before each add. For example, after three adds the fourth call
        // throws, so a row built this way never holds more than three products.
        if (products.size() == PRODUCT_COUNT) {
            throw new IllegalStateException("It already has" + PRODUCT_COUNT + " products, can't add any more!");
        }

        products.add(product);
    }

    public List<Product> getProducts() {
        return products;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public boolean isFirstRow() {
        return rowNumber == 0;
    }
}
