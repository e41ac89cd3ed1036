/*
 * Screen where a customer rates a delivered deal with whole stars, marks problems and writes a
 * note, then submits. onCreate reads the deal and any earlier appraisal from the intent, prepares
 * the views, restores that state and asks PoiService for per-star descriptions. Star changes
 * arrive through onRatingChanged, which keeps starRating and switches between the problems panel
 * (1 to 4 stars) and the satisfied panel (5 stars). Notes are edited in
 * OrderAppraiseContentActivity and come back through onActivityResult. Submitting posts an
 * AppraiseRequest on the event bus, and a later DealCompletedEvent returns the submitted values as
 * the result and finishes.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.di.AppraiseRequest;
import com.prilerio.xmlife.customer.android.di.DealCompletedEvent;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.uiimageview.UIImageView;
import com.prilerio.xmlife.customer.android.ui.order.view.AppraiseIssueView;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.deal.DealInfo;

import java.util.Date;
import java.util.List;

public class OrderAppraiseActivity extends TitleBarActivity implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

    /**
     * Request codes for the two note editors; onActivityResult uses them to decide which note view
     * receives the returned text.
     */
    private static final int REQUEST_COMPLETE_APPRAISE_CONTENT_ACTIVITY    = 1;
    private static final int REQUEST_SATISFIED_APPRAISE_CONTENT_ACTIVITY   = 2;

    /**
     * Only createIntentWithState sets the three appraise keys. readIntentExtras reads them with
     * defaults of 0, 0 and null.
     */
    private static final String KEY_SIMPLE_DEAL = "simple_deal";
    private static final String KEY_APPRAISE_STAR_NUM = "appraise_star";
    private static final String KEY_APPRAISE_SERVICE_PROBLEM = "service_problem";
    private static final String KEY_APPRAISE_CONTENT = "appraise_content";

    /**
     * Copied from simpleDeal in readIntentExtras and sent with every AppraiseRequest.
     */
    private long dealId;
    private DealInfo simpleDeal;

    @Bind(R.id.shopper_avatar) UIImageView mShopperAvatarTV;
    @Bind(R.id.shopper_name) TextView mShopperNameTV;
    @Bind(R.id.product_count) TextView mProductCountTV;
    @Bind(R.id.deliver_time) TextView mDeliverTimeTV;
    @Bind(R.id.shop_name) TextView mShopNameTV;
    @Bind(R.id.product_total_price) TextView mTotalPriceTV;
    @Bind(R.id.order_appraise_ratingbar) RatingBar mStarRatingBar;
    @Bind(R.id.order_appraise_problems_layout) LinearLayout mProblemsLayout;
    @Bind(R.id.order_appraise_wrong_issue) AppraiseIssueView mWrongIssueView;
    @Bind(R.id.order_appraise_damaged_issue) AppraiseIssueView mDamagedIssueView;
    @Bind(R.id.order_appraise_service_issue) AppraiseIssueView mServiceIssueView;
    @Bind(R.id.order_appraise_delay_issue) AppraiseIssueView mDelayIssueView;
    @Bind(R.id.order_appraise_satisfied_layout) LinearLayout mSatisfiedLayout;
    @Bind(R.id.order_appraise_anonymous_text) TextView mAnonymousTV;
    @Bind(R.id.order_appraise_rating_desc) TextView mRatingDescTV;
    @Bind(R.id.order_appraise_content) TextView mNoteTV;
    @Bind(R.id.order_appraise_satisfied_content) TextView mSatisfiedNoteTV;
    @Bind(R.id.order_appraise_btn) Button mAppraiseBtn;

    /**
     * starRating holds whole stars, with 0 meaning no rating yet, and every isX check reads it.
     * serviceProblems and appraiseContent start as the values restored from the intent and are
     * overwritten from the form on each submit tap once a rating is set; onDealRespCompleted
     * returns those last values.
     */
    private int starRating = 0;
    private String appraiseContent;
    private int serviceProblems;



    /**
     * Opens a blank appraisal. simpleDeal must be non-null; it travels as JSON and is parsed back
     * in readIntentExtras.
     */
    public static Intent createIntent(Context context, DealInfo simpleDeal) {
        Intent intent = new Intent(context, OrderAppraiseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_SIMPLE_DEAL, simpleDeal.toJsonString());
        return intent;
    }

    /**
     * Reopens the screen with an earlier appraisal. A starNum above 0 makes bindInitialState
     * restore the stars, problem flags and note, and relabel the button for modifying.
     */
    public static Intent createIntentWithState(Context context, DealInfo simpleDeal, int starNum, int problems, String content) {
        Intent intent = new Intent(context, OrderAppraiseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KEY_SIMPLE_DEAL, simpleDeal.toJsonString());
        intent.putExtra(KEY_APPRAISE_STAR_NUM, starNum);
        intent.putExtra(KEY_APPRAISE_SERVICE_PROBLEM, problems);
        intent.putExtra(KEY_APPRAISE_CONTENT, content);
        return intent;
    }



    ////////////////  initialize methods   ///////////////

    private void readIntentExtras() {
        String simpleDealJson = getIntent().getStringExtra(KEY_SIMPLE_DEAL);
        simpleDeal = DealInfo.fromString(simpleDealJson);
        // If fromString yields no deal, onCreate ends in this RuntimeException instead of showing
        // an empty form.
        if (simpleDeal == null) {
            throw new RuntimeException("SimpleDeal can not be null");
        }else {
            dealId = simpleDeal.getDealId();
        }

        // An intent from createIntent carries none of these extras, so isRatingEmpty holds and
        // bindInitialState shows the anonymous hint instead of restoring anything.
        starRating = getIntent().getIntExtra(KEY_APPRAISE_STAR_NUM, 0);
        serviceProblems = getIntent().getIntExtra(KEY_APPRAISE_SERVICE_PROBLEM, 0);
        appraiseContent = getIntent().getStringExtra(KEY_APPRAISE_CONTENT);
    }

    private void setupViews() {
        // The listener must be registered before bindInitialState calls setRating. setRating
        // notifies it, and that notification is what reveals the problems or satisfied panel for a
        // restored rating; both panels start hidden below.
        mStarRatingBar.setOnRatingBarChangeListener(this);
        mProblemsLayout.setVisibility(View.GONE);
        mWrongIssueView.updateIssue(R.drawable.btn_issue_wrong_selector,
                R.string.order_appraise_problems_product_wrong);
        mDamagedIssueView.updateIssue(R.drawable.btn_issue_damaged_selector,
                R.string.order_appraise_problems_product_damaged);
        mServiceIssueView.updateIssue(R.drawable.btn_issue_service_bad_selector,
                R.string.order_appraise_problems_service_bad);
        mDelayIssueView.updateIssue(R.drawable.btn_issue_delay_selector,
                R.string.order_appraise_problems_delivery_delay);
        mSatisfiedLayout.setVisibility(View.GONE);
    }

    /**
     * Restores a previous appraisal only when its rating is above zero. The note goes to the
     * satisfied note view for 5 stars and to the ordinary note view otherwise, matching where
     * onClick later reads it. Deal details are filled in either case.
     */
    private void bindInitialState() {
        if (!isRatingEmpty()) {
            mStarRatingBar.setRating(starRating);
            applyIssueFlags(serviceProblems);

            if (isSatisfied()) {
                mSatisfiedNoteTV.setText(appraiseContent);
            }else {
                mNoteTV.setText(appraiseContent);
            }
            mAppraiseBtn.setText(R.string.order_appraise_modify_btn);
            mAnonymousTV.setVisibility(View.GONE);
        }else {
            mAnonymousTV.setVisibility(View.VISIBLE);
        }

        bindDealInfo();
    }

    private void bindDealInfo() {
        // Fills the header. The avatar is loaded through Glide, which shows the default buyer
        // avatar while loading and on failure; then come shopper name, product count, delivery
        // time, shop name and total price.
        if (simpleDeal != null) {
            // set shopper avatar & name
            com.bumptech.glide.Glide.with(this)
                    .load(ImageUrlType.AVATARIMAGE_MEDIUM.getUrl(simpleDeal.getSuperShopperIcon()))
                    .asBitmap()
                    .placeholder(R.drawable.avatar_buyer_default)
                    .error(R.drawable.avatar_buyer_default)
                    .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(mShopperAvatarTV));
            mShopperNameTV.setText(simpleDeal.getSuperShopperName());
            // set pcount
            mProductCountTV.setText(getResources().getString(R.string.order_appraise_product_count, simpleDeal.getPcount()));
            // The delivery time is taken as epoch milliseconds, as java.util.Date expects.
            String dateStr = DateUtils.formatDate(new Date(simpleDeal.getDeliveryTime()), "MM\u6708dd\u65e5 HH:mm");
            mDeliverTimeTV.setText(getString(R.string.order_appraise_delivery, dateStr));
            // set shop name
            mShopNameTV.setText(simpleDeal.getShopName());
            // set total price
            mTotalPriceTV.setText(getString(R.string.deal_list_price, ShopUtils.formatPrice(this, simpleDeal.getTotalPrice())));
        }
    }

    /**
     * Runs last in onCreate, after any restored rating is bound; while ratingDescriptions is null
     * the description view stays hidden.
     */
    private void requestRatingDescriptions() {
        PoiService poiService = new PoiService();
        subscribe(poiService.getStarNumDescription(), new LoadTagsCallback(this, this));
    }

    // Shows the description text for the current star rating.
    final void updateRatingDescription() {
        // The view is shown whenever descriptions exist and a rating is set, even if the text
        // below is not updated.
        boolean visibility = (!isRatingEmpty() && ratingDescriptions != null);
        mRatingDescTV.setVisibility(visibility ? View.VISIBLE: View.GONE);

        // Text is set only when exactly five descriptions exist; the index is stars minus one, so
        // 3 stars shows element 2.
        if (ratingDescriptions != null && ratingDescriptions.size() == 5 && !isRatingEmpty()) {
            int index = starRating - 1;
            mRatingDescTV.setText(ratingDescriptions.get(index));
        }
    }

    /**
     * Read as one description per star, in order from one to five; null means nothing has been
     * loaded.
     */
    List<String> ratingDescriptions;

    private boolean isSatisfied() {
        return (starRating == 5);
    }

    /**
     * Four or five stars; at three or fewer, a submission needs a note or at least one problem.
     */
    private boolean isGoodRating() {
        return (starRating == 5 || starRating == 4);
    }

    private boolean isRatingEmpty() {
        return starRating <= 0;
    }

    /**
     * collect all checked issue's flags, and return result
     */
    private int collectIssueFlags() {
        // Each issue owns a bit pattern: wrong 3, damaged 4, delay 8, service 16. The patterns
        // share no bits, so applyIssueFlags can split the sum again; wrong plus delay gives 3 | 8
        // = 11. The wrong check must stay first, since it assigns instead of OR-ing.
        int flags = 0;
        if (mWrongIssueView.isIssueSelected()) {
            flags = 3;
        }
        if (mDamagedIssueView.isIssueSelected()) {
            flags |= 4;
        }
        if (mServiceIssueView.isIssueSelected()) {
            flags |= 0x10;
        }
        if (mDelayIssueView.isIssueSelected()) {
            flags |= 8;
        }
        return flags;
    }




    ////////// Click handlers //////////////

    @OnClick({R.id.order_appraise_wrong_issue, R.id.order_appraise_damaged_issue,
        R.id.order_appraise_service_issue, R.id.order_appraise_delay_issue,
        R.id.order_appraise_content, R.id.order_appraise_satisfied_content, R.id.order_appraise_btn})
    @Override
    public void onClick(View view) {
        // Issue views only toggle on screen; nothing is sent until the button case.
        switch (view.getId()) {
            case R.id.order_appraise_wrong_issue:
                mWrongIssueView.toggleSelected();
                break;
            case R.id.order_appraise_damaged_issue:
                mDamagedIssueView.toggleSelected();
                break;
            case R.id.order_appraise_service_issue:
                mServiceIssueView.toggleSelected();
                break;
            case R.id.order_appraise_delay_issue:
                mDelayIssueView.toggleSelected();
                break;
            case R.id.order_appraise_content:
                openContentEditor(REQUEST_COMPLETE_APPRAISE_CONTENT_ACTIVITY);
                break;
            case R.id.order_appraise_satisfied_content:
                openContentEditor(REQUEST_SATISFIED_APPRAISE_CONTENT_ACTIVITY);
                break;
            case R.id.order_appraise_btn:
                // A rating is required before anything else is checked.
                if (isRatingEmpty()) {
                    showToastResId(R.string.order_appraise_tips_star_is_null);
                    return ;
                }

                // A 5-star appraisal always sends 0 problems and the satisfied note, even if
                // issues were ticked while the rating was lower, because the problems panel is
                // hidden at 5 stars.
                serviceProblems = isSatisfied() ? 0 :  collectIssueFlags();
                appraiseContent = isSatisfied() ?
                       mSatisfiedNoteTV.getText().toString().trim() :
                       mNoteTV.getText().toString().trim();

                // Ratings of 1 to 3 must carry a note or a problem. Two stars with an empty or
                // whitespace-only note and no issue ticked shows a tip and sends nothing, while
                // four stars passes with neither.
                if (!isGoodRating()
                        && TextUtils.isEmpty(appraiseContent)
                        && serviceProblems <= 0) {
                    showToastResId(R.string.order_appraise_tips_problem_is_null);
                    return;
                }

                // The screen stays open after posting; it finishes only when onDealRespCompleted
                // receives a DealCompletedEvent.
                getComponent().getBus().post(new AppraiseRequest(dealId, starRating, serviceProblems, appraiseContent));
                break;
        }
    }



    ////////////  Life Cycles //////////////


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Views are bound first, and setupViews must precede bindInitialState so the rating
        // listener is attached before the restored rating is set.
        readIntentExtras();
        setupViews();
        bindInitialState();

        requestRatingDescriptions();
    }

    ////////////// Subscribe Events  /////////////
    @com.squareup.otto.Subscribe
    public void onDealRespCompleted(DealCompletedEvent dealCompletedEvent){
        // Returns the values captured by the last submit tap under the return_ keys; they are not
        // re-read from the views here.
        showToastResId(R.string.order_appraise_tips_success);

        Intent data = new Intent();
        data.putExtra("return_star_num", starRating);
        data.putExtra("return_service_problem", serviceProblems);
        data.putExtra("return_appraise_content", appraiseContent);
        setResult(RESULT_OK, data);

        finish();
    }



    ////////////////  OnRatingBarChange /////////////////////

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        updateStarRating(rating);
        updateRatingDescription();
    }

    private void updateStarRating(float rating) {
        // The float from the RatingBar is truncated, so 4.5 becomes 4. Zero stars hides both
        // panels and shows the anonymous hint, 1 to 4 stars shows the problems panel, and 5 stars
        // shows the satisfied panel.
        starRating = (int) rating;
        mProblemsLayout.setVisibility((!isRatingEmpty() && !isSatisfied()) ?
               View.VISIBLE : View.GONE);
        mSatisfiedLayout.setVisibility(isSatisfied() ?
               View.VISIBLE : View.GONE);
        mAnonymousTV.setVisibility(!isRatingEmpty() ?
               View.GONE : View.VISIBLE);
    }

    /**
     * The request code selects which note view seeds the editor and, through onActivityResult,
     * which one receives the edited text.
     */
    private void openContentEditor(int requestCode){
        Intent intent = null;
        if (requestCode == REQUEST_COMPLETE_APPRAISE_CONTENT_ACTIVITY) {
            intent = OrderAppraiseContentActivity.createIntent(this,
                    mNoteTV.getText().toString());
        }else if (requestCode == REQUEST_SATISFIED_APPRAISE_CONTENT_ACTIVITY) {
            intent = OrderAppraiseContentActivity.createIntent(this,
                    mSatisfiedNoteTV.getText().toString());
        }
        startActivityForResult(intent, requestCode);
    }


    /**
     * Checks the issue views whose flags are set in the given value.
     */
    private void applyIssueFlags(int serviceProblems) {
        // Tests the same bit patterns that collectIssueFlags sets; the wrong issue needs both low
        // bits. For 11, wrong is checked (11 & 3 = 3) and delay is checked (11 & 8 = 8), while
        // damaged and service stay unchecked.
        if ((serviceProblems & 3) == 3) {
            mWrongIssueView.setChecked(true);
        }

        if ((serviceProblems & 4) == 4) {
            mDamagedIssueView.setChecked(true);
        }

        if ((serviceProblems & 0x10) == 16) {
            mServiceIssueView.setChecked(true);
        }

        if ((serviceProblems & 8) == 8) {
            mDelayIssueView.setChecked(true);
        }
    }



    ///////////////////  Activity life cycles & installers   ////////////////////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK, or a result without data, leaves both notes unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COMPLETE_APPRAISE_CONTENT_ACTIVITY:
                    if (data != null) {
                        String content = data.getStringExtra(OrderAppraiseContentActivity.KEY_RETURN_APPRAISE_CONTENT);
                        mNoteTV.setText(content);
                    }
                    break;
                case REQUEST_SATISFIED_APPRAISE_CONTENT_ACTIVITY:
                    if (data != null) {
                        String content = data.getStringExtra(OrderAppraiseContentActivity.KEY_RETURN_APPRAISE_CONTENT);
                        mSatisfiedNoteTV.setText(content);
                    }
                    break;
            }
        }
    }


    @Override
    public int getContentLayoutId() {
        // This layout must contain every id bound with @Bind, since the binder fails on any
        // missing view.
        return R.layout.order_appraise_main;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.order_comment_title);
        setLeftButton(R.drawable.btn_title_bar_back_selector, new BackClickListener(this));
        return true;
    }

}
