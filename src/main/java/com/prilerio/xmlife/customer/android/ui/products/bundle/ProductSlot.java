/*
 * Holds the products of one slot together with the slot's position and the ProductStyle used to
 * show it, and caps the slot at three products. Position 0 counts as the first slot.
 */
package com.prilerio.xmlife.customer.android.ui.products.bundle;

import com.prilerio.xmlife.customer.android.ui.products.view.style.ProductStyle;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.ArrayList;
import java.util.List;

public class ProductSlot extends ColumnLayoutDto {

    private List<Product> products = new ArrayList<>();

    private int position;

    private ProductStyle view;

    public ProductSlot(int position, ProductStyle view) {
        this.position = position;
        this.view = view;
    }

    /**
     * The size check runs before adding, so the list holds at most three products; a fourth call
     * throws IllegalStateException and leaves the list unchanged.
     */
    public void addProduct(Product product) {
        if (products.size() == 3)
            throw new IllegalStateException("It already has" + products.size() + " products, can't add any more!");
        products.add(product);
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<Product> getProducts() {
        return products;
    }

    public boolean isFirstPosition() {
        return position == 0;
    }

    public int getPosition() {
        return position;
    }

    public ProductStyle getView() {
        return view;
    }
}
