/*
 * Search bar module that shows the bound shop's name in the search text. When that shop has cached
 * categories it also shows a button that posts a category drawer entry on the activity bus. A tap
 * on the search container sends what 0 with only the module. bindSearch must run before the
 * all-category button is tapped, since the click reads the stored shop.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.customer.android.ui.home.drawer.CategoryDrawerEntry;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryStore;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.shop.Shop;
import com.squareup.otto.Bus;

/**
 * 搜索模块视型
 */
public class SearchBarModuleView extends GenericRelativeModuleView {

    @Bind(R.id.search_view) TextView searchView;
    @Bind(R.id.all_category_btn) View allCategoryBtn;

    private Bus bus;
    private Shop shopInfo;

    public SearchBarModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        bus = ComponentLocator.getActivityComponent(context).getBus();
    }

    public void bindSearch(ColumnLayoutDto item) {
        super.setData(item);

        // Requires a SearchBarModule with a non-null shop; other values fail on the cast or on the
        // name lookup.
        SearchBarModule module = (SearchBarModule) item;
        Shop shop = module.getSearch();
        String shopName = shop.getName();

        searchView.setText(getContext().getString(R.string.home_search_module_text, shopName));

        // The button shows only when the shop enables categories and a primary list for its id is
        // already in ShopCategoryStore.
        boolean hasSecondaryCategories = shop.isShowCategories() &&
                ShopCategoryStore.getInstance().getPrimaryList(shop.getShopId()) != null;
        allCategoryBtn.setVisibility(hasSecondaryCategories ? View.VISIBLE : View.GONE);

        shopInfo = shop;
    }

    @Override
    public void setData(Object data) {
        bindSearch((ColumnLayoutDto) data);
    }

    @OnClick(R.id.all_category_btn)
    void onAllCategoryBtnClicked() {
        // Uses the secondary list for the same shop id; the second constructor argument is null.
        CategoryDrawerEntry entry = new CategoryDrawerEntry(
                ShopCategoryStore.getInstance().getSecondaryList(shopInfo.getShopId()),
                null);
        bus.post(entry);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.search_view_container)
    void onSearchViewClicked() {
        ModuleHolder holder = new ModuleHolder();
        holder.module = (ColumnLayoutDto) getData();

        Message message = getHandler().obtainMessage(0, holder);
        sendMessage(message);
    }
}
