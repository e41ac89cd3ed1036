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
    public void onCancel() {
    }

    @Override
    public void onDismissRequested() {
        this.panel.attachFlowLayout();
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onItemSelected(Product item, int quantity) {
        this.panel.dismiss();
        if (this.panel.selectListener != null) {
            this.panel.selectListener.onDimensionSelected(item, quantity);
        }
    }

    @Override
    public void onStart() {
    }
}
