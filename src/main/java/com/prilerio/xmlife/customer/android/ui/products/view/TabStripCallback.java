package com.prilerio.xmlife.customer.android.ui.products.view;

public abstract interface TabStripCallback
{
  public abstract void onTabSelected(SlidingTabStrip tabStrip, int position);
}
