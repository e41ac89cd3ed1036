/*
 * Keeps the client-side picture of the cart, a map from product id to quantity and a map from shop
 * id to that shop's CartItems, and sends cart requests through OrderApi. Each request method first
 * respects the lock of the listener passed with the request, then subscribes a callback that
 * writes the server's reply into these maps. Two kinds of listener are involved.
 * CartChangeListeners are registered here, held weakly, and told about whole-cart or per-product
 * changes. The ShoppingCartChangeListener passed with each request is told that request's outcome
 * by its callback.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.OrderApi;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;
import com.prilerio.xmlife.dto.cart.CartItem;
import com.prilerio.xmlife.dto.cart.CartProduct;
import com.prilerio.xmlife.dto.deal.ProductPromotion;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ShoppingCartManager {
    /**
     * A shared dummy value; the listener map is used only for its keys.
     */
    private static final Object PRESENT = new Object();
    Context context;
    /**
     * setQuantity stores only positive counts, while loadQuantities and rebuildQuantities store
     * whatever counts they are given.
     */
    private HashMap<String, Integer> quantities = new HashMap();
    private ViewCallback userSession;
    /**
     * Weak keys let a listener drop out once nothing else references it, so registering does not
     * keep it alive.
     */
    private WeakHashMap<CartChangeListener, Object> listeners = new WeakHashMap();
    /**
     * Filled only by rebuildShopItems from server replies and read by getItemsByShop.
     */
    private HashMap<String, List<CartItem>> shopItems = new HashMap();

    public ShoppingCartManager(Context context, ViewCallback userSession) {
        this.context = context;
        this.userSession = userSession;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    public boolean isInCart(Product product) {
        // A missing entry and a stored count of zero or less both mean the product is not in the
        // cart.
        return this.quantities.get(product.getPid()) != null && this.quantities.get(product.getPid()).intValue() > 0;
    }

    /**
     * Returns the product itself when it has no related products or is in the cart itself.
     * Otherwise it returns the first related product that is in the cart, or null; e.g. for
     * related A (count 0) and B (count 2) it returns B.
     */
    public Product findChildInCart(Product product) {
        Product[] children = product.getRelProducts();
        if (children == null || isInCart(product)) {
            return product;
        }
        for (Product child : children) {
            if (isInCart(child)) {
                return child;
            }
        }
        return null;
    }

    public int getTotalQuantity() {
        int total = 0;
        // Sums every stored count, e.g. {p1: 2, p2: 3} gives 5; an empty map gives 0.
        if (this.quantities != null && this.quantities.size() > 0) {
            for (Map.Entry<String, Integer> entry : this.quantities.entrySet()) {
                total = entry.getValue().intValue() + total;
            }
        }
        return total;
    }

    public int getQuantity(Product product) {
        return getQuantityById(product.getPid());
    }

    public int getQuantityById(String productId) {
        return this.quantities.get(productId) != null ? this.quantities.get(productId).intValue() : 0;
    }

    final void notifyCartChanged() {
        // A null product makes listeners receive a null product id, meaning the whole cart
        // changed.
        notifyShopChanged(null);
    }

    final void notifyShopChanged(Product product) {
        if (this.listeners.size() > 0) {
            for (CartChangeListener listener : this.listeners.keySet()) {
                listener.onShopChanged(this, product != null ? product.getPid() : null);
            }
        }
    }

    /**
     * Calls onCartChanged rather than onShopChanged; in this class only removeProducts uses it.
     */
    private void notifyListeners() {
        if (this.listeners.size() > 0) {
            for (CartChangeListener listener : this.listeners.keySet()) {
                listener.onCartChanged(this);
            }
        }
    }

    public void addListener(CartChangeListener listener) {
        // Registering the same listener twice keeps a single entry.
        this.listeners.put(listener, PRESENT);
    }

    public void removeListener(CartChangeListener listener) {
        this.listeners.remove(listener);
    }

    public void fetchCartItems(long userId, ShoppingCartChangeListener listener) {
        // While the listener reports its UI as locked, the request is dropped silently; otherwise
        // the UI is locked briefly before sending. A null listener skips this check, so the
        // request is always sent. Every request method below follows this pattern.
        if (listener != null) {
            if (listener.isLockUi()) {
                return;
            }
            listener.lockUiBriefly();
        }
        // UpdateCartCallback rebuilds both maps from the returned CartPriceInfo and notifies the
        // listeners.
        new OrderApi().getOrderDetail(userId).subscribe(new UpdateCartCallback(this, this.context, listener));
    }

    public boolean isLoggedIn() {
        return this.userSession.isReady();
    }

    public void setQuantity(String productId, int quantity) {
        if (quantity > 0) {
            this.quantities.put(productId, Integer.valueOf(quantity));
        } else {
            this.quantities.remove(productId);
        }
    }

    /**
     * Adds the product's own count to each related product's count, e.g. 1 plus related counts 2
     * and 0 gives 3.
     */
    public int getGroupQuantity(Product brand) {
        int quantity = getQuantity(brand);
        Product[] products = brand.getRelProducts();
        if (products != null && products.length > 0) {
            for (Product product : products) {
                quantity += getQuantity(product);
            }
        }
        return quantity;
    }

    public List<CartItem> getItemsByShop(String shopId) {
        List<CartItem> items = new ArrayList();
        // Keeps only items that are ticked and whose product has a positive count in the quantity
        // map.
        for (CartItem item : this.shopItems.get(shopId)) {
            if (item.isTicked() && getQuantity(item.getProduct()) > 0) {
                items.add(item);
            }
        }
        return items;
    }

    public void removeFromCart(Product product, ShoppingCartChangeListener listener) {
        // Sends a quantity of zero with needReturn true, so the returned cart is rebuilt and
        // setQuantity removes the product's entry.
        updateQuantity(product, 0, true, listener);
    }

    public void updateQuantity(Product product, int quantity, boolean needReturn, ShoppingCartChangeListener listener) {
        if (listener != null) {
            if (listener.isLockUi()) {
                return;
            }
            listener.lockUiBriefly();
        }
        // With needReturn true the reply carries the shop list, and AddToCartCallback also
        // rebuilds the shop items; otherwise AddToCartSimpleCallback only updates this product's
        // count.
        if (needReturn) {
            new OrderApi().listOrdersByStatus(product.getPid(), quantity).subscribe(new AddToCartCallback(this, this.context, product, quantity, listener));
        } else {
            new OrderApi().setOrderStatus(product.getPid(), quantity).subscribe(new AddToCartSimpleCallback(this, this.context, product, quantity, listener));
        }
    }

    public void setItemChecked(String itemId, boolean selected, ShoppingCartChangeListener listener) {
        if (listener != null) {
            if (listener.isLockUi()) {
                return;
            }
            listener.lockUiBriefly();
        }
        // This request and setShopChecked rebuild only the shop items. setAllChecked's
        // RefreshCartCallback also rebuilds quantities and notifies the registered listeners.
        new OrderApi().listOrderHistory(itemId, selected).subscribe(new LoadCartCallback(this, this.context, listener));
    }

    public void setShopChecked(String shopId, boolean selected, ShoppingCartChangeListener listener) {
        if (listener != null) {
            if (listener.isLockUi()) {
                return;
            }
            listener.lockUiBriefly();
        }
        new OrderApi().listOrders(shopId, selected).subscribe(new CartRefreshCallback(this, this.context, listener));
    }

    public void setAllChecked(boolean selected, ShoppingCartChangeListener listener) {
        if (listener != null) {
            if (listener.isLockUi()) {
                return;
            }
            listener.lockUiBriefly();
        }
        new OrderApi().listAllOrders(selected).subscribe(new RefreshCartCallback(this, this.context, listener));
    }

    public void updateLocation(Long id, double[] location, ShoppingCartChangeListener listener) {
        if (listener != null) {
            if (listener.isLockUi()) {
                return;
            }
            listener.lockUiBriefly();
        }
        // CartClearCallback leaves both maps untouched and only informs the listener.
        new OrderApi().updateLocation(id, location).subscribe(new CartClearCallback(this, this.context, listener));
    }

    public void removeProducts(List<Product> products) {
        // A null or empty list changes nothing and notifies no one.
        if (products != null && !products.isEmpty()) {
            for (Product product : products) {
                this.quantities.remove(product.getPid());
            }
            notifyListeners();
        }
    }

    public void loadQuantities(List<CartProduct> products) {
        // The map is cleared and the listeners are notified even when products is null or empty,
        // so an empty input empties the cart.
        this.quantities.clear();
        if (products != null && !products.isEmpty()) {
            for (CartProduct product : products) {
                this.quantities.put(product.getProductId(), product.getCount());
            }
        }
        notifyCartChanged();
    }

    void rebuildQuantities(List<ShopPromotions> shops) {
        // Replaces the whole map by flattening shops, then promotion groups, then items; a product
        // listed in two groups keeps the later group's count. Callers notify afterwards.
        this.quantities.clear();
        if (shops != null && !shops.isEmpty()) {
            for (ShopPromotions shop : shops) {
                List<ProductPromotion> groups = shop.getPromotionGroups();
                if (groups != null && !groups.isEmpty()) {
                    for (ProductPromotion group : groups) {
                        List<CartItem> products = group.getProducts();
                        if (products != null && !products.isEmpty()) {
                            for (CartItem item : products) {
                                this.quantities.put(item.getProduct().getPid(), item.getCount());
                            }
                        }
                    }
                }
            }
        }
    }

    void rebuildShopItems(List<ShopPromotions> shops) {
        // Each shop in the list gets an entry, with an empty list if it has no groups or items. A
        // repeated shop id keeps the later shop's items.
        this.shopItems.clear();
        if (shops != null && !shops.isEmpty()) {
            for (ShopPromotions shop : shops) {
                List<CartItem> items = new ArrayList();
                List<ProductPromotion> groups = shop.getPromotionGroups();
                if (groups != null && !groups.isEmpty()) {
                    for (ProductPromotion group : groups) {
                        List<CartItem> products = group.getProducts();
                        if (products != null && !products.isEmpty()) {
                            for (CartItem product : products) {
                                items.add(product);
                            }
                        }
                    }
                }
                // The key comes from the shop objects nested inside each ShopPromotions.
                this.shopItems.put(shop.getShop().getShop().getShopId(), items);
            }
        }
    }
}
