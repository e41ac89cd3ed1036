/*
 * Lets a customer ask for a product by typing a description and, if they want, attaching a
 * picture. Tapping the image opens a sheet whose items depend on hasPicture: pick from the
 * gallery, open a camera-or-gallery sheet, or remove the picture. A chosen or captured image
 * returns through onActivityResult, which resolves its path, decodes and shrinks it, and keeps
 * compressed bytes. On commit, bytes that have no imageUrl yet are uploaded first, and the
 * returned URL is then posted with the description, shop id, list source and source detail.
 * onDestroy dismisses open sheets, recycles the bitmap and unsubscribes both requests.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.customer.android.utils.BitmapUtils;
import com.prilerio.xmlife.customer.android.utils.ImageCompressUtils;
import com.prilerio.xmlife.customer.android.utils.ImageScaleType;
import com.prilerio.xmlife.customer.android.utils.StorageUtils;
import com.prilerio.xmlife.common.ListSource;

import java.io.File;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

public class CustomerProductActivity extends TitleBarActivity {

    /**
     * Request code for a gallery pick. Both the image sheet and the capture sheet's non-last items
     * use it, and it is the only code for which onActivityResult queries a path.
     */
    private static final int REQUEST_IMAGE_CHOOSER_KITKAT = 1;

    /**
     * Request code for the camera. onActivityResult has no case for it, so the result is read from
     * imagePath, which createImageFile set before the camera started.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 2;
    /**
     * Target width in pixels for decoding and scaling; the matching height bound is 640 * 3 / 2 =
     * 960.
     */
    private static final int MAX_PIXEL_COUNT = 640;
    @Bind(R.id.desc) EditText mEditText;
    @Bind(R.id.img) ImageView mImageView;

    /**
     * Preview shown in mImageView. Each compressImage call replaces it, and it is recycled on
     * destroy or after a successful submit.
     */
    private Bitmap bitmap;
    /**
     * Path that compressImage decodes, set either by createImageFile before a capture or by the
     * gallery query.
     */
    private String imagePath;
    /**
     * Set by imageSetter and cleared by imageAction; it decides which item array the image sheet
     * lists and matches against.
     */
    boolean hasPicture = false;
    /**
     * The transparent background keeps the add-image drawable from showing behind the new bitmap.
     */
    private ButterKnife.Setter<ImageView, Bitmap> imageSetter = (ImageView view, Bitmap value, int index) -> {
        view.setImageBitmap(value);
        view.setBackgroundColor(Color.TRANSPARENT);
        hasPicture = true;
    };

    /**
     * Restores the add-image background with no bitmap. It is applied on remove and before each
     * new result is shown.
     */
    ButterKnife.Action<ImageView> imageAction = (ImageView view, int index) -> {
        view.setBackgroundResource(R.drawable.btn_add_product_image_selector);
        view.setImageDrawable(null);
        hasPicture = false;
    };

    /**
     * Kept so that onDestroy can dismiss either sheet if it is still open.
     */
    BasicDialog imageSheet;
    BasicDialog captureSheet;

    /**
     * Kept so that onDestroy can unsubscribe; uploadRequest also stops a second upload from
     * starting while one runs.
     */
    rx.Subscription uploadRequest;
    rx.Subscription submitRequest;
    /**
     * Compressed bytes of the current picture; null means there is nothing to upload, and remove
     * sets it back to null.
     */
    byte[] imageBytes;
    /**
     * Set from the upload result and cleared when a new photo is compressed or the photo is
     * removed; while set, commits go straight to submission.
     */
    String imageUrl;

    private String shopId;
    private String sourceDetail;
    /**
     * ListSource ordinal; submitProduct maps it back with ListSource.values(), so it has to be a
     * valid index into that array.
     */
    private int enterType;

    @Override
    public int getContentLayoutId() {
        return R.layout.customer_product;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.add_product_title);
        setLeftButton(R.drawable.btn_title_bar_back_selector, v -> finish());
        return true;
    }

    /**
     * An empty description shows a toast and returns false, so onButtonClick neither shows loading
     * nor sends anything.
     */
    private boolean validateDescription() {
        boolean valid = true;
        if (TextUtils.isEmpty(mEditText.getText())) {
            valid = false;
            showToastResId(R.string.add_product_desc_empty);
        }
        return valid;
    }

    /**
     * The keys must match the intent extras readIntentExtras reads back. For example, enterType 2
     * comes back at submit as ListSource.values()[2].
     */
    public static Bundle createArguments(String shopId, String sourceDetail, int enterType) {
        Bundle arguments = new Bundle();
        arguments.putString("key_shop_id", shopId);
        arguments.putString("key_source_detail", sourceDetail);
        arguments.putInt("key_enter_type", enterType);
        return arguments;
    }

    private void readIntentExtras() {
        shopId = getIntent().getStringExtra("key_shop_id");
        sourceDetail = getIntent().getStringExtra("key_source_detail");
        // Without the extra, enterType falls back to the SEARCH ordinal.
        enterType = getIntent().getIntExtra("key_enter_type",
                ListSource.SEARCH.ordinal());
    }

    private void dismissIfShowing(BasicDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Null means the request was never started.
     */
    private void cancelRequest(rx.Subscription request) {
        if (request != null) {
            request.unsubscribe();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        readIntentExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissIfShowing(imageSheet);
        dismissIfShowing(captureSheet);

        // recycleBitmap clears the image view before recycling.
        recycleBitmap();

        // Unsubscribing stops the presenters from calling back into a destroyed activity, for
        // example submitProduct's success calling finish.
        cancelRequest(uploadRequest);
        cancelRequest(submitRequest);
    }

    @OnClick(R.id.img)
    void onImageClick() {
        showImageChooser();
    }

    /**
     * The click handler below compares the tapped label with the capture and remove strings; any
     * other label opens the gallery.
     */
    private void showImageChooser() {
        OperationDialogAdapter adapter = hasPicture ? new ViewHolderAdapter(this,
                getApplicationContext(),
                getResources().getStringArray(R.array.add_product_operation_items_has_picture)) : new OperationDialogAdapter(
                        this,
                        this, getResources().getStringArray(
                                R.array.add_product_operation_items_no_picture));

        imageSheet = new BasicDialogBuilder(this).setAdapter(adapter,
                (DialogInterface dialog, int which) -> {
                    String[] items = getResources()
                            .getStringArray(
                                    hasPicture ? R.array.add_product_operation_items_has_picture
                                            : R.array.add_product_operation_items_no_picture);
                    // Actions are matched by label text, not by position. A label equal to
                    // add_product_capture opens the capture sheet, whichever row it is on.
                    String action = items[which];

                    if (action.equals(getString(R.string.add_product_capture))) {
                        showCaptureChooser();
                    } else if (action
                            .equals(getString(R.string.add_product_operation_items_remove))) {
                        // Removing also clears the bytes and URL, so a later commit submits
                        // without a picture.
                        imageAction.apply(mImageView, 0);
                        imageBytes = null;
                        imageUrl = null;
                    } else {
                        Intent i = new Intent(Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(i, REQUEST_IMAGE_CHOOSER_KITKAT);
                    }
                }).create();
        imageSheet.show();
    }

    final void showCaptureChooser() {
        captureSheet = new BasicDialogBuilder(this).setAdapter(
                new OperationDialogAdapter(this, this, getResources()
                        .getStringArray(R.array.add_product_capture_choose)),
                (DialogInterface dialog, int which) -> {
                    String[] items = getResources().getStringArray(R.array.add_product_capture_choose);

                    // Only the last item of add_product_capture_choose starts the camera. With
                    // three items, for example, index 2 captures and indices 0 and 1 open the
                    // gallery.
                    if (which == items.length - 1) {
                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        File file = createImageFile();
                        // If no file could be created, the camera starts without an output
                        // location.
                        if (file != null) {
                            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        }
                        startActivityForResult(i, REQUEST_IMAGE_CAPTURE);
                    } else {
                        Intent i = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(i, REQUEST_IMAGE_CHOOSER_KITKAT);
                    }
                }).create();
        captureSheet.show();
    }

    /**
     * Returns null and leaves imagePath unchanged when external storage is not mounted; otherwise
     * it creates the images folder under the package name if needed.
     */
    final File createImageFile() {
        File file = null;
        if (StorageUtils.isExternalStorageMounted()) {
            String rootPath = Environment.getExternalStorageDirectory()
                    + File.separator + getPackageName() + File.separator + "images"
                    + File.separator;

            if (!new File(rootPath).exists()) {
                new File(rootPath).mkdirs();
            }

            // The file is named by the current time in milliseconds, with no extension.
            file = new File(rootPath + System.currentTimeMillis());

            // The camera result carries no path back, so onActivityResult depends on this field.
            imagePath = file.getAbsolutePath();
        }
        return file;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled result keeps the current picture and bytes as they are.
        if (resultCode == RESULT_OK) {
            // clear previous
            imageAction.apply(mImageView, 0);

            switch (requestCode) {
                case REQUEST_IMAGE_CHOOSER_KITKAT: {
                    // The picked content URI is queried for the MediaStore DATA column to obtain a
                    // file path that BitmapUtils can decode.
                    Uri uri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = null;
                    try {

                        cursor = getContentResolver()
                                .query(uri, filePathColumn, null, null, null);
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imagePath = cursor.getString(columnIndex);
                    } finally {
                        // The cursor is closed even when reading the column throws.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    break;
                }

                default:
                    break;
            }

            // Runs for every successful request code and decodes imagePath, set either by the
            // query above or by createImageFile.
            imageSetter.set(mImageView, compressImage(), 0);
        }
    }

    /**
     * Decodes imagePath sampled toward 640 x 960, then crops and scales it into that box with FIT.
     * It compresses the result with argument 70 into imageBytes and clears imageUrl so that the
     * next commit uploads the new bytes.
     */
    private Bitmap compressImage() {
        bitmap = BitmapUtils
                .decodeSampled(imagePath, MAX_PIXEL_COUNT, MAX_PIXEL_COUNT * 3 / 2,
                        ImageScaleType.FIT);

        bitmap = BitmapUtils.cropAndScale(bitmap, MAX_PIXEL_COUNT, MAX_PIXEL_COUNT * 3 / 2,
                ImageScaleType.FIT);

        imageBytes = ImageCompressUtils.compress(bitmap, 70);
        imageUrl = null;

        return bitmap;
    }

    @OnClick(R.id.btn_commit)
    void onButtonClick() {
        if (validateDescription()) {
            showLoadingResId(R.string.dialog_loading);

            // with photo
            if (imageBytes != null && TextUtils.isEmpty(imageUrl)) {
                // While an upload is still running, further taps start no new upload.
                if (uploadRequest == null || uploadRequest.isUnsubscribed()) {
                    // A tap made while an upload is running shows loading again but starts no
                    // second request.
                    UserProfileService service = new UserProfileService();
                    uploadRequest = service.uploadImage(imageBytes)
                            .subscribe(new ErrorAwarePresenter<String>(this) {
                                @Override
                                public void onSuccess(String result) {
                                    // Storing the URL before submitting means a retry after a
                                    // failed submit skips the upload and reuses this URL.
                                    imageUrl = result;
                                    releaseLoadingHelper();
                                    submitProduct();
                                }
                            });
                }
            } else {
                // no photo, or the photo is already uploaded
                submitProduct();
            }
        }

    }

    /**
     * imageUrl is null when there is no picture, because it is only set by a successful upload,
     * and remove and compressImage both clear it. The enterType ordinal is turned back into its
     * ListSource here.
     */
    final void submitProduct() {
        UserProfileService service = new UserProfileService();
        submitRequest = service
                .insertWantedProduct(imageUrl, mEditText.getText().toString(), shopId,
                        ListSource.values()[enterType], sourceDetail)
                .subscribe(new ErrorAwarePresenter<Void>(this) {
                    @Override
                    public void onSuccess(Void result) {
                        // On success the bitmap is freed, RESULT_OK is reported to the caller and
                        // the activity closes.
                        recycleBitmap();

                        setResult(RESULT_OK);

                        showToastResId(R.string.add_product_post_complete);

                        releaseLoadingHelper();

                        finish();
                    }
                });
    }

    /**
     * Does nothing when there is no bitmap or it is already recycled, so the onDestroy call after
     * a successful submit has no effect.
     */
    final void recycleBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            // The window may still draw the image view, so it lets go of the bitmap first.
            mImageView.setImageDrawable(null);
            bitmap.recycle();
        }
    }

}
