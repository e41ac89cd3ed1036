/*
 * A fragment for product grids that turns tap messages into product-detail and add-to-cart flows.
 * A product tap opens the detail view and hides the tapped tile until refresh restores it. An
 * add-to-cart tap adds one unit directly, or opens a shared ChooseDimensionPanel for a product
 * with related dimension variants. Both add paths end with the product image animated to the cart
 * through the floating views presenter.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.graphics.Rect;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;
import com.prilerio.xmlife.customer.android.ui.home.FloatingViewsPresenter;
import com.prilerio.xmlife.customer.android.ui.products.view.ChooseDimensionPanel;
import com.prilerio.xmlife.customer.android.ui.products.view.callback.Refreshable;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.dto.shop.Product;

public class ProductListFragment extends BaseHomeFragment implements Refreshable {

    private ChooseDimensionPanel dimensionPanel;

    /**
     * Set before the panel shows, because DimensionSelectListener reads this item's image after a
     * choice is made.
     */
    ProductImageHolder pendingCartItem = null;
    /**
     * Only the most recently hidden tile is kept; refresh makes it fully visible again.
     */
    private View fadedView = null;

    void animateToCart(ImageView image) {
        // Without a floating views presenter, the animation is skipped.
        FloatingViewsPresenter presenter = getLoadingHelper();
        if (presenter != null) {
            presenter.attachImage(image);
        }
    }

    private void addToCart(ProductImageHolder item) {
        Product product = item.product;
        // A null related-product list means no dimensions, so the product goes straight to the
        // cart. Login is checked only on this path.
        if (product.getRelProducts() == null) {
            // no sub dimension
            if (!isLoggedIn()) {
                gotoLogin();
                return;
            } else {
                addProductToCart(product, new AddToCartCallback(this, item));
            }
        } else {

            showDimensionPanel(item);
        }

        // Stats are recorded on every path except the login redirect, including when only the
        // panel opens.
        ShoppingStatsUtils.addItemToCart(getPageName(), "", "");
    }

    private void showDimensionPanel(ProductImageHolder item) {
        pendingCartItem = item;
        // The panel and its listener are created once and reused for later products.
        if (dimensionPanel == null) {
            dimensionPanel = new ChooseDimensionPanel(getActivity());
            dimensionPanel.setSelectListener(new DimensionSelectListener(this));
        }
        dimensionPanel.showForProduct(item.product, getShoppingCart());
    }

    @Override
    public void refresh() {
        if (fadedView != null) {
            fadedView.setAlpha(1.0f);
        }
    }

    protected void onProductTapped(ProductViewHolder holder) {
        openProductFromTile(holder.product, holder.view, null, -1);
    }

    protected void openProductFromTile(Product product, View itemView, String fromParam,
            int fromOtherParam) {
        Rect rect = new Rect();
        itemView.getGlobalVisibleRect(rect);
        // The tile is hidden only when openProductDetail reports success.
        if (openProductDetail(product, rect,fromParam,fromOtherParam)) {
            itemView.setAlpha(0.0f);
            fadedView = itemView;
        }
    }

    protected void addProductToCart(Product product, ShoppingCartChangeListener listener) {
        // Adds exactly one unit; for example, with 2 in the cart the quantity requested is 3.
        int curQuantity = getShoppingCart().getQuantity(product);
        getShoppingCart().updateQuantity(product, curQuantity + 1, false, listener);
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean result;
        switch (msg.what) {
            // Only codes -1 and -2 are handled here; any other code goes to the base handler.
            case -1:
                // a product view was tapped
                onProductTapped((ProductViewHolder) msg.obj);
                result = true;
                break;
            case -2:
                // the add-to-cart button was tapped
                addToCart((ProductImageHolder) msg.obj);
                result = true;
                break;
            default:
                result = super.handleMessage(msg);
                break;
        }
        return result;
    }
}
