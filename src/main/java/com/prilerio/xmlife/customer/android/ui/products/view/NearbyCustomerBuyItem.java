/*
 * Shows one entry of a purchase made by a nearby customer: buyer name and time, a sentence naming
 * the shop, product count and optional use time with those parts coloured, a grid of product
 * pictures four per row, optional stars and appraisal, address and distance. onFinishInflate binds
 * the views and creates the two grid lists, and onBind then fills everything from a
 * StoreSearchResult. Grid rows are inflated on demand and kept across binds, and spare rows or
 * cells are hidden rather than removed. Header and footer are always reported present; their
 * visibility goes to mHeaderView and mFooterView, while mHeaderSection follows the inherited first
 * flag.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.HeaderFooterLayout;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.image.GlideImageLoader;
import com.prilerio.xmlife.dto.deal.StoreSearchResult;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * 周边用户购买
 */
public class NearbyCustomerBuyItem extends HeaderFooterLayout<Object> {

    @Bind(R.id.header)
    View mHeaderView;

    @Bind(R.id.header_section)
    View mHeaderSection;

    @Bind(R.id.name)
    TextView mName;

    @Bind(R.id.timestr)
    TextView mTime;

    @Bind(R.id.content)
    TextView mContent;

    @Bind(R.id.photo_container)
    LinearLayout mPhotoContainer;

    @Bind(R.id.address)
    TextView mAddress;

    @Bind(R.id.star_container)
    View mStarContainer;

    @Bind(R.id.star)
    RatingBar mStar;

    @Bind(R.id.appraise)
    TextView mAppraise;

    @Bind(R.id.star_appraise_container)
    View mStarAppraiseContainer;

    @Bind(R.id.distance)
    TextView mDistance;

    @Bind(R.id.foot)
    View mFooterView;

    /**
     * Grid rows inflated so far, in the order they were added to mPhotoContainer. Rows are never
     * removed, only hidden.
     */
    private ArrayList<View> rowViews;
    /**
     * Four cells per row in row order (product1 to product4), so index i is cell i % 4 of row i /
     * 4, and its size is always four times rowViews.size().
     */
    private ArrayList<RelativeLayout> productLayouts;

