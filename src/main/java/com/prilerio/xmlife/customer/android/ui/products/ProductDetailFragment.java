/*
 * Shows one product's detail screen: an image pager, price and stock, shop links, variant
 * checkboxes, related products and a number picker for adding to the cart. onActivityCreated
 * registers the fragment as a cart listener and reads the arguments. A product passed as JSON is
 * drawn at once through loadProductData, then loadProduct fetches newer data by id, or by template
 * and shop, with callbacks that receive this fragment. Variant choice uses two linked rows of
 * checkboxes: a horizontal strip and an expandable flow layout. Scrolling switches the title bar
 * between transparent and opaque. The scale-transition hooks swap between the pager and a copy
 * image on enter and exit.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Property;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.prilerio.config.AppConfig;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.shop.quota.ShopQuota;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.customer.android.ui.basic.flowlayout.FlowLayout;
import com.prilerio.xmlife.customer.android.ui.basic.scrollview.ObservableScrollView;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.PageIndicator;
import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBar;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBarOptions;
import com.prilerio.xmlife.customer.android.ui.products.view.CategoryRowModuleView;
import com.prilerio.xmlife.customer.android.ui.products.view.DimensionCheckbox;
import com.prilerio.xmlife.customer.android.ui.products.view.ProductNumberPicker;
import com.prilerio.xmlife.customer.android.ui.products.view.ProductPromotionInfoView;
import com.prilerio.xmlife.customer.android.ui.products.view.ProductSpecialDescView;
import com.prilerio.xmlife.customer.android.ui.promotion.ProductPromotionFragment;
import com.prilerio.xmlife.customer.android.ui.share.ShareChooserView;
import com.prilerio.xmlife.customer.android.ui.share.ShareData;
import com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder;
import com.prilerio.xmlife.customer.android.ui.share.ShareManager;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.CartChangeListener;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartFragment;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;
import com.prilerio.xmlife.customer.android.utils.image.GlideImageLoader;
import com.prilerio.xmlife.dto.promotion.PromotionDto;
import com.prilerio.xmlife.dto.share.ShareConfig;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductDetailFragment extends ScaleTransitionFragment
        implements CartChangeListener {
    /**
     * Argument keys. newInstanceFromId stores only the id and from-type, while
     * newInstanceFromProduct stores the product JSON, the start bounds and all three from-values.
     */
    private static final String EXTRA_KEY_BOUNDS = "extra_key_bounds";
    private static final String EXTRA_KEY_FROM_TYPE = "extra_key_from_type";
    private static final String EXTRA_KEY_FROM_PARAM = "extra_key_from_param";
    private static final String EXTRA_KEY_FROM_OTHER_PARAM = "extra_key_from_other_param";
    private static final String EXTRA_KEY_PRODUCT = "extra_key_product";
    private static final String EXTRA_KEY_PRODUCT_ID = "extra_key_product_id";

    /**
     * Fields are package-private because the binder in this package assigns them directly; each id
     * here must match the id that binder looks up.
     */
    @Bind(R.id.product_img_viewpage)
    ViewPager mViewPager;
    @Bind(R.id.product_page_indicator)
    PageIndicator mPageIndicator;
    @Bind(R.id.anim_product_img)
    ImageView mAnimProductImage;
    @Bind(R.id.fake_title_bar)
    ActionBar mTitleView;
    @Bind(R.id.product_info_view)
    View mProductInfoContainer;
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.stock)
    TextView mStock;
    @Bind(R.id.price)
    TextView mPrice;
    @Bind(R.id.original_price)
    TextView mOriginalPrice;
    @Bind(R.id.bulk_product_price_desc)
    View mBulkProductPriceDesc;
    @Bind(R.id.product_sold_count)
    TextView mSoldCount;
    @Bind(R.id.nav_views)
    View mNavigationViewsContainer;
    @Bind(R.id.shop_icon)
    ImageView mShopIcon;
    @Bind(R.id.shop_name)
    TextView mShopName;
    @Bind(R.id.shop_nav_category)
    Button mNaviSameCategoryBtn;
    @Bind(R.id.shop_nav_brand)
    Button mNavBrandBtn;
    @Bind(R.id.product_special_descriptions_view)
    ProductSpecialDescView mProductSpecialDescView;
    @Bind(R.id.to_promotion)
    ProductPromotionInfoView mToPromotionView;
    @Bind(R.id.to_picdetail)
    View mToPicDetailView;
    @Bind(R.id.product_dimension_btn)
    ImageButton mDimensionBtn;
    @Bind(R.id.product_dimenstion_container)
    LinearLayout mDimensionContainer;
    @Bind(R.id.product_dimension_flowlayout)
    FlowLayout mDimensionFlowLayout;
    @Bind(R.id.product_dimension_expand_text)
    View mDimensionExpandTextView;
    @Bind(R.id.product_dimension_flowlayout_main)
    View mDimensionFlowLayoutView;
    @Bind(R.id.product_dimension_scrollview)
    HorizontalScrollView mHorizontalScrollView;
    @Bind(R.id.shadow)
    View mShadowView;
    @Bind(R.id.line_dimension)
    View mDimensionDividerView;
    @Bind(R.id.choose_dimension_tip)
    View mTip;
    @Bind(R.id.product_related_view)
    LinearLayout mRelateContainer;
    @Bind(R.id.product_number_picker)
    ProductNumberPicker mProductNumberPicker;
    @Bind(R.id.cart_count)
    TextView mCartCountTV;
    @Bind(R.id.scroll_view)
    ObservableScrollView mScrollView;
    @Bind(R.id.added_to_cart_anim_view)
    ImageView mAddedToCartView;

    /**
     * These views are hidden together in onBeforeExit, leaving the copy image as the only visible
     * content during the exit transition.
     */
    @Bind({ R.id.fake_title_bar, R.id.scroll_view, R.id.operation_bar })
    List<View> mOtherViews;

    /**
     * One shared options object. Both title bar styles edit it in place and re-apply it through
     * setOptions, so fields not set by a branch keep their earlier values, such as the background
     * colour set in onViewCreated.
     */
    private ActionBarOptions titleBarBuilder;

    /**
     * Product currently shown, stored by bindProduct. Click handlers such as onToSameBrand and
     * onToPicDetailClicked read it directly, so they need a product to have been bound first.
     */
    Product product = null;

    // Title bar click listeners.
    private Runnable backClickListener = new DeferredUiRunnable(this);
    private Runnable shareClickListener = new DeferredActionRunnable(this);

    private ProductImageAdapter imagePagerAdapter;
    private ShareManager shareManager;

    /**
     * Records which title bar style is applied, so updateTitleBarStyle starts each fade only when
     * the state actually changes.
     */
    private boolean isTitleBarOpaque = false;

    // Title bar background animators.
    private Animator titleBarOpaqueAnim;
    private Animator titleBarTransparentAnim;

    /**
     * Lets ObjectAnimator drive a Drawable's alpha as an int; onViewCreated animates it between 0
     * and 255 on the title bar background.
     */
    private Property<Drawable, Integer> drawableAlphaProperty = new AlphaProperty(this, Integer.class, "Drawable alpha");

    /**
     * Shown when the product has related products but none of them is in the cart;
     * consumesBackPress hides it on every back press.
     */
    final void showDimensionTip() {
        mTip.setVisibility(View.VISIBLE);
    }

    final void hideDimensionTip() {
        mTip.setVisibility(View.GONE);
    }

    /**
     * Maps variant index to its checkbox in the horizontal strip only; the flow-layout copies are
     * not stored here. bindDimensions clears the map and resets selectedDimensionIndex to -1
     * before rebuilding.
     */
    SparseArray<DimensionCheckbox> dimensionCheckboxes = new SparseArray<>();
    int selectedDimensionIndex = -1;

    /**
     * Inflates without attaching, so parent only supplies layout params and the caller decides
     * where the view goes with addView.
     */
    private static DimensionCheckbox createDimensionCheckbox(LayoutInflater inflater,
            ViewGroup parent, Product variant) {
        DimensionCheckbox checkbox = (DimensionCheckbox) inflater.inflate(
                R.layout.product_dimension_checkbox, parent, false);
        checkbox.setProduct(variant);
        return checkbox;
    }

    /**
     * Centres the selected strip checkbox on screen. Example: left 500, width 200 and screen width
     * 1080 give 500 + 100 - 540 = 60. HorizontalScrollView clamps out-of-range targets, such as a
     * negative value for the first item. selectedDimensionIndex must map to a stored checkbox,
     * because SparseArray.get returns null for a missing key such as -1.
     */
    final void scrollToSelectedDimension() {
        final View selected = dimensionCheckboxes.get(selectedDimensionIndex);
        final int width = selected.getMeasuredWidth();
        final int x = selected.getLeft();
        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;
        final int scrollX = x + width / 2 - screenWidth / 2;
        mHorizontalScrollView.smoothScrollTo(scrollX, 0);
    }

    /**
     * The selector is the strip checkbox and the display is its flow-layout copy. The strip gets a
     * DimensionCheckedListener holding the index and variant, and the flow copy gets a
     * DimensionSyncListener holding both boxes.
     */
    private void bindDimensionCheckboxes(
            DimensionCheckbox selector, DimensionCheckbox display,
            int index, Product variant) {
        // Observe user actions.
        selector.setOnCheckedChangeListener(
                new DimensionCheckedListener(this, selector, display, index, variant));
        display.setOnCheckedChangeListener(
                new DimensionSyncListener(this, display, selector));
    }

    /**
     * Rebuilds both variant rows from scratch; clearing first prevents duplicate checkboxes when a
     * product is loaded again. If getSortedVariants returns null, both rows and the expand button
     * stay hidden. Each variant yields two checkboxes sharing one index.
     */
    private void bindDimensions(Product parent, Product selectedVariant) {
        mDimensionContainer.removeAllViews();
        mDimensionFlowLayout.removeAllViews();
        dimensionCheckboxes.clear();
        mHorizontalScrollView.setVisibility(View.GONE);
        mDimensionBtn.setVisibility(View.GONE);

        selectedDimensionIndex = -1;

        List<Product> variants =
                ShopUtils.getSortedVariants(parent);

        if (variants != null) {

            LayoutInflater inflater = LayoutInflater.from(getActivity());

            for (int i = 0; i < variants.size(); i++) {
                final Product variant = variants.get(i);
                DimensionCheckbox scrollCheckbox = createDimensionCheckbox(inflater, mDimensionContainer, variant);
                // The flow copy is also inflated against mDimensionContainer, which only supplies
                // layout params; it is added to the flow layout below.
                DimensionCheckbox flowCheckbox = createDimensionCheckbox(inflater, mDimensionContainer, variant);

                bindDimensionCheckboxes(scrollCheckbox, flowCheckbox, i, variant);

                mDimensionContainer.addView(scrollCheckbox);
                dimensionCheckboxes.put(i, scrollCheckbox);

                mDimensionFlowLayout.addView(flowCheckbox);

                // The preselected variant is matched by reference, so it must be the same object
                // found in the sorted list. Listeners are bound above before setChecked, so this
                // check reaches the strip's DimensionCheckedListener.
                if (selectedVariant == variant) {
                    scrollCheckbox.setChecked(true);
                }
            }

            mHorizontalScrollView.setVisibility(View.VISIBLE);
            mDimensionBtn.setVisibility(View.VISIBLE);
            // The divider gets a left margin only when variants exist; the value comes from the
            // margin_large dimension.
            setMargins(mDimensionDividerView,
                    (int) getResources().getDimension(R.dimen.margin_large), 0, 0, 0);
        }
    }

    /**
     * Each related row is inflated without attaching, shares the fragment's handler and is given
     * the module so it can set its own "more" visibility; the caller adds it.
     */
    private CategoryRowModuleView createRelatedRow(CategoryModule module) {
        CategoryRowModuleView related = (CategoryRowModuleView)
                LayoutInflater.from(getActivity()).inflate(R.layout.category_list_item, mRelateContainer, false);
        related.setBackgroundResource(R.color.bg_gray);
        related.setModuleHandler(getHandler());
        related.refreshMoreVisibility(module);
        return related;
    }

    /**
     * The dialog is built on first use and then reused, so later calls only show the same
     * instance.
     */
    final void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = createShareDialog();
        }
        shareDialog.show();
    }

    /**
     * Title and description come from the share config only when both are non-null. Otherwise
     * channels 1 and 2 switch to their own fixed text, and other channels keep what the config
     * gave. The product's joined names are then substituted into both strings.
     */
    ShareData buildShareData(ShareConfig shareCfg, int channel, Product product) {
        String title = null;
        String description = null;
        if (shareCfg != null) {
            title = shareCfg.getTitle();
            description = shareCfg.getContent();
        }

        if (title == null || description == null) {
            switch (channel) {
                case 1:
                    title = "";
                    description = "";
                    break;
                case 2:
                    title = "";
                    description = "";
                    break;
            }
        }

        String productName = ShopUtils.joinStrings(product.getNames());
        title = title.replace("", productName);
        description = description.replace("", productName);

        // The link is the WebApp config base followed by "#sku/", the product pid and "/share";
        // the image is the small raw variant of the main picture.
        return new ShareDataBuilder()
                .withChannel(channel)
                .withTitle(title)
                .withDescription(description)
                .withUrl(String.format("%s#sku/%s/share", AppConfig.getValue("WebApp"),
                        product.getPid()))
                .withImageUrl(ImageUrlType.PRODUCTIMAGE_SMALLRAW.toUrl(product.getPicture()))
                .build();
    }

    private Dialog shareDialog = null;

    /**
     * Inflated with no parent because the dialog owns the view. The chooser takes shareManager,
     * which onViewCreated sets, so this must not run before the view exists. The callback holds
     * the dialog so it can be dismissed after a choice.
     */
    private Dialog createShareDialog() {
        ShareChooserView shareChooserView = (ShareChooserView)
                LayoutInflater.from(getActivity()).inflate(R.layout.share_chooser_view, null, false);
        // Sina weibo sharing is not offered here.
        shareChooserView.findViewById(R.id.share_sinaweibo).setVisibility(View.GONE);
        BasicDialog dialog = new BasicDialogBuilder(getActivity())
                .setTitle(R.string.product_detail_share_dialog_title)
                .setView(shareChooserView)
                .setNegativeButton(R.string.dialog_btn_cancel, null)
                .create();
        shareChooserView.setShareManager(shareManager);
        shareChooserView.setCallback(new ShareDialogListener(this, dialog));
        return dialog;
    }

    /**
     * Wraps the related products in a temporary category named by the hint, so CategoryModule can
     * split it into rows. A null array becomes an empty list, because Arrays.asList would fail on
     * null.
     */
    private static List<CategoryModule> buildRelatedModules(
            String relatedHint, Product[] relatedProducts) {
        ProductCategory relates = new ProductCategory();
        relates.setName(relatedHint);
        relates.setProducts(relatedProducts != null ? Arrays.asList(relatedProducts) : new ArrayList<Product>());
        return CategoryModule.createModules(relates);
    }

    /**
     * Uses two thresholds so the bar does not flicker. It turns opaque, with a title and other
     * buttons, once scrollY passes pager height minus bar height, and turns transparent only when
     * scrollY drops below 10. Example: pager 1080 and bar 150 give 930. Scrolling to 931 turns the
     * bar opaque, back to 500 keeps it opaque, and 9 makes it transparent.
     */
    void updateTitleBarStyle(int scrollY) {
        int showBarHeight = mViewPager.getMeasuredHeight() - mTitleView.getMeasuredHeight();
        if (!isTitleBarOpaque && showBarHeight < scrollY) {
            titleBarOpaqueAnim.start();
            titleBarBuilder.setTitle(R.string.product_detail_title)
                    .setLeftButton(R.drawable.btn_title_bar_back_selector, backClickListener)
                    .setRightButton(R.drawable.btn_title_bar_share_selector, shareClickListener);
            mTitleView.setOptions(titleBarBuilder);
            isTitleBarOpaque = true;
        }
        if (isTitleBarOpaque && 10 > scrollY) {
            titleBarTransparentAnim.start();
            titleBarBuilder.setTitle("")
                    .setLeftButton(R.drawable.btn_titlebar_product_back_green, backClickListener)
                    .setRightButton(R.drawable.btn_titlebar_product_share, shareClickListener);
            mTitleView.setOptions(titleBarBuilder);
            isTitleBarOpaque = false;
        }
    }

    /**
     * Assumes the view's layout params are MarginLayoutParams; requestLayout makes the new margins
     * take effect.
     */
    private static void setMargins(View v, int l, int t, int r, int b) {
        ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
        v.requestLayout();
    }

    /**
     * True while the variant flow layout is shown; expandDimensions and collapseDimensions flip
     * it, and consumesBackPress reads it.
     */
    private boolean isDimensionExpanded = false;

    /**
     * Latest fly-to-cart animation, kept so onBeforeExit can cancel it before leaving.
     */
    Animator flyAnimator = null;

    /**
     * Loads the current pager image into flyView at screen-width square size. It then animates the
     * view from a screen-wide square down to its own size and place. Both sets run 600 ms
     * together: scale back to 1 with overshoot, and translation with acceleration.
     * ImageFadeOutListener receives flyView for the end of the run.
     */
    void animateToCart(final ImageView flyView) {
        // Load image.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final Rect dest = new Rect(0, 0, dm.widthPixels, dm.widthPixels);
        flyView.setVisibility(View.VISIBLE);
        GlideImageLoader.loadImage(getActivity(), imagePagerAdapter.getCurrentUrl(), true)
                .override(dest.width(), dest.height())
                .error(R.drawable.img_error)
                .dontAnimate()
                .into(flyView);

        // Calculate locations of the view.
        final Rect vector = new Rect();
        final Point point = new Point();
        flyView.getGlobalVisibleRect(vector, point);
        // Normalize to image view coordinates.
        dest.offset(-point.x, -point.y);
        vector.offset(-point.x, -point.y);

        // Example: screen 1080 and a 100x100 view at global (900, 1700). After the offset, vector
        // is (0,0,100,100) and dest is (-900,-1700,180,-620), so scale is 10.8. start.left is -900
        // + 490 = -410 and start.top is -1700 + 490 = -1210. This matches the initial translation
        // set below, so the move begins exactly where the enlarged image is drawn.
        final float scale = (float) dest.width() / vector.width();
        final Rect start = new Rect(dest);
        start.offset((dest.width() - vector.width()) / 2, (dest.height() - vector.height()) / 2);

        flyView.setPivotX(vector.centerX());
        flyView.setPivotY(vector.centerY());
        flyView.setScaleX(scale);
        flyView.setScaleY(scale);
        flyView.setTranslationX(dest.centerX() - vector.centerX());
        flyView.setTranslationY(dest.centerY() - vector.centerY());
        flyView.setAlpha(0.6f);

        AnimatorSet fadeInSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(flyView, View.SCALE_X, scale, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(flyView, View.SCALE_Y, scale, 1f);
        fadeInSet.playTogether(scaleX, scaleY);
        fadeInSet.setDuration(600);
        fadeInSet.setInterpolator(new OvershootInterpolator());

        AnimatorSet moveSet = new AnimatorSet();
        ObjectAnimator moveX = ObjectAnimator.ofFloat(flyView, View.TRANSLATION_X, start.left, vector.left);
        ObjectAnimator moveY = ObjectAnimator.ofFloat(flyView, View.TRANSLATION_Y, start.top, vector.top);
        moveSet.setInterpolator(new AccelerateInterpolator());
        moveSet.playTogether(moveX, moveY);
        moveSet.setDuration(600);

        AnimatorSet flyIn = new AnimatorSet();
        flyIn.play(fadeInSet).with(moveSet);
        flyIn.addListener(new ImageFadeOutListener(this, flyView));
        flyIn.start();
        flyAnimator = flyIn;
    }

    /**
     * True when the quota is below its limit and the product is not bulk; in that case
     * bindPriceAndStock shows the struck-through original price.
     */
    private boolean isBlockedByQuota(ShopQuota quota, Product product) {
        return quota.isBelowLimit() && !product.isBulk();
    }

    /**
     * Stores the product before anything else so click handlers read the new one, then refreshes
     * each section from the same object. isProductOnly chooses prefix names over full names for
     * the title.
     */
    private void bindProduct(Product product, boolean isProductOnly) {
        this.product = product;
        updateImagePager(product);
        bindPriceAndStock(product, isProductOnly);
        updateShopInfo(product);
        bindSpecialDesc(product);
        updatePromotion(product);
        updatePicDetailVisibility(product);
    }

    /**
     * Stock is shown only for 1 to 99; for example 5 shows "5", while 0 or 150 hides the line. The
     * price text comes from quota.getCurrentCount() and the struck-through price from
     * quota.getLimit(). The colour left at the end is set by the quota branch: alert when
     * isBlockedByQuota is true, blue otherwise.
     */
    void bindPriceAndStock(Product product, boolean isProductSku) {

        ShopQuota quota = ShopQuota.forShop(product);

        mProductInfoContainer.setVisibility(View.VISIBLE);
        mProductName.setText(getDisplayName(product, isProductSku));
        final int stockRemains = ShopUtils.getLimit(product);
        if (stockRemains >= 1 && stockRemains <= 99) {
            // Show the stock only when it is less than 100.
            mStock.setVisibility(View.VISIBLE);
            mStock.setText(getString(R.string.product_stock, stockRemains));
        } else {
            mStock.setVisibility(View.GONE);
        }
        mPrice.setText(ShopUtils.formatPriceWithUnit(getActivity(), quota.getCurrentCount(), ""));
        mPrice.setTextColor(getResources().getColor(
                product.isBulk() ? R.color.font_color_purple : R.color.font_color_alert));
        if (isBlockedByQuota(quota, product)) {
            // Show the original price next to the discounted one.
            mOriginalPrice.setText(ShopUtils.formatPriceWithUnit(getActivity(), quota.getLimit(), ""));
            mOriginalPrice.setVisibility(View.VISIBLE);
            mPrice.setTextColor(getResources().getColor(R.color.font_color_alert));
        } else {
            mOriginalPrice.setVisibility(View.GONE);
            mPrice.setTextColor(getResources().getColor(R.color.font_color_blue));
        }

        // In case of bulk product, show bulk product price desc icon.
        mBulkProductPriceDesc.setVisibility(product.isBulk() ? View.VISIBLE : View.GONE);

        // The sold count text is set even when zero, but the line is shown only for counts above
        // zero.
        mSoldCount.setText(getString(R.string.product_sold_count, product.getTotalSoldCount()));
        mSoldCount.setVisibility(product.getTotalSoldCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * SKU-style display joins the prefix names, otherwise the full names are joined.
     */
    private String getDisplayName(Product p, boolean isSku) {
        return isSku
                ? ShopUtils.joinStrings(p.getPrefixNames())
                : ShopUtils.joinStrings(p.getNames());

    }

    /**
     * Finds the variant already in the cart (possibly null) and preselects it in the variant rows.
     * The product is treated as SKU-style when it has related products. The number picker is
     * pointed at the cart variant. The tip is shown when related products exist but none is in the
     * cart. bindDimensions runs first because it rebuilds dimensionCheckboxes.
     */
    void loadProductData(Product product) {
        Product sku = getShoppingCart().findChildInCart(product);
        bindDimensions(product, sku);
        bindProduct(product, product.getRelProducts() != null);
        bindNumberPicker(sku);
        updateTipVisibility(product, sku);
    }

    private void updateTipVisibility(Product product, Product sku) {
        if (product.getRelProducts() != null && sku == null) {
            showDimensionTip();
        } else {
            hideDimensionTip();
        }
    }

    /**
     * The transition copy image is loaded only when start bounds exist and the product has a
     * picture, sized to those bounds.
     */
    private void loadProductImage(Product product) {
        if (hasStartBounds() && !TextUtils.isEmpty(product.getPicture())) {
            loadImageRequest(product.getPicture()).into(mAnimProductImage);
        }
    }

    private void runWhenLoggedIn(Product product) {
        runWhenReady(new ProductUpdateRunnable(this, product));
    }

    /**
     * The picture-detail entry is shown only for at least one description image; a null list
     * counts as none.
     */
    private void updatePicDetailVisibility(Product p) {
        mToPicDetailView.setVisibility(p.getDescImages() != null && p.getDescImages().size() > 0
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebinds the number picker and the related rows for the given variant; a null variant leaves
     * the related rows empty.
     */
    final void updateDimensionViews(Product sku) {
        bindNumberPicker(sku);
        updateRelatedProducts(sku);
    }

    /**
     * Clears first so rows from a previous variant never remain; with a null sku the container
     * stays empty.
     */
    private void updateRelatedProducts(Product sku) {
        mRelateContainer.removeAllViews();
        if (sku != null) {
            // Display related products view.
            for (CategoryModule module : buildRelatedModules(
                    getActivity().getString(R.string.product_other_buy), sku.getRelatedProducts())) {
                CategoryRowModuleView related = createRelatedRow(module);
                mRelateContainer.addView(related);
            }
        }
    }

    private void bindNumberPicker(Product product) {
        mProductNumberPicker.setProduct(product);
    }

    /**
     * The shop comes from the shared ShopCategoryStore. If it is unknown, the whole navigation
     * section is hidden and the inner buttons keep their earlier visibility. The brand button
     * needs a same-brand count above 1, meaning at least one other product.
     */
    private void updateShopInfo(Product product) {
        final Shop shop = ShopCategoryStore.getInstance().getCategory(product.getShopId());
        mNavigationViewsContainer.setVisibility(shop == null ? View.GONE : View.VISIBLE);
        if (shop != null) {
            mShopName.setText(shop.getName());
            //加载店铺logo
            Glide.with(this)
                    .load(ImageUrlType.HTTPIMAGE_ORIGINAL.toUrl(shop.getLogo()))
                    .placeholder(R.drawable.img_shoplogo_default)
                    .error(R.drawable.img_shoplogo_default)
                    .into(mShopIcon);
            mNaviSameCategoryBtn.setVisibility(product.getCategoryIds() == null ? View.GONE : View.VISIBLE);
            mNavBrandBtn.setVisibility(product.getSameBrandCount() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    private void bindSpecialDesc(Product product) {
        mProductSpecialDescView.bindProductDesc(product);
    }

    /**
     * The promotion row is visible only while ShopUtils reports the promotion active. Its label is
     * the effect type followed directly by the rule name, and it is left unchanged when the
     * promotion info is null.
     */
    void updatePromotion(Product product) {
        final boolean isPromotionActive = ShopUtils.isPromotionActive(product);
        mToPromotionView.setVisibility(isPromotionActive ? View.VISIBLE : View.GONE);
        if (isPromotionActive) {
            PromotionDto promotion = product.getPromotionInfo();
            if (null != promotion) {
                mToPromotionView.setRuleName(promotion.getEffectType() + promotion.getRuleName());
            }
        }
    }

    /**
     * Builds a request sized to the transition start bounds without a fade, so the image appears
     * at once. Callers check hasStartBounds before using it.
     */
    private DrawableRequestBuilder<String> loadImageRequest(String url) {
        final Rect dest = getStartBounds();
        return GlideImageLoader.loadImage(getActivity(), url, true)
                .override(dest.width(), dest.height())
                .error(R.drawable.img_error)
                .dontAnimate();
    }

    /**
     * Falls back to the single main picture when there is no picture array, returns to the first
     * page and shows the indicator only for more than one image.
     */
    void updateImagePager(final Product product) {
        String[] images = product.getPictures();
        if (images == null) {
            images = new String[] { product.getPicture() };
        }
        imagePagerAdapter.setUrls(Arrays.asList(images));
        mViewPager.setCurrentItem(0);
        mPageIndicator.refresh();
        mPageIndicator.setVisibility(imagePagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores only the id and from-type; loadProductFromArguments finds no product JSON and fetches
     * by id.
     */
    public static ProductDetailFragment newInstanceFromId(String productId, String fromType) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY_PRODUCT_ID, productId);
        args.putString(EXTRA_KEY_FROM_TYPE, fromType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The product travels as its JSON string in the Bundle, and from is stored as a Parcelable
     * under the bounds key. The from-values are kept for logAddToCart.
     */
    public static ProductDetailFragment newInstanceFromProduct(
            Product product, Rect from, String fromType, String fromParam, int fromOtherParam) {
        ProductDetailFragment fragment = new ProductDetailFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY_PRODUCT, product.toJSONString());
        args.putParcelable(EXTRA_KEY_BOUNDS, from);
        args.putString(EXTRA_KEY_FROM_TYPE, fromType);
        args.putString(EXTRA_KEY_FROM_PARAM, fromParam);
        args.putInt(EXTRA_KEY_FROM_OTHER_PARAM, fromOtherParam);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Results that fail ProductNonNullChecker are filtered out before they reach
     * ProductLoadCallback.
     */
    private void fetchProductById(final String productId) {
        subscribe(new ProductApi().getProductDetail(productId)
                .filter(new ProductNonNullChecker(this)),
                new ProductLoadCallback(this, getActivity()));
    }

    /**
     * Searches by the given id within the one shop; results that fail ProductNonNullFilter are
     * filtered out before ProductRefreshCallback.
     */
    private void fetchSkuDetails(String productId, String shopId) {
        subscribe(new ProductApi().searchProducts(productId, Collections.singletonList(shopId))
                        .filter(new ProductNonNullFilter(this)),
                new ProductRefreshCallback(this, getActivity()));
    }

    /**
     * After newInstanceFromId, fromParam is null and getInt returns its default 0, because neither
     * value was stored.
     */
    final void logAddToCart(String productId) {
        String fromType = getArguments().getString(EXTRA_KEY_FROM_TYPE);
        String fromParam = getArguments().getString(EXTRA_KEY_FROM_PARAM);
        int fromOtherParam = getArguments().getInt(EXTRA_KEY_FROM_OTHER_PARAM);
        AppEventTracker.logAddProductToCart(getActivity(), productId, fromType, fromParam, fromOtherParam);
    }

    @Override
    protected void onBeforeEnter() {
        // INVISIBLE rather than GONE keeps the pager's space in the layout while the copy image
        // animates.
        super.onBeforeEnter();
        // Hide pager view.
        mViewPager.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onAnimationsFinished() {
        // Once the enter animation ends, the real pager takes over from the copy image.
        super.onAnimationsFinished();
        // Hide copy image.
        mViewPager.setVisibility(View.VISIBLE);
        mAnimProductImage.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBeforeExit() {
        // Any running fly-to-cart animation is cancelled first. mOtherViews is then hidden with
        // VisibilitySetter, and the copy image is shown for the exit transition.
        super.onBeforeExit();
        if (flyAnimator != null) {
            flyAnimator.cancel();
        }
        ButterKnife.apply(mOtherViews, new VisibilitySetter(this), View.GONE);
        mAnimProductImage.setVisibility(View.VISIBLE);
    }

    public void goBack() {
        getActivity().onBackPressed();
    }

    /**
     * A product passed as JSON is marked preloaded and drawn at once, and its pid replaces the id
     * argument. loadProduct then refreshes it either way; with no product and an empty id, nothing
     * is fetched.
     */
    public void loadProductFromArguments() {
        Product productArg = Product.fromJson(getArguments().getString(EXTRA_KEY_PRODUCT), false);
        String idArg = getArguments().getString(EXTRA_KEY_PRODUCT_ID);
        if (productArg != null) {
            idArg = productArg.getPid();
            productArg.setPreloaded(true);
            loadProductData(productArg);
            loadProductImage(productArg);
        }
        loadProduct(productArg, idArg);
    }

    /**
     * The count is read only when the store holds categories. The badge is hidden with empty text
     * when the total is zero.
     */
    public void updateCartCount() {
        int totalCount = 0;
        if (ShopCategoryStore.getInstance().getCategories().size() > 0) {
            totalCount = getShoppingCart().getTotalQuantity();
        }
        mCartCountTV.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
        mCartCountTV.setText(totalCount > 0 ? String.valueOf(totalCount) : "");
    }

    /**
     * Every back press hides the tip. If the variant panel is expanded, it is collapsed and the
     * press consumed; otherwise the superclass decides.
     */
    @Override
    public boolean consumesBackPress() {
        hideDimensionTip();
        if (isDimensionExpanded) {
            collapseDimensions();
            return true;
        }
        return super.consumesBackPress();
    }

    @Override
    public void onCartChanged(ShoppingCartManager manager) {
        updateCartCount();
    }

    @Override
    public void onShopChanged(ShoppingCartManager manager, String newShopId) {
        updateCartCount();
    }

    /**
     * A product carrying the ShopUtils flag is refreshed by template id within its shop; otherwise
     * it is fetched by id when one is known.
     */
    public void loadProduct(Product product, String productId) {
        if (product != null && ShopUtils.hasFlag(product)) {
            fetchSkuDetails(product.getTemplateId(), product.getShopId());
        } else if (!TextUtils.isEmpty(productId)) {
            // Fetch over the network.
            fetchProductById(productId);
        }
    }

    /**
     * Loads the full image without a size override. When start bounds exist, the bounds-sized
     * request serves as its thumbnail, so the transition image fills in first.
     */
    public DrawableRequestBuilder<String> loadImageWithThumbnail(String url) {
        DrawableRequestBuilder<String> builder = GlideImageLoader.loadImage(getActivity(), url, false)
                .error(R.drawable.img_error)
                .dontAnimate();

        if (hasStartBounds()) {
            builder.thumbnail(loadImageRequest(url));
        }
        return builder;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The listener added here is removed in onDestroyView, so the two calls must stay paired.
        // The cart count is drawn before the product is loaded.
        super.onActivityCreated(savedInstanceState);
        getShoppingCart().addListener(this);
        updateCartCount();
        loadProductFromArguments();
    }

    @OnClick(R.id.to_promotion)
    void onToPromotionButtonClicked() {
        // When popTo(ProductPromotionFragment.class) returns true, nothing new is opened.
        if (popTo(ProductPromotionFragment.class)) {
            return;
        }
        PromotionDto promotion = product.getPromotionInfo();
        if (null != promotion) {
            openPromotion(promotion.getPromotionId(), product.getShopId(), promotion.getRuleId());
        }
    }

    @OnClick(R.id.to_picdetail)
    void onToPicDetailClicked() {
        // The address is the WebApp base followed by "#picdetails/", the product pid and "/hbar".
        String urlFormat = String.format("%s#picdetails/%s/hbar",
                AppConfig.getValue("WebApp"), product.getPid());
        openWebPage(urlFormat);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.product_detail_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getShoppingCart().removeListener(this);
    }

    /**
     * Toggles the variant panel according to isDimensionExpanded.
     */
    @OnClick(R.id.product_dimension_btn)
    void onDimensionButtonClicked() {
        if (!isDimensionExpanded) {
            expandDimensions();
        } else {
            collapseDimensions();
        }
    }

    /**
     * The views are made visible before the text view's height is read for the slide distance. The
     * button rotates to 180, the text grows, the flow layout slides in and the shadow fades in.
     * The tip is re-anchored above the flow layout. The flag is set at once, so a second call does
     * nothing.
     */
    private void expandDimensions() {
        if (!isDimensionExpanded) {
            mDimensionExpandTextView.setVisibility(View.VISIBLE);
            mDimensionFlowLayoutView.setVisibility(View.VISIBLE);
            AnimatorSet expand = new AnimatorSet();
            int expandedHeight = mDimensionExpandTextView.getMeasuredHeight();
            expand.play(createRotateAnimator(mDimensionBtn, 180.0f))
                    .with(createScaleYAnimator(mDimensionExpandTextView, 0.0f, 1.0f))
                    .with(createSlideAnimator(mDimensionFlowLayoutView, expandedHeight, true))
                    .with(createAlphaAnimator(mShadowView, 0.0f, 1.0f));
            expand.start();
            setRunningAnimator(expand);

            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mTip.getLayoutParams();
            rlp.addRule(RelativeLayout.ABOVE, R.id.product_dimension_flowlayout_main);
            mTip.setLayoutParams(rlp);

            isDimensionExpanded = true;
        }
    }

    /**
     * Reverses the expand animation, using the same measured height. DimensionCollapseListener is
     * attached after start and still receives the end event. The tip returns above the scroll
     * strip, and the flag clears at once so repeat calls do nothing.
     */
    final void collapseDimensions() {
        if (isDimensionExpanded) {
            AnimatorSet collapse = new AnimatorSet();
            int expandedHeight = mDimensionExpandTextView.getMeasuredHeight();
            collapse.play(createRotateAnimator(mDimensionBtn, 180.0f, 0.0f))
                    .with(createScaleYAnimator(mDimensionExpandTextView, 1.0f, 0.0f))
                    .with(createSlideAnimator(mDimensionFlowLayoutView, expandedHeight, false))
                    .with(createAlphaAnimator(mShadowView, 1.0f, 0.0f));
            collapse.start();
            collapse.addListener(new DimensionCollapseListener(this));
            setRunningAnimator(collapse);

            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) mTip.getLayoutParams();
            rlp.addRule(RelativeLayout.ABOVE, R.id.product_dimension_scrollview);
            mTip.setLayoutParams(rlp);

            isDimensionExpanded = false;
        }
    }

    @OnClick(R.id.shop_nav_category)
    void onToSameCategoryButtonClicked() {
        openSameCategory(product);
    }

    /**
     * Logged-in users go to the cart, returning to one already on the stack when popTo succeeds;
     * others are sent to login.
     */
    @OnClick(R.id.cart_btn_layout)
    void onCartButtonClicked() {
        if (isLoggedIn()) {
            if (!popTo(ShoppingCartFragment.class)) {
                gotoShoppingCart();
            }
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.shop_nav_brand)
    void onToSameBrand() {
        openSameBrand(product.getShopId(), product.getBrandId(),
                product.getBrandName());
    }

    @OnClick(R.id.shop_nav_shop)
    void onToShopButtonClicked() {
        openHome(product.getShopId());
    }

    /**
     * Shows a one-button information dialog explaining bulk pricing; it is built anew on each
     * click.
     */
    @OnClick(R.id.bulk_product_price_desc)
    void onBulkProductPriceDescClicked() {
        new BasicDialogBuilder(getActivity())
                .setTitle(R.string.bulk_product_price_desc_dialog_title)
                .setMessage(R.string.bulk_product_price_desc_dialog_content)
                .setPositiveButton(R.string.dialog_btn_got_it, null)
                .create()
                .show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ButterKnife.bind must come first because every later step uses bound fields. The copy
        // image serves as both source and target of the scale transition.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setSourceView(mAnimProductImage);
        setTargetView(mAnimProductImage);

        // Set up title bar.
        titleBarBuilder = new ActionBarOptions(getResources());
        titleBarBuilder.setBackgroundColor(getResources().getColor(R.color.title_bar_bg_green))
                .setLeftButton(R.drawable.btn_titlebar_product_back_green, backClickListener)
                .setRightButton(R.drawable.btn_titlebar_product_share, shareClickListener);
        mTitleView.setOptions(titleBarBuilder);
        // mutate gives this background its own state, so alpha changes do not leak to other users
        // of the drawable. Ending the transparent animator at once sets alpha to 0 as the starting
        // state.
        Drawable titleBg = mTitleView.getBackground().mutate();
        titleBarOpaqueAnim = ObjectAnimator.ofInt(titleBg, drawableAlphaProperty, 0, 255);
        titleBarTransparentAnim = ObjectAnimator.ofInt(titleBg, drawableAlphaProperty, 255, 0);
        titleBarTransparentAnim.end();

        ViewGroup.LayoutParams imageLayout = mViewPager.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The pager height equals the screen width, giving a square image area; the fly-to-cart
        // animation uses the same square.
        imageLayout.height = dm.widthPixels;
        mViewPager.setLayoutParams(imageLayout);
        imagePagerAdapter = new ProductImageAdapter(this);
        mViewPager.setAdapter(imagePagerAdapter);
        mPageIndicator.setViewPager(mViewPager);

        // Strike through original price text.
        mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mOriginalPrice.getPaint().setAntiAlias(true);

        // The info and navigation sections stay INVISIBLE until bindPriceAndStock and
        // updateShopInfo show them.
        mProductInfoContainer.setVisibility(View.INVISIBLE);
        mNavigationViewsContainer.setVisibility(View.INVISIBLE);
        mToPromotionView.setVisibility(View.GONE);

        // Initialize scroll view.
        mScrollView.setOnScrollListener(new ScrollChangeListener(this));

        // Number picker events go to ProductPanelHandler. shareManager is read from the component
        // here, before createShareDialog can need it.
        mProductNumberPicker.setCallback(new ProductPanelHandler(this));
        mAddedToCartView.setVisibility(View.INVISIBLE);

        shareManager = getComponent().getShareManager();
    }

}
