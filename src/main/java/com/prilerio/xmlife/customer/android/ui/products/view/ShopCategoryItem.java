package com.prilerio.xmlife.customer.android.ui.products.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.bumptech.glide.Glide;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.image.GlideImageLoader;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryItem extends BindableLayout<Shop> {

    /**
     * Created once in the constructor and reused for the logo and every thumbnail.
     */
    private View.OnClickListener clickListener;

    private ImageView avatarView;
    private ImageView productImage1;
    private ImageView productImage2;
    private ImageView productImage3;
    private LinearLayout productLayout1;
    private LinearLayout productLayout2;
    private LinearLayout productLayout3;

    /**
     * productImages and productLayouts are index-aligned: slot i of each belongs to the same
     * product, and both hold exactly three entries.
     */
    private List<ImageView> productImages;
    private List<LinearLayout> productLayouts;
    private TextView nameView;
    private TextView salesView;

    /**
     * Products of the shop bound most recently; the click listener uses it to map a thumbnail id
     * back to its product.
     */
    List<Product> products;

    public ShopCategoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        clickListener = new ShopItemClickListener(this);
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onBind(Shop shop) {
        // A null shop leaves every view as it was after the previous bind.
        if (shop != null) {
            salesView.setText(getResources().getString(R.string.shop_get_sold, shop.getSoldCount()));
            nameView.setText(shop.getName());
            Glide.with(getContext()).load(ImageUrlType.HTTPIMAGE_ORIGINAL.buildUrl(shop.getLogo())).placeholder(R.drawable.img_shoplogo_default).error(R.drawable.img_shoplogo_default).into(avatarView);

            products = shop.getProducts();
            // All three slots are hidden first, so a row reused for a shop with fewer products
            // keeps no old thumbnails; INVISIBLE still reserves their space in the layout.
            for (int i = 0; i < 3; i++) {
                productImages.get(i).setVisibility(View.INVISIBLE);
                productLayouts.get(i).setVisibility(View.INVISIBLE);
            }
            // Shows only as many slots as there are products, capped at three. For example, two
            // products make slots 0 and 1 visible and leave slot 2 hidden; five products fill all
            // three and ignore the rest.
            for (int i = 0; i < products.size() && i < productImages.size(); i++) {
                productImages.get(i).setVisibility(View.VISIBLE);
                productLayouts.get(i).setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(getContext(), products.get(i).getPicture(), true).placeholder(R.drawable.img_default).error(R.drawable.img_error).into(productImages.get(i));
                // ShopItemClickListener maps this view's id back to the same index in products.
                productImages.get(i).setOnClickListener(clickListener);
            }
            avatarView.setOnClickListener(clickListener);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        avatarView = (ImageView) findViewById(R.id.shop_avatar);
        productImage1 = (ImageView) findViewById(R.id.shop_product_1);
        productImage2 = (ImageView) findViewById(R.id.shop_product_2);
        productImage3 = (ImageView) findViewById(R.id.shop_product_3);
        productImages = new ArrayList<>();
        productImages.add(productImage1);
        productImages.add(productImage2);
        productImages.add(productImage3);

        productLayouts = new ArrayList<>();
        productLayout1 = (LinearLayout) findViewById(R.id.shop_product_layout_1);
        productLayout2 = (LinearLayout) findViewById(R.id.shop_product_layout_2);
        productLayout3 = (LinearLayout) findViewById(R.id.shop_product_layout_3);
        productLayouts.add(productLayout1);
        productLayouts.add(productLayout2);
        productLayouts.add(productLayout3);

        nameView = (TextView) findViewById(R.id.shop_name_textview);
        salesView = (TextView) findViewById(R.id.shop_sales_textview);
    }
}
