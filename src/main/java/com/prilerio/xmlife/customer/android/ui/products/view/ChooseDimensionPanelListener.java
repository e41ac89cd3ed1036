package com.prilerio.xmlife.customer.android.ui.products.view;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.shop.Product;

class ChooseDimensionPanelListener implements ProductPanelListener {
    final ChooseDimensionPanel panel;

    ChooseDimensionPanelListener(ChooseDimensionPanel panel) {
        this.panel = panel;
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onPanelRequest() {
    }

    @Override
    public void onDimensionRequired() {
        this.panel.attachFlowLayout();
    }

    @Override
    public void onHideLoading() {
    }

    @Override
    public void onAddedToCart(Product item, int quantity) {
        this.panel.dismiss();
        // The selection listener is optional; with none set, the panel still closes and the choice
        // goes nowhere.
        if (this.panel.selectListener != null) {
            this.panel.selectListener.onDimensionSelected(item, quantity);
        }
    }

    @Override
    public void onShowLoading() {
    }
}
