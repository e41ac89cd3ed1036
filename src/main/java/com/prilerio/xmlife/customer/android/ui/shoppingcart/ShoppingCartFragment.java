/*
 * Shows the shopping cart as shop groups under a delivery address header and drives checkout from
 * it. onViewCreated wires the cart and address managers, builds the list, starts the address
 * loader and requests the cart; results return through CartCallback into onCartLoaded and through
 * AddressLoaderCallbacks into updateAddressHeader. CartListAdapter reports row actions as Handler
 * messages, which handleMessage turns into cart manager calls using the shared mCartCallback.
 * Checkout runs handleAddressRequest, createOrder, OrderCheckCallback, handleCartCheck and
 * handleOrderAction. Screens opened for a result report back through onActivityResult by request
 * code.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.api.UserApi;
import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.address.AddressAddActivity;
import com.prilerio.xmlife.customer.android.ui.address.AddressManagerActivity;
import com.prilerio.xmlife.customer.android.ui.address.CommunitySearchActivity;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressSwitchManager;
import com.prilerio.xmlife.customer.android.ui.address.view.AddressListItem;
import com.prilerio.xmlife.customer.android.ui.basic.pinnedheaderlistview.PinnedHeaderListView;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.login.LogInActivity;
import com.prilerio.xmlife.customer.android.ui.order.CreateOrderActivity;
import com.prilerio.xmlife.customer.android.ui.order.CreateOrderJinXiQueActivity;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryStore;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;
import com.prilerio.xmlife.customer.android.utils.StringUtils2;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.StatsEvent;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.cart.CartItem;
import com.prilerio.xmlife.dto.cart.CartItemInfo;
import com.prilerio.xmlife.dto.cart.DiscountRule;
import com.prilerio.xmlife.dto.deal.DealItemInfo;
import com.prilerio.xmlife.dto.deal.DealOrderInfo;
import com.prilerio.xmlife.dto.deal.OrderSubmit;
import com.prilerio.xmlife.dto.deal.ProductPromotion;
import com.prilerio.xmlife.dto.json.CodeNameDto;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.Shop;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表
 */
