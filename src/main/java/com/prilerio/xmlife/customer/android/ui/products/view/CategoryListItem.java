/*
 * Draws one home-page row for a product category: its name with an optional favorite icon, up to
 * three products in fixed slots, and a "more" control. bind stores the shopping cart manager
 * before setData redraws, so each slot is bound with that manager. Taps become Messages, what -1
 * carrying the category for "more" and -2 carrying the tapped product's image view. They are
 * delivered through the handler given to setHandler.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilerio.xmlife.model.product.Product;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.DataBindable;
import com.prilerio.xmlife.customer.android.ui.products.model.ProductCategory;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品 - 首页 - 某个分类的一行商品
 *
 */
public class CategoryListItem extends RelativeLayout implements View.OnClickListener,
        DataBindable<ProductCategory> {

    private ShoppingCartManager shoppingCartManager;

    private ProductCategory category;

    private TextView nameView;

    private View moreContainer;
    private View moreButton;

    private View divider0, divider1;

    /**
     * Three slots added in onFinishInflate in product_0, product_1, product_2 order; updateViews
     * indexes them 0 to 2.
     */
    private List<ProductListItem> productItems = new ArrayList<ProductListItem>();

    /**
     * Null until setHandler is called, and while null, clicks send nothing.
     */
    private Handler handler = null;

    protected ShoppingCartManager getShoppingCartManager() {
        return shoppingCartManager;
    }

    public CategoryListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        nameView = (TextView) findViewById(R.id.category_name);

        moreContainer = findViewById(R.id.more_container);
        moreButton = findViewById(R.id.more);
        moreButton.setOnClickListener(this);

        productItems.add((ProductListItem) findViewById(R.id.product_0));
        productItems.add((ProductListItem) findViewById(R.id.product_1));
        productItems.add((ProductListItem) findViewById(R.id.product_2));

        for (ProductListItem item : productItems) {
            item.setOnClickListener(this);
        }

        divider0 = findViewById(R.id.line0);
        divider1 = findViewById(R.id.line1);
    }

    public void bind(ProductCategory category, ShoppingCartManager shoppingCartManager) {
        // Must be set before setData, because updateViews passes it to every bound slot.
        this.shoppingCartManager = shoppingCartManager;
        setData(category);
    }

    public void setMoreContainerVisible(boolean visible) {
        moreContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setMoreButtonVisible(boolean visible) {
        moreButton.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setData(ProductCategory category) {
        this.category = category;
        updateViews(category);
    }

    @Override
    public ProductCategory getData() {
        return category;
    }

    private static int getNameLineCount(Product product) {
        String[] strs = product.getNameLines();
        // A null name-line array counts as one line.
        return strs != null ? strs.length : 1;
    }

    protected void updateViews(ProductCategory category) {
        if (category != null) {
            nameView.setText(category.getCategory().getName());
            nameView.setCompoundDrawablesWithIntrinsicBounds(category.getCategory().isFavorite() ? R.drawable.icon_favorite : 0, 0, 0, 0);

            List<Product> list = category.getProducts();

            int count = list.size();

            int nameLineCountMax = 1;
            // Products past the third are not shown. An empty slot turns INVISIBLE rather than
            // GONE, so the others keep their positions, and its tag is cleared.
            for (int i = 0; i < 3; ++i) {
                Product product = i < count ? list.get(i) : null;

                ProductListItem item = productItems.get(i);

                if (product != null) {
                    item.bind(product, getShoppingCartManager());
                    item.setVisibility(VISIBLE);
                    item.setTag(product);

                    nameLineCountMax = Math.max(nameLineCountMax, getNameLineCount(product));
                } else {
                    item.setVisibility(INVISIBLE);
                    item.setTag(null);
                }
            }

            // Every slot, hidden ones included, gets the largest line count so names take equal
            // height. Example: products with 1 and 3 name lines make all three slots use 3.
            for (ProductListItem item : productItems) {
                item.setNameLines(nameLineCountMax);
            }

            // Example: one product shows divider0 only, and two or more show both dividers.
            divider0.setVisibility(list.size() >= 1 ? VISIBLE : INVISIBLE);
            divider1.setVisibility(list.size() >= 2 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.more:
                // The Message is obtained from View.getHandler() and then passed to sendMessage,
                // which hands it to the handler set through setHandler.
                sendMessage(getHandler().obtainMessage(-1, getData().getCategory()));
                break;
            case R.id.product_0:
            case R.id.product_1:
            case R.id.product_2:
                View productImageView = v.findViewById(R.id.product_img);
                // Copies the product tag from the slot to its image view, so the receiver can read
                // the product from the view it gets.
                productImageView.setTag(v.getTag());
                sendMessage(getHandler().obtainMessage(-2, productImageView));
                break;
            default:
                break;
        }
    }

    protected void sendMessage(Message msg) {
        if (handler != null) {
            handler.sendMessage(msg);
        }
    }

    @Override
    public void setHandler(Handler handler) {
        this.handler = handler;
    }
}
