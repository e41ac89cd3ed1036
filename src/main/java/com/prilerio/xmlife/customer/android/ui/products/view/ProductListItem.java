/*
 * Shows one product as a list cell and keeps its cart badge in step with the user's shopping cart.
 * onFinishInflate binds the fields and fetches the activity's event bus. onAttachedToWindow then
 * fetches the cart manager, registers this view as a cart listener and its subscriber on the bus,
 * and renders the current data; onDetachedFromWindow undoes both registrations. Rendering is
 * delegated to the ProductStyle set through setProductDisplayer, which is handed this view, and
 * the public setters here cover prices, tags, stamps, progress and the badge. Taps on the item or
 * its add-to-cart view are sent as handler messages carrying the product and its image view.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Priority;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.products.ProductImageHolder;
import com.prilerio.xmlife.customer.android.ui.products.ProductViewHolder;
import com.prilerio.xmlife.customer.android.ui.products.view.style.ProductStyle;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.CartChangeListener;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.image.GlideImageLoader;
import com.prilerio.xmlife.dto.shop.Product;
import com.squareup.otto.Bus;

public class ProductListItem extends BindableLayout<Product> implements CartChangeListener {
    /**
     * Position in the list, set by setIndex and read only by updateTopLine, so updateTopLine must
     * run after setIndex for the top line to follow a new position.
     */
    private int index;
    /**
     * Null until onAttachedToWindow runs; onBind relies on this to skip cart binding for views
     * that are not yet attached.
     */
    private ShoppingCartManager shoppingCart = null;
    @Bind(R.id.top_line)
    View mTopLine;
    @Bind(R.id.product_img)
    ImageView mProductImage;
    @Bind(R.id.product_tag_text)
    TextView mTagText;
    @Bind(R.id.product_tag_image)
    ImageView mTagImage;
    @Bind(R.id.stamp_text)
    TextView mStampText;
    @Bind(R.id.stamp_image)
    ImageView mStampImage;
    @Bind(R.id.product_name)
    TextView mProductName;
    @Bind(R.id.original_price)
    TextView mOriginalPrice;
    @Bind(R.id.real_price)
    TextView mRealPrice;
    @Bind(R.id.count_badge)
    TextView mCountBadge;
    @Bind(R.id.disable_state)
    ImageView mDisableState;
    @Bind(R.id.add_to_cart)
    View mAddToCart;
    @Bind(R.id.progress_text)
    TextView mProgressText;
    @Bind(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Must be set before the view is attached with data or gets cart callbacks, because
     * attachCart, reloadCart, onCartChanged and onShopChanged dereference it without a null check.
     */
    private ProductStyle productDisplayer;

    public ProductListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns whether the image is now shown so that callers can tie other state to it; a resource
     * of 0 hides the view.
     */
    private static boolean setImageOrHide(ImageView image, int resource) {
        // only ids above 0x01000000 are treated as real drawable resources
        boolean visible = (resource > 0x01000000);
        if (visible) {
            image.setImageResource(resource);
            image.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
        }
        return visible;
    }

    /**
     * Shows the text only when it is neither null nor empty, otherwise hides the view, and returns
     * the resulting visibility.
     */
    private static boolean setTextOrHide(TextView text, CharSequence content) {
        boolean visible = !TextUtils.isEmpty(content);
        if (visible) {
            text.setText(content);
            text.setVisibility(View.VISIBLE);
        } else {
            text.setVisibility(View.GONE);
        }
        return visible;
    }

    /**
     * Joins the entries with no separator and skips null and empty ones, so {"Apple", null, "",
     * "500g"} becomes "Apple500g"; a null array gives an empty string.
     */
    private CharSequence concatNonEmpty(String[] strings) {
        if (strings == null) {
            return "";
        } else {
            StringBuilder out = new StringBuilder();
            for (String s : strings) {
                if (!TextUtils.isEmpty(s)) {
                    out.append(s);
                }
            }
            return out;
        }
    }

    /**
     * With data, the displayer renders the whole item and then the badge count against cart;
     * without data, the views are cleared instead.
     */
    private void attachCart(ShoppingCartManager cart) {
        if(data != null) {
            getProductDisplayer().bindItem(data,this);
            getProductDisplayer().bindBadgeCount(data, this, cart);
        }else {
            resetViews();
        }
    }

    /**
     * Moves the listener registration from the current cart manager to the one the user component
     * now supplies, then refreshes the badge against it, or resets the badge when there is no
     * data. Requires shoppingCart to be non-null, which means the view must already be attached.
     */
    final void reloadCart() {
        shoppingCart.removeListener(this);
        shoppingCart = ComponentLocator.getUserComponent(getContext()).getShoppingCartManager();
        shoppingCart.addListener(this);
        if(data != null) {
            getProductDisplayer().bindBadgeCount(data, this, shoppingCart);
        }else {
            getProductDisplayer().resetBadge(this);
        }
    }

    /**
     * Clears the image, the name and both prices, and hides the badge and both tag views; stamps,
     * progress and the top line are left unchanged.
     */
    private void resetViews() {
        mProductImage.setImageResource(0);
        mProductName.setText("");
        mRealPrice.setText("");
        mOriginalPrice.setText("");
        mCountBadge.setVisibility(GONE);
        mTagText.setVisibility(GONE);
        mTagImage.setVisibility(GONE);
    }

    Bus bus;
    /**
     * Created once per view, so the same instance is registered on attach and unregistered on
     * detach.
     */
    private Object busListener = new ProductListItemSubscriber(this);

    /**
     * Requires bound data, because the picture comes from getData(). The image loads at low
     * priority with a default placeholder and an error drawable.
     */
    public void loadProductImage() {
        GlideImageLoader.loadImage(getContext(), getData().getPicture(), true)
       .placeholder(R.drawable.img_default)
       .error(R.drawable.img_error)
        .priority(Priority.LOW)
       .into(mProductImage);
    }

    /**
     * Tag image and tag text share one slot: showing one hides the other, as setTagText does in
     * reverse.
     */
    public void setTagImage(int resourceId) {
        mTagText.setVisibility(GONE);
        setImageOrHide(mTagImage, resourceId);
    }

    @Override
    public void onCartChanged(ShoppingCartManager cart) {
        // With no data the badge is reset rather than left showing a stale count.
        if(data != null) {
            getProductDisplayer().bindBadgeCount(data, this, cart);
        }else {
            getProductDisplayer().resetBadge(this);
        }
    }

    @Override
    public void onShopChanged(ShoppingCartManager cart, String oldShopId) {
        // Unlike onCartChanged, this leaves the badge untouched when there is no data.
        if(data != null) {
            getProductDisplayer().bindBadgeCount(data, this, cart);
        }
    }

    @Override
    protected void onBind(Product data) {
        // Before attachment shoppingCart is null and nothing is rendered here; onAttachedToWindow
        // later calls attachCart, so data bound early still appears.
        if (shoppingCart != null) {
            attachCart(shoppingCart);
        }
    }

    public void setOriginalPrice(CharSequence price) {
        mOriginalPrice.setVisibility(VISIBLE);
        mOriginalPrice.setText(price);
    }

    public void setRealPrice(CharSequence price, int color) {
        mRealPrice.setText(price);
        mRealPrice.setTextColor(color);
    }

    public void setProductName(String[] names) {
        mProductName.setText(concatNonEmpty(names));
    }

    /**
     * The top line shows only for the first three positions: index 2 shows it and index 3 hides
     * it.
     */
    public void updateTopLine() {
        mTopLine.setVisibility(this.index < 3 ? VISIBLE : GONE);
    }

    public void setTagText(CharSequence content) {
        mTagImage.setVisibility(GONE);
        setTextOrHide(mTagText, content);
    }

    public void hideOriginalPrice() {
        mOriginalPrice.setVisibility(GONE);
    }

    /**
     * Stamp image and stamp text exclude each other in the same way as the tag pair.
     */
    public void setStampImage(int resourceId) {
        mStampText.setVisibility(GONE);
        setImageOrHide(mStampImage, resourceId);
    }

    public void setStampText(CharSequence text) {
        mStampImage.setVisibility(GONE);
        setTextOrHide(mStampText, text);
    }

    /**
     * A rate of exactly 100 hides both the bar and the label. Any other value, such as 40, shows
     * the bar at 40 and a label built from the sold-rate format string with 40.
     */
    public void setProgress(int soldRate) {
        if (soldRate == 100) {
            mProgressBar.setVisibility(GONE);
            mProgressText.setVisibility(GONE);
        } else {
            mProgressBar.setVisibility(VISIBLE);
            mProgressBar.setProgress(soldRate);
            mProgressText.setVisibility(VISIBLE);
            mProgressText.setText(getResources().getString(R.string.promotion_sold_rate_formatter,soldRate));
        }
    }

    public int getIndex() {
        return index;
    }

    /**
     * Sends message code -2 with a ProductImageHolder; the item click below sends code -1 with a
     * ProductViewHolder instead.
     */
    @OnClick(R.id.add_to_cart)
    void onAddToCart() {
        sendMessage(getHandler().obtainMessage(-2,
                new ProductImageHolder(getData(), mProductImage)));
    }

    @Override
    protected void onAttachedToWindow() {
        // The cart manager must be fetched and listened to before attachCart renders the badge
        // from it, and bus must already have been obtained in onFinishInflate.
        super.onAttachedToWindow();
        shoppingCart = ComponentLocator.getUserComponent(getContext()).getShoppingCartManager();
        shoppingCart.addListener(this);
        bus.register(busListener);
        attachCart(shoppingCart);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reverses both registrations made in onAttachedToWindow, so a detached view gets no cart
        // or bus events.
        bus.unregister(busListener);
        shoppingCart.removeListener(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must happen before any field is touched, including the paint setup below and
        // every setter.
        ButterKnife.bind(this);
        bus = ComponentLocator.getActivityComponent(getContext()).getBus();
        // setFlags replaces the paint's whole flag set, so anti-aliasing is turned back on right
        // after it.
        mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mOriginalPrice.getPaint().setAntiAlias(true);
    }

    @OnClick
    void onProductItemClicked() {
        sendMessage(getHandler().obtainMessage(-1, new ProductViewHolder(getData(), mProductImage)));
    }

    /**
     * A valid resource shows the disabled overlay and makes the add-to-cart view unclickable; 0
     * hides the overlay and makes it clickable again.
     */
    public void setAddToCartButtonDisable(int resourceId) {
        boolean visible = setImageOrHide(mDisableState, resourceId);
        mAddToCart.setClickable(!visible);
    }

    /**
     * Zero or negative counts hide the badge; 3 shows "3".
     */
    public void setBadgeNum(int number) {
        if (number > 0) {
            mCountBadge.setVisibility(VISIBLE);
            mCountBadge.setText(String.valueOf(number));
        } else {
            mCountBadge.setVisibility(GONE);
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ProductStyle getProductDisplayer() {
        return productDisplayer;
    }

    public void setProductDisplayer(ProductStyle productDisplayer) {
        this.productDisplayer = productDisplayer;
    }
}
