package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleView;
import com.prilerio.xmlife.customer.android.ui.products.bundle.ProductSlot;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.List;

/**
 * A row of up to three products, each shown in a {@link ProductListItem} in the slot's style,
 * under an optional header that subclasses set. The items send their clicks to the module
 * handler.
 */
public abstract class ModuleBaseView<T extends ProductSlot> extends LinearLayout implements ModuleView<T> {

    private static final int COLUMNS = 3;

    private T data;
    private Handler moduleHandler;
    private View headerView;
    private LinearLayout productsRow;

    public ModuleBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        productsRow = new LinearLayout(getContext());
        productsRow.setOrientation(HORIZONTAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < COLUMNS; i++) {
            View item = inflater.inflate(R.layout.product_list_item, productsRow, false);
            productsRow.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(productsRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Puts the layout above the products; its views can then be found on this view.
     */
    protected void setHeaderViewLayout(int layoutId) {
        headerView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(headerView, 0);
    }

    @Override
    public void setData(T data) {
        this.data = data;
        bindData(data);
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public void setModuleHandler(Handler handler) {
        this.moduleHandler = handler;
    }

    @Override
    public Handler getHandler() {
        return moduleHandler;
    }

    public void sendMessage(Message msg) {
        if (moduleHandler != null) {
            moduleHandler.sendMessage(msg);
        }
    }

    /**
     * Fills the items with the slot's products; items past the last product are hidden.
     */
    protected void bindData(T data) {
        List<Product> products = data != null ? data.getProducts() : null;
        int count = products != null ? products.size() : 0;
        for (int i = 0; i < productsRow.getChildCount(); i++) {
            ProductListItem item = (ProductListItem) productsRow.getChildAt(i);
            // a hidden item still listens to the cart, which resets its badge through the style
            item.setProductDisplayer(data != null ? data.getView() : null);
            if (i < count) {
                item.setVisibility(VISIBLE);
                item.setIndex(data.getPosition() * COLUMNS + i);
                item.setHandler(moduleHandler);
                item.bind(products.get(i));
            } else {
                item.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Shows the header once the row's data is ready.
     */
    public void onDataReady(boolean isReady) {
        if (headerView != null) {
            headerView.setVisibility(isReady ? VISIBLE : GONE);
        }
    }
}
