package com.prilerio.xmlife.customer.android.ui.products.view;

import com.prilerio.xmlife.dto.shop.Product;

public interface DimensionSelectionListener {
    void onDimensionSelected(Product item, int quantity);
}