    public NearbyCustomerBuyItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<Hack> hack = Hack.class;
    }

    /**
     * 修改字符串中特定文字的颜色
     *
     * @param str 原字符串
     * @param spans 需要修改颜色的文字
     * @param color 文字的颜色
     * @return 修改后的字符串
     */
    private SpannableStringBuilder highlightText(String str, List<String> spans, int color) {
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
        if (spans != null) {
            for (String span : spans) {
                // indexOf finds the earliest match, so only the first occurrence of each span text
                // is coloured.
                int start = str.indexOf(span);
                int end = start + span.length();
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the span's end take the colour,
                // but not text inserted at its start.
                stringBuilder.setSpan(new ForegroundColorSpan(color), start, end,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return stringBuilder;
    }

    /**
     * 距离文字
     *
     * @param distance 距离
     * @return 距离文字
     */
    private String distanceText(int distance) {
        // Values above 1000 are divided by 1000.0f for nearby_distance_km, so 2500 becomes 2.5.
        // Values from 100 to 1000 inclusive go to nearby_distance unchanged, so 1000 stays 1000.
        // Anything below 100, including zero or negative, is shown as 100.
        if (distance > 1000) {
            return getResources().getString(R.string.nearby_distance_km, distance / 1000.0f);
        } else if (distance >= 100) {
            return getResources().getString(R.string.nearby_distance, distance);
        } else {
            return getResources().getString(R.string.nearby_distance, 100);
        }
    }

    @Override
    protected void onBind(Object data) {
        // Other data types, and results with a null product list, leave every view as the previous
        // bind left it.
        if (data != null && data instanceof StoreSearchResult) {
            StoreSearchResult result = (StoreSearchResult) data;
            if (result.getProductList() != null) {
                //用户姓名
                mName.setText(result.getName());
                //购买时间
                mTime.setText(result.getTimeStr());
                {
                    //内容
                    ArrayList<String> spans = new ArrayList<String>();
                    int highLightColor = getResources().getColor(R.color.font_color_brand);
                    String shopName = "";
                    // Only the first shop name is used. Without one, shopName stays empty and
                    // nothing is added to spans for it.
                    if (result.getShopNames() != null && result.getShopNames().size() > 0) {
                        shopName = result.getShopNames().get(0);
                        spans.add(shopName);
                    }
                    // The count defaults to the product list size and is replaced by the first
                    // product number when present. For example, 3 products with productNums [5]
                    // gives 5.
                    int productNum = result.getProductList().size();
                    if (result.getProductNums() != null && result.getProductNums().size() > 0) {
                        productNum = result.getProductNums().get(0);
                    }
                    String useTimeStr = result.getUseTimeStr();
                    String str;
                    // A null or empty use time selects nearby_doing. Otherwise nearby_done takes
                    // the use time as a third argument, and the use time is coloured as well.
                    if (TextUtils.isEmpty(useTimeStr)) {
                        str = getResources().getString(R.string.nearby_doing, shopName, productNum);
                    } else {
                        spans.add(useTimeStr);
                        str = getResources().getString(R.string.nearby_done, shopName, productNum,
                                useTimeStr);
                    }
                    mContent.setText(highlightText(str, spans, highLightColor));
                }
                {
                    //商品图片
                    int prodCount = result.getProductList().size();
                    // Capacity in cells of the rows made so far. Every row is made visible first,
                    // so rows hidden by an earlier bind come back.
                    int prodViewCount = rowViews.size() * 4;
                    for (View rowView : rowViews) {
                        rowView.setVisibility(View.VISIBLE);
                    }
                    int delta = prodCount - prodViewCount;
                    if (delta > 0) {
                        // Adds rows of four until capacity covers all products. For example, 6
                        // products with no rows gives delta 6, then 2, then -2, which leaves two
                        // rows and 8 cells.
                        while (delta > 0) {
                            //不够 继续添加
                            View row = inflate(getContext(),
                                    R.layout.frag_nearby_customer_list_item, null);
                            mPhotoContainer.addView(row);
                            rowViews.add(row);
                            productLayouts.add((RelativeLayout) row.findViewById(R.id.product1));
                            productLayouts.add((RelativeLayout) row.findViewById(R.id.product2));
                            productLayouts.add((RelativeLayout) row.findViewById(R.id.product3));
                            productLayouts.add((RelativeLayout) row.findViewById(R.id.product4));
                            delta -= 4;
                        }
                        prodViewCount = rowViews.size() * 4;
                    } else {
                        //多余 隐藏
                        delta += 4;
                        int pos = 1;
                        while (delta <= 0) {
                            rowViews.get(rowViews.size() - pos).setVisibility(View.GONE);
                            pos++;
                            delta += 4;
                        }
                    }
                    // Walks every cell, including those in hidden rows, so leftover cells are
                    // reset too.
                    for (int i = 0; i < prodViewCount; i++) {
                        RelativeLayout product = productLayouts.get(i);
                        if (i < prodCount) {
                            product.setVisibility(View.VISIBLE);

                            final Product prod = result.getProductList().get(i);
                            // The listener is replaced on each bind, so a reused cell opens the
                            // product it currently shows.
                            product.setOnClickListener(new ProductClickListener(this, prod));

                            //商品图
                            String photo = prod.getPicture();
                            // Child 0 of each cell must be the ImageView and child 1 the TextView;
                            // otherwise these casts throw.
                            ImageView iv = (ImageView) product.getChildAt(0);
                            // Glide shows img_default while loading and img_error if the load
                            // fails.
                            GlideImageLoader.loadImage(getContext(), photo, true)
                                    .placeholder(R.drawable.img_default)
                                    .error(R.drawable.img_error).into(iv);

                            TextView tv = (TextView) product.getChildAt(1);
                            // A spec label appears only for products passing isValidProduct with a
                            // non-empty spec name. Only the text before the first ';' is shown,
                            // trimmed, so "Red ; L" shows "Red".
                            if (isValidProduct(prod) && !TextUtils.isEmpty(
                                    prod.getSpecName())) {
                                tv.setText(prod.getSpecName().split(";")[0].trim());
                                tv.setVisibility(View.VISIBLE);
                            } else {
                                tv.setVisibility(View.GONE);
                            }
                        } else {
                            // INVISIBLE keeps the cell's space in the row. Clearing the listener
                            // stops an empty cell from opening the product it showed in an earlier
                            // bind.
                            product.setVisibility(View.INVISIBLE);
                            product.setOnClickListener(null);
                        }

                    }
                }
                {
                    //评分和评价
                    boolean hasStar = result.getStars() > 0;
                    boolean hasAppraise = !TextUtils.isEmpty(result.getAppraise());
                    // The outer container shows if either stars or appraisal exist, and each part
                    // then hides on its own. The rating and text are set even when hidden.
                    if (hasStar || hasAppraise) {
                        mStarAppraiseContainer.setVisibility(View.VISIBLE);
                    } else {
                        mStarAppraiseContainer.setVisibility(View.GONE);
                    }
                    mStarContainer.setVisibility(hasStar ? View.VISIBLE : View.GONE);
                    mStar.setRating(result.getStars());
                    mAppraise.setVisibility(hasAppraise ? View.VISIBLE : View.GONE);
                    mAppraise.setText(result.getAppraise());
                }
                mAddress.setText(result.getAddress());
                //距离
                String distanceText = distanceText(result.getDistance());
                mDistance.setText(distanceText);

                //header显示
                mHeaderSection.setVisibility(first ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public boolean hasFooter(Object data) {
        // A footer is reported for any data, including null.
        return true;
    }

    /**
     * Protected, so a subclass can change which products get a spec label. Here that is decided by
     * ShopUtils.isPromotionActive.
     */
    protected boolean isValidProduct(Product prod) {
        return ShopUtils.isPromotionActive(prod);
    }

    @Override
    public boolean hasHeader(Object data) {
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs the ViewBinder over this view. It needs the children already inflated, so it
        // follows super.onFinishInflate().
        ButterKnife.bind(this);
        // The lists are created here, after binding, and must exist before onBind runs.
        rowViews = new ArrayList<View>();
        productLayouts = new ArrayList<RelativeLayout>();
    }

    @Override
    public void setFootViewVisibility(int visibility) {
        // Only mFooterView is toggled here.
        mFooterView.setVisibility(visibility);
    }

    @Override
    public void setHeadViewVisibility(int visibility) {
        // Only mHeaderView is toggled here; mHeaderSection is set separately in onBind from the
        // first flag.
        mHeaderView.setVisibility(visibility);
    }


}
