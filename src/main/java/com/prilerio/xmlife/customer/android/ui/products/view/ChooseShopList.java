/*
 * A panel shown inside a tab bar that lists shops from the shared ShopsManager, with the current
 * district's name at the top. After inflation it wires the click handlers, creates the adapter,
 * registers an observer with ShopsManager and fills the adapter with the current shops. The
 * observer is unregistered when the view is detached. Tapping a shop closes the tab and then
 * passes the shop to the listener; tapping the current-area view only closes the tab.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.products.ShopsManager;
import com.prilerio.xmlife.dto.area.ResidentalDistrict;
import com.prilerio.xmlife.dto.shop.Shop;

/**
 * 选择店铺.
 */
public class ChooseShopList extends TabBarContentView implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TextView currentAreaView;
    private ListView shopsList;

    private OnShopSelectedListener listener;

    /*package*/ ShopListAdapter adapter;

    /**
     * The observer is built with this view when the panel is constructed; it is registered in
     * onFinishInflate and unregistered in onDetachedFromWindow.
     */
    private DataSetObserver shopsObserver = new ShopsDataSetObserver(this);

    public ChooseShopList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void resetState() {
        super.resetState();
        shopsList.setSelection(0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the current-area view is handled; clicks from any other id do nothing.
        switch (id) {
            // 当前地址
            case R.id.current_area:
                getTabBar().closeTab();
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering stops the shared ShopsManager from keeping a reference to this panel after
        // it leaves the window.
        ShopsManager.getInstance().unregisterObserver(shopsObserver);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        currentAreaView = (TextView) findViewById(R.id.current_area);
        currentAreaView.setOnClickListener(this);

        shopsList = (ListView) findViewById(R.id.shops_list);
        shopsList.setOnItemClickListener(this);
        adapter = new ShopListAdapter(this);
        shopsList.setAdapter(adapter);

        ShopsManager.getInstance().registerObserver(shopsObserver);
        // The shops that already exist are copied in directly; the observer only handles changes
        // that happen after registration.
        adapter.addAll(ShopsManager.getInstance().getShops());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tab closes before the shop is looked up, and the click position is used as an index
        // into the adapter.
        getTabBar().closeTab();

        final Shop shop = adapter.getItem(position);
        if (listener != null) {
            listener.onShopSelected(shop);
        }
    }

    public void setCurrentDistrict(ResidentalDistrict district) {
        // The district must not be null, because its name is read directly.
        currentAreaView.setText(district.getName());
    }

    public void setListener(OnShopSelectedListener listener) {
        this.listener = listener;
    }
}
