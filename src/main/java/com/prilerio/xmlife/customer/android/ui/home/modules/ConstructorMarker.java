package com.prilerio.xmlife.customer.android.ui.home.modules;

// Marks the package-visible constructor of CrazyBuyingCountdownFormatter
class ConstructorMarker {
}
