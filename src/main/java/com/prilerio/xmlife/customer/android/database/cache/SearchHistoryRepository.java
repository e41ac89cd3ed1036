package com.prilerio.xmlife.customer.android.database.cache;

import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.customer.android.database.dao.user.ProductSearchHistoryEntity;
import com.prilerio.xmlife.customer.android.database.dao.user.ProductSearchHistoryEntityDao$Properties;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;
import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryRepository {

    private final DaoSession daoSession;

    public SearchHistoryRepository(DaoSession daoSession) {
        this.daoSession = daoSession;
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Deleting first means a repeated search leaves one row, which carries the new timeStamp.
     */
    public long saveSearch(String searchName, int shopType) {
        removeDuplicate(searchName, shopType);
        return insertSearch(searchName, shopType);
    }

    public List<String> loadSearchNames(int shopType, int pageIndex, int pageSize) {
        QueryBuilder<ProductSearchHistoryEntity> queryBuilder = daoSession.getProductSearchHistoryEntityDao().g();
        queryBuilder.a(ProductSearchHistoryEntityDao$Properties.shopType.a(shopType), new WhereCondition[0])
                .a(new Property[]{ProductSearchHistoryEntityDao$Properties.timeStamp})
                .a(pageSize);
        List<ProductSearchHistoryEntity> entities = queryBuilder.d();

        List<String> searchNames = new ArrayList<>();
        // A null result yields an empty list, never null.
        if (entities != null) {
            for (ProductSearchHistoryEntity item : entities) {
                searchNames.add(item.getSearchName());
            }
        }

        return searchNames;
    }

    public void deleteSearch(int shopType) {
        // A negative shopType deletes nothing.
        if (shopType >= 0) {
            daoSession.getProductSearchHistoryEntityDao().g().a(ProductSearchHistoryEntityDao$Properties.shopType.a(shopType), new WhereCondition[0]).b().b().c();
        }
    }

    public long insertSearch(String searchName, int shopType) {
        ProductSearchHistoryEntity entity = new ProductSearchHistoryEntity();
        entity.setSearchName(searchName);
        entity.setShopType(shopType);
        // timeStamp is server time stored as decimal text, not the device clock.
        entity.setTimeStamp(String.valueOf(ServerClock.now()));
        return daoSession.a(entity);
    }

    public void removeDuplicate(String searchName, int shopType) {
        // 遇上相同的先删掉
        if (TextUtils.isEmpty(searchName) || shopType < 0) {
            return;
        }

        daoSession.getProductSearchHistoryEntityDao().g()
                .a(ProductSearchHistoryEntityDao$Properties.searchName.a(searchName),
                        ProductSearchHistoryEntityDao$Properties.shopType.a(shopType))
                .b().b().c();
    }

}
