/*
 * Replaces the cached list of shops in the greenDAO session's shop table. Each Shop becomes a row
 * holding its id, its JSON and the server time at which it was added.
 */
package com.prilerio.xmlife.customer.android.database.cache;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.customer.android.database.dao.user.ShopEntity;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.ArrayList;
import java.util.List;

public class ShopCache {

    private final DaoSession daoSession;

    public ShopCache(DaoSession daoSession) {
        this.daoSession = daoSession;
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    private ShopEntity toRecord(Shop shop) {
        ShopEntity record = new ShopEntity();
        record.setShopId(shop.getShopId());
        record.setShopJsonData(shop.toJSONString());
        record.setAddedTime(String.valueOf(ServerClock.now()));
        return record;
    }

    public void clear() {
        daoSession.getShopEntityDao().deleteAll();
    }

    public void replaceAll(List<Shop> shopList) {
        // Clearing comes first, so shopList must not be null: the loop would throw after the table
        // had already been emptied. An empty list leaves the table empty.
        clear();

        List<ShopEntity> shopRecord = new ArrayList<>();
        for (Shop shop : shopList) {
            shopRecord.add(toRecord(shop));
        }
        daoSession.getShopEntityDao().insertInTx(shopRecord);
    }

}
