/*
 * Row showing who delivers. setShippers hides the row when there are no shippers; otherwise it
 * loads the first shipper's medium avatar and shows either that shipper's name or a count text.
 * onFinishInflate must run before setShippers, since it looks up both child views.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.profile.UserProfile;

public class ShippingInfoView
	extends RelativeLayout
{
	
	private ImageView avatarView;
	private TextView infoView;

	public ShippingInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        avatarView = (ImageView) findViewById(R.id.shopper_avatar);
        infoView = (TextView) findViewById(R.id.shopper_info);
    }
	
	public void setShippers(UserProfile[] shippers) {
		if (shippers == null || shippers.length <= 0) {
			setVisibility(View.GONE);
			return;
		}

		setVisibility(View.VISIBLE);
		// The default blue avatar shows while loading and when the load fails.
		com.bumptech.glide.Glide.with(getContext())
			.load(ImageUrlType.AVATARIMAGE_MEDIUM.getUrl(shippers[0].getAvatar()))
			.asBitmap()
			.placeholder(R.drawable.avatar_buyer_default_blue)
			.error(R.drawable.avatar_buyer_default_blue)
			.into(new com.bumptech.glide.request.target.BitmapImageViewTarget(avatarView));
		
		// E.g. three shippers show the formatter text filled with 3; a single shipper shows its
		// name.
		if (shippers.length > 1) {
			infoView.setText(getContext().getString(R.string.home_shipping_info_formatter, shippers.length));
		} else {
			infoView.setText(shippers[0].getName());
		}
	}
	
}
