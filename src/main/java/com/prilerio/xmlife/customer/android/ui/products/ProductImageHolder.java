/*
 * Immutable pairing of a product with the ImageView that shows it; both fields are final and set
 * once in the constructor.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.widget.ImageView;

import com.prilerio.xmlife.dto.shop.Product;

public class ProductImageHolder{
        public final Product product;
        public final ImageView image;
    public ProductImageHolder(Product product,
                                   ImageView image){
        this.product = product;
        this.image = image;
    }
}
