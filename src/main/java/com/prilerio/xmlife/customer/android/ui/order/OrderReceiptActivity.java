/*
 * Shows a receipt image full screen with zoom support. The URL key passed into createIntent is
 * resolved to a full image URL and loaded by Glide into a PhotoView that serves as the whole
 * content view. A single tap on the image closes the screen as Back would.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class OrderReceiptActivity extends BasicActivity implements PhotoViewAttacher.OnViewTapListener {

    private PhotoView photoView;

    public static Intent createIntent(Context context, String smallTicketUrl) {
        Intent intent = new Intent(context, OrderReceiptActivity.class);
        intent.putExtra("receipt_code", smallTicketUrl);
        return intent;
    }

    private void loadReceiptImage() {
        String imageUrl = getIntent().getStringExtra("receipt_code");
        // The extra is only a key: ImageUrlType.SMALLTICKET_FULL turns it into the URL that Glide
        // loads.
        Glide.with(this).load(ImageUrlType.SMALLTICKET_FULL.getUrl(imageUrl)).into(photoView);
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        photoView = new PhotoView(this);
        // The tap listener must be set here, since the PhotoView is built in code rather than
        // inflated from a layout.
        photoView.setOnViewTapListener(this);
        photoView.setBackgroundColor(getResources().getColor(android.R.color.black));

        setContentView(photoView);
        loadReceiptImage();
    }
}
