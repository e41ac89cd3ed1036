/*
 * Chooses a delivery address, asks the order API which shops serve it, and broadcasts the outcome
 * to listeners. switchOnLocation or switchTo pick coordinates by an int type and call
 * locateAndRequest. The reply is cached into shopCache on an io thread, then delivered on the main
 * thread: a success goes to handleSwitchResult, a server error to switchAddress, and an API error
 * to onLocationStatus. The same type travels through the whole chain and decides which address is
 * applied and which callback runs. Addresses come from the stored user address, the last map-based
 * address kept in preferences, or the first nearby POI.
 */
package com.prilerio.xmlife.customer.android.ui.address.switcher;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.api.OrderApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.database.cache.AddressManager;
import com.prilerio.xmlife.customer.android.database.cache.ShopCache;
import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.address.event.AddressListChangedEvent;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryStore;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.DeliveryScopeUtils;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo;
import com.prilerio.xmlife.customer.android.utils.PrefsHelper;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.cart.ShoppingCart;
import com.prilerio.xmlife.dto.json.CodeNameDto;
import com.prilerio.xmlife.dto.shop.Shop;
import com.squareup.otto.Bus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AddressSwitchManager {

    private final LocationManager locationManager;
    private final ViewCallback userManager;
    private final ShoppingCartManager shoppingCart;
    private final AddressManager addressDao;
    /**
     * Package-private so the rx handlers in this package can refresh or clear it.
     */
    final ShopCache shopCache;
    private final Bus eventBus;

    /**
     * Set true when a type-1 result arrives; after that, type-2 API errors no longer report
     * locating.
     */
    private boolean locating = false;

    /**
     * Optional: each use checks it for null, so with no picker callback those steps are skipped.
     */
    private AddressPickerCallback callback;
    /**
     * Copied to an array before each notification, so a listener may add or remove listeners while
     * it is being notified.
     */
    private List<AddressSwitchListener> listeners = new ArrayList<>();

    public AddressSwitchManager(
            ViewCallback userManager,
            LocationManager locationManager,
            ShoppingCartManager shoppingCart,
            AddressManager addressDao,
            ShopCache shopCache,
            Bus eventBus) {
        this.userManager = userManager;
        this.locationManager = locationManager;
        this.shoppingCart = shoppingCart;
        this.addressDao = addressDao;
        this.shopCache = shopCache;
        this.eventBus = eventBus;
    }

    // 1: current address, 2: first POI around the located position
    private Address addressForType(int type) {
        switch (type) {
            case 1:
                return currentAddress();
            case 2:
                return buildFromPoi();
            // Types 3 and 4, and any unknown type, fall back to the current address, as type 1
            // does.
            default:
                return currentAddress();
        }
    }

    /**
     * Joins shop ids with commas, e.g. ids 7, 12 and 30 give "7,12,30". A null or empty list gives
     * null, so both kinds of "no shops" compare equal.
     */
    private String joinShopIds(List<Shop> categories) {
        if (categories == null || categories.size() == 0) {
            return null;
        }

        int size = categories.size();
        StringBuilder shopIds = new StringBuilder();
        for (int i = 0; i < size; i++) {
            shopIds.append(categories.get(i).getShopId());
            if (i != size - 1) {
                shopIds.append(",");
            }
        }

        return shopIds.toString();
    }

    /**
     * Type 1 first checks that the current address is still near the located position, which may
     * start a further type-2 request. Types 3 and 4 let the picker callback choose before shops
     * are applied.
     */
    void handleSwitchResult(Context context, ShoppingCart cart, int type) {
        if (type == 1) {
            locating = true;
            autoSwitch(context);
        } else if (type == 4
                || type == 3) {
            if (callback != null) {
                callback.onChoose();
            }
        }

        // Expects a non-null cart; its mini cart refreshes product quantities before the shop list
        // changes.
        shoppingCart.loadQuantities(cart.getMiniShoppingCart());
        Address address = addressForType(type);
        applyShops(context, cart.getShops(), address);
    }

    /**
     * Stores the new shop list when its ids differ from the stored ones, and reports a change only
     * when both lists are non-empty. E.g. stored 1,2 and new 1,3 update the store, show the toast
     * and set shopsChanged; stored 1,2 and new null update the store with no toast.
     */
    private void applyShops(Context context,
                            List<Shop> categories, Address address) {

        boolean shopsChanged = false;

        List<Shop> originCategories = ShopCategoryStore.getInstance().getCategories();

        String newCatIds = joinShopIds(categories);
        String origCatIds = joinShopIds(originCategories);

        // The second clause also re-stores the list when both sides are empty, so an empty result
        // still overwrites the store.
        if (!TextUtils.equals(newCatIds, origCatIds) || (TextUtils.isEmpty(newCatIds) && TextUtils.isEmpty(origCatIds))) {
            ShopCategoryStore.getInstance().setCategories(categories);
            if (categories != null && !categories.isEmpty() && originCategories != null && !originCategories.isEmpty()) {
                Toast.makeText(context, R.string.home_shoplist_changed, Toast.LENGTH_SHORT).show();
                shopsChanged = true;
            }
        }

        // A null address skips recording and notifying, but the category store has already been
        // updated above.
        if (address != null) {
            recordAddressUse(address);
            saveCurrentCity(address.getCity());
            notifyListeners(address, ShopCategoryStore.getInstance().getCategories(), shopsChanged);
        }
    }

    /**
     * Shows a loading dialog on a BasicActivity, which AddressSwitchSubscriber.onFinish releases.
     * Coordinates may be null when coordinatesFor finds no source; they are passed on unchanged.
     */
    private void locateAndRequest(Context context, double[] coordinate, int type) {
        if (context instanceof BasicActivity) {
            ((BasicActivity) context).showLoadingResIdWithFlag(R.string.dialog_loading, false);
        }

        // The first observeOn runs the cache refresh and the error action on an io thread; the
        // second moves the subscriber, which shows toasts and calls listeners, back to the main
        // thread.
        new OrderApi()
                .calculateOrder(coordinate, 1, null)
                .observeOn(Schedulers.io())
                .doOnNext(new AddressSwitchResultHandler(this))
                .doOnError(new AddressSwitchErrorHandler(this, type))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddressSwitchSubscriber(this, context, context, type));
    }

    /**
     * Synchronized with addListener and removeListener; the loop iterates a copy of the list.
     */
    private synchronized void notifyListeners(Address address, List<Shop> categories, boolean storeChange) {
        AddressSwitchListener[] listening = new AddressSwitchListener[listeners.size()];
        listeners.toArray(listening);

        for (AddressSwitchListener listener : listening) {
            listener.onAddressChanged(address, categories, storeChange);
        }
    }

    /**
     * Builds [longitude, latitude], the same order coordinatesFor uses for stored addresses; a
     * null location gives null.
     */
    private double[] toCoordinates(LocationInfo location) {
        return location == null ?  null : new double[] { location.getLongitude(), location.getLatitude() };
    }

    /**
     * Reached on API errors. Type 1 always reports locating, type 2 reports it only until a type-1
     * result has set locating, and types 3 and 4 ask the picker callback to reload.
     */
    void onLocationStatus(int type) {
        if (type == 1) {
            notifyLocating(true);
        } else if (type == 2) {
            if (!locating) {
                notifyLocating(true);
            }
        } else if (type == 3
                || type == 4) {
            if (callback != null) {
                callback.onReload();
            }
        }
    }

    /**
     * Acts only when a position with nearby POIs exists. With userManager ready, a current address
     * more than 1000 m away makes every listener receive onAddressUnavailable; when not ready, a
     * type-2 request switches to the nearby POI.
     */
    private void autoSwitch(Context context) {
        /*
         * 登陆后当前位置周围1000米内没有匹配的收货地址时,
         * 提示正常收货地址
         */
        if (hasLocation()) {
            if (userManager.isReady()) {
                if (!isNearCurrentLocation()) {
                    AddressSwitchListener[] listening = new AddressSwitchListener[listeners.size()];
                    listeners.toArray(listening);

                    for (AddressSwitchListener listener : listening) {
                        listener.onAddressUnavailable();
                    }
                }
            } else {
                switchTo(context, 2);
            }
        }
    }

    /**
     * Fallback after a server error: lets the picker store its address, applies the type's address
     * with a null shop list, then posts AddressListChangedEvent.
     */
    final void switchAddress(Context context, int type) {
        if (callback != null) {
            callback.onStore();
        }
        // Passing null always resets the category store to null and never shows the change toast.
        applyShops(context, null, addressForType(type));
        eventBus.post(new AddressListChangedEvent());
    }

    private void saveLastBaiduAddress(Address address) {
        // Written under the key that loadLastBaiduAddress reads, replacing the previous value.
        PrefsHelper.writeString("last_use_baidu_address", address.toJsonString());
    }

    /**
     * Types 1 and 3 use the current address, type 2 uses the located position, and any other type,
     * 4 included, gives null. Arrays are [longitude, latitude].
     */
    private double[] coordinatesFor(int type) {
        double[] coordinates = null;

        if (type == 1 || type == 3) {
            Address address = currentAddress();
            if (address != null) {
                coordinates = new double[] { address.getLng(), address.getLat() };
            }
        } else if (type == 2) {
            coordinates = toCoordinates(locationManager.getLocation());
        }

        return coordinates;
    }

    private boolean hasLocation() {
        LocationInfo location = locationManager.getLocation();
        List<PoiInfo> poiInfos = locationManager.getPoiList();
        // Both coordinates must be positive and the POI list non-empty, so a latitude of 0 or a
        // southern latitude counts as no location.
        return location != null && location.getLatitude() > 0 && location.getLongitude() > 0 && poiInfos != null && poiInfos.size() > 0;
    }

    private boolean hasCurrentAddress() {
        return currentAddress() != null;
    }

    private Address loadUserAddress() {
        AddressEntity entity = addressDao.findLatest();
        return entity != null ? Address.fromString(entity.getJsonData()) : null;
    }

    private Address loadLastBaiduAddress() {
        String addressJsonString = PrefsHelper.getString("last_use_baidu_address");
        return !TextUtils.isEmpty(addressJsonString) ? Address.fromString(addressJsonString) : null;
    }

    /**
     * The 1000 m limit is inclusive: 999.9 m between the current address and the located position
     * counts as near, 1000.1 m does not. A missing address or location is never near.
     */
    private boolean isNearCurrentLocation() {
        Address currentAddress = currentAddress();
        if (currentAddress != null && hasLocation()) {
            LocationInfo currentLocation = locationManager.getLocation();
            double distance = DistanceUtil.getDistance(new LatLng(currentAddress.getLat(), currentAddress.getLng()),
                    new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()));
            if (distance <= 1000D) {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses only the first POI and copies its name, description and coordinates; no address id is
     * set.
     */
    public Address buildFromPoi() {
        List<PoiInfo> poiInfos = locationManager.getPoiList();
        if (poiInfos == null || poiInfos.size() == 0) {
            return null;
        }

        PoiInfo poiInfo = poiInfos.get(0);

        Address address = new Address();
        address.setMapDistrictName(poiInfo.name);
        address.setAddrdesc(poiInfo.address);
        address.setLat(poiInfo.location.latitude);
        address.setLng(poiInfo.location.longitude);

        return address;
    }

    /**
     * Prefers the stored current address (type 1). Without one, it uses the located position (type
     * 2), or tells listeners that locating is in progress when neither exists.
     */
    public void switchOnLocation(Context context) {
        if (!hasCurrentAddress()) {
            if (hasLocation()) {
                switchTo(context, 2);
            } else {
                notifyLocating(true);
            }
        } else {
            switchTo(context, 1);
        }
    }

    public void switchTo(Context context, int type) {
        switchToWithCoords(context, type, coordinatesFor(type));
    }

    public void switchToWithCoords(Context context, int type, double[] coordinates) {
        locateAndRequest(context, coordinates, type);
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice and needs two removals.
     */
    public synchronized void addListener(AddressSwitchListener listener) {
        listeners.add(listener);
    }

    public void setCallback(AddressPickerCallback callback) {
        this.callback = callback;
    }

    /**
     * A null city leaves the previously saved city in place.
     */
    public void saveCurrentCity(CodeNameDto city) {
        if (city != null) {
            PrefsHelper.writeString("current_city", city.toJsonString());
        }
    }

    /**
     * With userManager ready and an address id present, stamps the stored row's use time with the
     * server clock; otherwise the address is kept in preferences as the last map-based address.
     */
    public void recordAddressUse(Address address) {
        if (userManager.isReady()) {
            if (!TextUtils.isEmpty(address.getAddressId())) {
                long useTime = ServerClock.now();
                addressDao.updateAddressById(useTime, address.getAddressId());
                AppLogger.logInfo(AddressSwitchManager.class.getSimpleName(), "address: " + address.getMapDistrictName() + " useTime: " + useTime);
            } else {
                saveLastBaiduAddress(address);
            }
        } else {
            saveLastBaiduAddress(address);
        }
    }

    public void notifyLocating(boolean locating) {
        AddressSwitchListener[] listening = new AddressSwitchListener[listeners.size()];
        listeners.toArray(listening);

        for (AddressSwitchListener listener : listening) {
            listener.onLocatingChanged(locating);
        }
    }

    /**
     * With userManager ready, the latest stored address wins and preferences are the fallback;
     * otherwise only preferences are read. The result may be null.
     */
    public Address currentAddress() {
        Address address;
        if (userManager.isReady()) {
            address = loadUserAddress();
            if (address == null) {
                address = loadLastBaiduAddress();
            }
        } else {
            address = loadLastBaiduAddress();
        }
        return address;
    }

    public synchronized void removeListener(AddressSwitchListener listener) {
        listeners.remove(listener);
    }

    public CodeNameDto currentCity() {
        String cityJsonString = PrefsHelper.getString("current_city");
        // An unset or empty preference falls back to DeliveryScopeUtils.defaultCity().
        return !TextUtils.isEmpty(cityJsonString) ? CodeNameDto.fromJson(cityJsonString) : DeliveryScopeUtils.defaultCity();
    }
}