@StatsEvent(eventName = "ShoppingCartPage")
public class ShoppingCartFragment extends BaseHomeFragment implements View.OnClickListener,
        AdapterView.OnItemLongClickListener,
        CartChangeListener {

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public ShoppingCartFragment() {
    }

    /**
     * Both bound views are filled when onCreateView calls ButterKnife.bind, so they are null
     * before that.
     */
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;

    @Bind(R.id.shopping_cart_list)
    PinnedHeaderListView mShoppingCartListView;

    /**
     * Created in initListView with the fragment's Handler, so row actions arrive as messages in
     * handleMessage.
     */
    private CartListAdapter mAdapter;

    /**
     * Found in addAddressHeader; this line is shown only while the cart is empty.
     */
    private ImageView mAddressLine;

    private ImageView mAddressIcon;

    private TextView mCustomerName;

    private TextView mCustomerPhone;

    private TextView mCustomerAddress;

    /**
     * Visible only while the cart has groups, the opposite of mEmptyView.
     */
    private View mFooterLine;

    /**
     * Set only by updateAddressHeader. When it is empty, checkout opens the add-address screen and
     * a header click opens community search instead of the address manager.
     */
    private String mAddressId;

    /**
     * Last address shown in the header; its JSON is passed to AddressAddActivity when there is no
     * address id.
     */
    private Address mAddress;

    /**
     * Package-visible so the helper classes can reach them; set in initControllers before the
     * loader or any cart request starts.
     */
    ShoppingCartManager mCartController;

    AddressSwitchManager mAddressManager;

    /**
     * Set by ShopObserver and read by consumesBackPress; no code in this class clears it, so once
     * true it stays true for this instance.
     */
    boolean mShopChanged = false;

    /**
     * One callback shared by every ShoppingCartManager call here, so all cart results, errors and
     * progress events pass through CartCallback.
     */
    ShoppingCartChangeListener mCartCallback = new CartCallback(this);

    private LoaderCallbacks<Address> mAddressLoaderCallbacks = new AddressLoaderCallbacks(this);

    /**
     * Registered with ShopCategoryStore in onViewCreated and unregistered in onDestroyView.
     */
    private DataSetObserver mShopObserver = new ShopObserver(this);


    /**
     * Must run after binding and before loadCart, because onCartLoaded needs mAdapter and the
     * header and footer views created here.
     */
    private void initListView(){
        mAdapter = new CartListAdapter(this, getHandler());

        mShoppingCartListView.setOnItemLongClickListener(this);
        mShoppingCartListView.setPinHeaders(false);

        // Header and footer are added before setupEmptyView calls setAdapter; older ListView
        // versions reject headers added after an adapter is set.
        addAddressHeader();
        addFooter();

        setupEmptyView();
    }

    private void addAddressHeader(){
        if(mShoppingCartListView != null){
            // Clicks on this header go to onClick, which acts only when the clicked view's id is
            // address_info.
            View addressHeader = LayoutInflater.from(getActivity()).inflate(R.layout.shopping_cart_address_header, null);
            addressHeader.setOnClickListener(this);

            mAddressLine = (ImageView) addressHeader.findViewById(R.id.address_line);
            mAddressIcon = (ImageView) addressHeader.findViewById(R.id.order_address_header_icon);
            mCustomerName = (TextView) addressHeader.findViewById(R.id.order_customer_name);
            mCustomerPhone = (TextView) addressHeader.findViewById(R.id.order_customer_phone);
            mCustomerAddress = (TextView) addressHeader.findViewById(R.id.order_customer_address);

            // As the only header it takes list position 0, so positions seen by onItemLongClick
            // are shifted by one.
            mShoppingCartListView.addHeaderView(addressHeader);
        }
    }

    private void addFooter(){
        if(mShoppingCartListView != null){
            View footer = LayoutInflater.from(getActivity()).inflate(R.layout.shopping_cart_list_footer, null);
            mFooterLine = footer.findViewById(R.id.footer_line);
            // Added with null data and not selectable, so the list ignores taps on the footer.
            mShoppingCartListView.addFooterView(footer, null, false);
        }
    }

    private void setupEmptyView(){
        mShoppingCartListView.setEmptyView(null); //everything is managed manually
        mShoppingCartListView.setAdapter(mAdapter);
        mEmptyView.reset();
        mEmptyView.setPromptImageRes(R.drawable.img_cart)
            .setPromptTextRes(R.string.shopping_cart_no_data_text)
            .setPositiveTextRes(R.string.shopping_cart_go_shopping)
            .setListener(new EmptyViewListener(this))
            .refresh();

        // The cast assumes the empty view sits in a RelativeLayout. A top margin equal to the
        // address header height keeps the empty prompt below the header.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mEmptyView.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.shopping_cart_address_height);
        mEmptyView.setLayoutParams(layoutParams);
    }

    private void initLoader(){
        // Loader id 0 is the one destroyLoader removes. initLoader reuses an existing loader with
        // that id rather than starting a new one, and the result reaches
        // AddressLoaderCallbacks.onLoadFinished.
        getLoaderManager().initLoader(0, null, mAddressLoaderCallbacks);
    }

    private void destroyLoader(){
        getLoaderManager().destroyLoader(0);
    }

    private void initControllers(){
        mCartController = getServices().getShoppingCartManager();
        mAddressManager = getServices().getAddressSwitchManager();
        // Undone by removeListener in onDestroyView.
        mCartController.addListener(this);
    }

    private boolean hasAddressId(){
        return !TextUtils.isEmpty(mAddressId);
    }

    private void loadCart(){
        //加载地址，然后加载购物车数据
        initLoader();
        // The cart request starts right away without waiting for the address loader; each result
        // arrives on its own through its callback.
        refreshCart(false);
    }

    /**
     * Clears the adapter so no stale groups remain, then switches to the empty prompt; showCart
     * sets the same three views to the opposite state.
     */
    private void showEmptyCart(){
        mAdapter.clearGroups();
        mAdapter.notifyDataSetChanged();
        mFooterLine.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        mAddressLine.setVisibility(View.VISIBLE);
    }

    final void showCheckError(){
        showToast(getString(R.string.shopping_cart_tips_checkdeal_product_error));
    }

    private String getAddressId(){
        return mAddressId;
    }

    /**
     * Called by ShopObserver; logged-out users get no refresh.
     */
    final void onShopChanged(){
        if (isLoggedIn()) {
            refreshCart(false);
        }
    }

    /**
     * Turns each ShopPromotions into one CartShopGroup holding its shop and the flattened rows
     * from buildGroupedItems. Null or empty input gives an empty list, never null.
     */
    private List<CartShopGroup> buildCartItems(List<ShopPromotions> items){
        List<CartShopGroup> cartItems = new ArrayList<>();
        if(items != null && !items.isEmpty()){
            CartShopGroup cartItem;

            for(ShopPromotions spItem:items){
                cartItem = new CartShopGroup(this);
                cartItem.setShopInfo(spItem.getShop());
                cartItem.setItems(buildGroupedItems(spItem.getPromotionGroups()));
                cartItems.add(cartItem);
            }
        }

        return cartItems;
    }

    /**
     * 订单校验结果，仅在页面可用时处理
     */
    void handleCartCheck(DealOrderInfo orderInfo){
        // The result is dropped while paused or when refreshTitleBar() is false, so a check that
        // returns in the background opens no dialog or order screen.
        if (!isPaused() && refreshTitleBar()) {
            handleOrderAction(orderInfo);
        }
    }

    /**
     * A null address leaves the header, mAddress and mAddressId untouched. Otherwise the address
     * id decides between the full contact layout and the location-only layout.
     */
    void updateAddressHeader(Address addressWrapper){
        if (addressWrapper != null) {
            mAddress = addressWrapper;
            mAddressId = addressWrapper.getAddressId();

            if (hasAddressId()) {
                //有AddressId的情况下使用返回的数据覆盖当前数据
                String customerName = StringUtils2.truncateName(
                        getActivity(), addressWrapper.getContacts(), 10);
                mCustomerName.setText(customerName);
                mCustomerPhone.setText(addressWrapper.getPhone());

                // City name, district name and description are joined with no separator, and a
                // null city adds an empty string; for example, district "A" and description "B"
                // with no city give "AB".
                StringBuilder addrBuilder = new StringBuilder();
                CodeNameDto city = addressWrapper.getCity();
                addrBuilder.append(city == null ? "" : city.getName())
                        .append(addressWrapper.getMapDistrictName())
                        .append(addressWrapper.getAddrdesc());

                mCustomerAddress.setText(addrBuilder.toString());

                mAddressIcon.setImageResource(R.drawable.icon_address_new);
            } else {
                // Without an address id, the district name fills the name row and the phone row is
                // cleared.
                mCustomerName.setText(addressWrapper.getMapDistrictName());
                mCustomerPhone.setText(null);
                mCustomerAddress.setText(addressWrapper.getAddrdesc());
                mAddressIcon.setImageResource(R.drawable.icon_gps);
            }

            // An unknown or missing label gives a null tag and resource 0, which removes any left
            // drawable kept from a previous address.
            final AddressTag tag = AddressTag.fromCode(addressWrapper.getLabel());
            final int locationRes = tag == null ? 0 : AddressListItem.getLocationIcon(tag.code);
            mCustomerAddress.setCompoundDrawablesWithIntrinsicBounds(locationRes, 0, 0, 0);
        }
    }

    private void confirmDelete(Product product, String prompt){

        // Nothing is removed here; the product goes to the CartItemRemoveCallback given to the
        // dialog.
        showSingleButtonDialog(prompt, new CartItemRemoveCallback(this, product));
    }

    /**
     * Checkout gate for message 7. Logged-out users go to login (request 4), users without an
     * address id go to AddressAddActivity (request 3), and createOrder runs only when both are
     * present.
     */
    private void handleAddressRequest(Shop shop) {
        if (isLoggedIn()) {
            if (hasAddressId()) {
                createOrder(shop.getShopId());
            } else {
                // The current location-only address is passed to the add screen as JSON, or null
                // when none is loaded.
                String addr = mAddress != null ? mAddress.toJsonString() : null;
                Intent addAddress = AddressAddActivity.newAddIntent(getActivity(), 2, addr);
                startActivityForResult(addAddress, 3);
            }
        } else {
            startActivityForResult(LogInActivity.newIntent(getActivity()), 4);
        }

    }

    /**
     * Results arrive through mCartCallback; restoreState goes straight to setAllChecked, and every
     * call in these files passes false.
     */
    void refreshCart(boolean restoreState){
        mCartController.setAllChecked(restoreState, mCartCallback);
    }

    /**
     * A rule whose id is "-1" counts the same as a missing rule.
     */
    private boolean isValidRule(DiscountRule rule){
        return rule != null && !TextUtils.equals(rule.getRuleId(), "-1");
    }

    /**
     * Flattens each promotion's product list into one CartSelectionState per product. In each
     * group the first row is checked, every row is marked editing when the group's rule is valid,
     * and only the last row carries the promotion. For example, three products give checked true,
     * false, false with the promotion on the third row, while a one-product group gets both on the
     * same row. Groups with null or empty product lists add no rows.
     */
    private List<CartSelectionState> buildGroupedItems(List<ProductPromotion> promotionItems){
        List<CartSelectionState> cartItems = new ArrayList<>();
        if(promotionItems != null && !promotionItems.isEmpty()){
            for(ProductPromotion item:promotionItems){
                List<CartItem> items = item.getProducts();
                if(items != null && !items.isEmpty()){
                    CartSelectionState cartItem;
                    int count = items.size();

                    for(int i = 0; i < count; i++)
                    {
                        cartItem = new CartSelectionState(this);
                        cartItem.setChecked(i == 0);
                        cartItem.setEditing(isValidRule(item.getPromotion()));
                        cartItem.setSelectedItem(items.get(i));
                        if(i == count - 1)
                        {
                            cartItem.setSelectedShop(item.getPromotion());
                        }

                        cartItems.add(cartItem);
                    }
                }
            }
        }

        return cartItems;
    }

    /**
     * When the lowest bit of the check code is set, the order screen opens and stats are logged;
     * otherwise a code of exactly 2048 shows the continue-shopping dialog and any other code shows
     * the delete dialog. For example, code 3 opens the order, 2048 takes the second branch and 2
     * shows the delete dialog.
     */
    void handleOrderAction(DealOrderInfo orderInfo){
        if((orderInfo.getCheckCode() & 1) == 1){
            openOrder(orderInfo);

            //统计购物车上传订单数据
            ShoppingStatsUtils.openOrder();

        } else if(orderInfo.getCheckCode() == 2048){
            showContinueShoppingDialog(orderInfo.getToast());
        }else{
            showDeleteDialog(orderInfo.getToast());
        }
    }

    /**
     * Shops of type 7 use CreateOrderJinXiQueActivity and all other shops use CreateOrderActivity;
     * request code 0 brings the result back to onActivityResult case 0.
     */
    private void openOrder(DealOrderInfo orderCheck) {
        startActivityForResult(
                7 == orderCheck.getShop().getType()
                        ? CreateOrderJinXiQueActivity.createIntent2(getActivity(),
                        orderCheck, mAddressId)
                        : CreateOrderActivity.createIntent(getActivity(),
                        orderCheck, mAddressId),
                0);
    }

    /**
     * Replaces all groups rather than merging, so each load redraws the whole list.
     */
    private void showCart(List<CartShopGroup> items){
        mAdapter.clearGroups();
        mAdapter.addGroups(items);
        mAdapter.notifyDataSetChanged();
        mFooterLine.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mAddressLine.setVisibility(View.GONE);
    }

    /**
     * 加载购物车,是callback方法接口
     */
    final void onCartLoaded(List<ShopPromotions> shops){
        // Null and empty lists both show the empty prompt.
        if(shops == null || shops.isEmpty()){
            showEmptyCart();
        } else {
            showCart(buildCartItems(shops));
        }
    }

    private void createOrder(String shopId){
        //统计下单按钮
        ShoppingStatsUtils.createOrder(getActivity());

        OrderSubmit orderSubmit = buildOrderInfo(shopId);
        
        // The stats event above is logged even when nothing is sent. A request needs a non-empty
        // shop id, since buildOrderInfo returns null otherwise, and a non-empty address id.
        if(orderSubmit != null && !TextUtils.isEmpty(getAddressId())){
            // OrderCheckCallback.onFinish closes the loading dialog opened here.
            showLoadingResId(R.string.dialog_loading, false);
            subscribe(new UserApi().fetchUserToken(getAddressId(), orderSubmit), new OrderCheckCallback(this, getActivity()));
        }
    }

    /**
     * Returns null for an empty shop id, which createOrder treats as nothing to submit.
     */
    private OrderSubmit buildOrderInfo(String shopId){
        OrderSubmit orderSubmit = null;

        if(!TextUtils.isEmpty(shopId))
        {
            orderSubmit = new OrderSubmit();
            orderSubmit.setOrderItems(buildOrderItems(shopId));
            orderSubmit.setShopId(shopId);
        }

        return orderSubmit;
    }

    /**
     * Returns null only when mCartController is unset; otherwise it returns a list, empty when the
     * shop has no cart items. Each entry copies the product's price and pid and takes the quantity
     * from the cart manager rather than from the CartItem.
     */
    private List<DealItemInfo> buildOrderItems(String shopId){
        List<DealItemInfo> dealItemInfos = null;
        if(mCartController != null){
            List<CartItem> shoppingCartItems = mCartController.getItemsByShop(shopId);
            dealItemInfos = new ArrayList<>();

            if(shoppingCartItems != null && !shoppingCartItems.isEmpty()){
                for(CartItem item:shoppingCartItems){
                    DealItemInfo dealItem = new DealItemInfo();

                    dealItem.setPrice(item.getProduct().getPrice());
                    dealItem.setNumber(mCartController.getQuantity(item.getProduct()));
                    dealItem.setProductId(item.getProduct().getPid());
                    dealItemInfos.add(dealItem);
                }
            }
        }

        return dealItemInfos;
    }

    private void showContinueShoppingDialog(String message){

        // The second button text is null, and ReloadCartCallback is passed as the dialog callback.
        showConfirmDialog(message,
                getString(R.string.shopping_cart_dialog_btn_continue_shopping),
                null,
                new ReloadCartCallback(this));
    }

    private void showDeleteDialog(String message){

        showMessageDialog(message, new ShowLoadingCallback(this));
    }

    @Override
    public boolean usesTitleBarMargin(){
        return true;
    }

    @Override
    public boolean isBackEnabled(){
        return false;
    }

    /**
     * 购物车改变回调接口
     */
    @Override
    public void onCartChanged(ShoppingCartManager cartManager) {

    }

    @Override
    public void onShopChanged(ShoppingCartManager cartManager, String shopId) {

        // Refreshes only when isPaused() is true or refreshTitleBar() is false, the reverse of the
        // test in handleCartCheck; in all other cases the event is ignored.
        if(isPaused() || !refreshTitleBar()){
            refreshCart(false);
        }
    }

    @Override
    protected boolean handleMessage(Message msg){

        // Messages are posted to the fragment's Handler, which initListView gives to
        // CartListAdapter, and what picks the action. Cases 1 and 2 cast msg.obj without a type
        // check, while cases 3 to 7 skip payloads of the wrong type, null included. The method
        // always returns false.
        switch(msg.what){
            case 1: {
                CartItem added = (CartItem) msg.obj;
                mCartController.updateQuantity(added.getProduct(),
                        added.getCount(),
                        true,
                        mCartCallback);

                ShoppingStatsUtils.addItemToCart(getPageName(), "", "");

                break;
            }
            case 2:
                CartItem removed = (CartItem) msg.obj;
                confirmDelete(removed.getProduct(), getString(R.string.shopping_cart_dialog_prompt_product_delete));
                break;

            case 3: //打开商品详情页
                if(msg.obj instanceof CartSelectionState){
                    final CartSelectionState item = (CartSelectionState) msg.obj;
                    openProduct(item.getSelectedItem().getProduct());
                }
                break;
            case 4: //打开店铺的下单页
                if(msg.obj instanceof CartItemInfo){
                    CartItemInfo itemInfo = (CartItemInfo) msg.obj;
                    openHome(itemInfo.getShop().getShopId());
                }
                break;

            case 5:
                if(msg.obj instanceof CartItemInfo){
                    CartItemInfo itemInfo = (CartItemInfo) msg.obj;
                    // Case 5 keys by shop id and case 6 by product pid; both pass the row's ticked
                    // state and report through mCartCallback.
                    mCartController.setItemChecked(itemInfo.getShop().getShopId(), itemInfo.isTicked(), mCartCallback);
                }
                break;
            case 6:
                if(msg.obj instanceof CartItem){
                    CartItem item = (CartItem)msg.obj;
                    mCartController.setShopChecked(item.getProduct().getPid(), item.isTicked(), mCartCallback);
                }
                break;
            case 7:
                if(msg.obj instanceof Shop){
                    handleAddressRequest((Shop)msg.obj);
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected Animation createEnterAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_from_bottom);
    }

    @Override
    protected Animation createExitAnimation() {
        return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_to_bottom);
    }

    @Override
    public boolean consumesBackPress(){
        // Always returns true, so the back press is consumed. After a shop change it restarts
        // HomeActivity with FLAG_ACTIVITY_CLEAR_TOP, clearing the activities above it; otherwise
        // it finishes the host activity. The empty view's button and a successful login also call
        // it.
        if(mShopChanged){
            startActivity(HomeActivity.createHomeIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }else{
            getActivity().finish();
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so cancelled screens and null data change nothing.
        if(resultCode == Activity.RESULT_OK){
            switch(requestCode){
                case 0:   //进入下单后返回购物车
                    if(data != null){
                        final String orderCheck = data.getStringExtra("extra_return_order_check");
                        if(!TextUtils.isEmpty(orderCheck)){
                            final DealOrderInfo orderInfo = DealOrderInfo.parseFrom(orderCheck);
                            // A returned order check is parsed and handed to CartRefreshTask after
                            // a 100 ms delay on the Handler. Without one, the cart is fetched
                            // again for the returned delivery time, which is -1 when the extra is
                            // absent.
                            getHandler().postDelayed(new CartRefreshTask(this, orderInfo),
                                    100);
                        }else{
                            long deliveryTime = data.getLongExtra("extra_return_delivery_time", -1);
                            mCartController.fetchCartItems(deliveryTime, mCartCallback);
                        }
                    }
                    break;
                case 1: //选择地址
                    if(data != null){
                        String addressString = data.getStringExtra("return_address");
                        AppLogger.logInfo("ShoppingCartFragment", "addressInfo: " + addressString);
                        // Cases 1 to 3 all parse the returned JSON and update the header;
                        // updateAddressHeader ignores a null address.
                        Address wrapper = Address.fromString(addressString);
                        updateAddressHeader(wrapper);
                    }
                    break;

                case 2: //地址搜索
                    if(data != null){
                        String address = data.getStringExtra("return_address");

                        Address wrapper = Address.fromString(address);
                        updateAddressHeader(wrapper);
                    }
                    break;
                case 3: //新增地址
                    if(data != null){
                        String newAddress = data.getStringExtra("return_new_address");
                        Address newWrapper = Address.fromString(newAddress);
                        updateAddressHeader(newWrapper);
                    }
                    break;
                case 4:
                    // Request 4 is the login started by handleAddressRequest; on success the cart
                    // screen is left through consumesBackPress.
                    consumesBackPress();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v){

        switch(v.getId()){
            case R.id.address_info:
                // With an address id the user picks from saved addresses (request 1); without one,
                // community search opens (request 2).
                if(hasAddressId()){
                    Intent intent = AddressManagerActivity.createSelectIntent(getActivity());
                    startActivityForResult(intent, 1);
                }else{
                    startActivityForResult(CommunitySearchActivity.newIntent(getActivity(), 1), 2);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.shopping_cart_list, container, false);
        // Fills mEmptyView and mShoppingCartListView through the generated ViewBinder before
        // onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Teardown mirrors onViewCreated: the adapter is detached, the address loader destroyed,
        // the shop observer unregistered and the cart listener removed, so those sources stop
        // calling into this fragment.
        mShoppingCartListView.setAdapter(null);

        destroyLoader();
        ShopCategoryStore.getInstance().unregisterObserver(mShopObserver);
        mCartController.removeListener(this);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id){
        // With a header and footer present, the list's adapter returns null from getItem for them,
        // so the null check skips the address header and footer; returning false leaves the long
        // press unconsumed.
        final CartSelectionState item = (CartSelectionState) parent.getAdapter().getItem(position);
        if(item != null){
            confirmDelete(item.getSelectedItem().getProduct(), getString(R.string.shopping_cart_dialog_prompt_product_delete));
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logInfo("ShoppingCartFragment","onViewCreated");

        // Order matters: controllers come first because the loader and refreshCart use them, then
        // the list views that onCartLoaded fills, then loading.
        initControllers();
        initListView();
        loadCart();

        ShopCategoryStore.getInstance().registerObserver(mShopObserver);

        getTitleBar().setTitleRes(R.string.shopping_cart);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState){
        super.onViewStateRestored(savedInstanceState);
    }
}
