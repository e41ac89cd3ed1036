/*
 * Keeps a history of product search terms for each shop type in the greenDAO session. saveSearch
 * first deletes any row with the same term and shop type, then inserts a fresh row stamped with
 * the server clock. Repeating a search therefore moves it to the top instead of adding a copy.
 * loadSearchNames pages the terms back newest first, and deleteSearch clears a whole shop type.
 */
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
     * Returns the new row's id. An empty name or a negative shop type skips the duplicate removal,
     * but the row is still inserted.
     */
    public long saveSearch(String searchName, int shopType) {
        removeDuplicate(searchName, shopType);
        return insertSearch(searchName, shopType);
    }

    public List<String> loadSearchNames(int shopType, int pageIndex, int pageSize) {
        QueryBuilder<ProductSearchHistoryEntity> queryBuilder = daoSession.getProductSearchHistoryEntityDao().queryBuilder();
        // Page n of size s skips n*s rows: pageIndex 2 with pageSize 10 returns the 21st to 30th
        // newest terms of that shop type.
        queryBuilder.where(ProductSearchHistoryEntityDao$Properties.shopType.eq(shopType), new WhereCondition[0])
                .orderDesc(new Property[]{ProductSearchHistoryEntityDao$Properties.timeStamp})
                .limit(pageSize)
                .offset(pageIndex * pageSize);
        List<ProductSearchHistoryEntity> entities = queryBuilder.list();

        List<String> searchNames = new ArrayList<>();
        // A null result becomes an empty list, so this method does not return null.
        if (entities != null) {
            for (ProductSearchHistoryEntity item : entities) {
                searchNames.add(item.getSearchName());
            }
        }

        return searchNames;
    }

    public void deleteSearch(int shopType) {
        // A negative shop type deletes nothing.
        if (shopType >= 0) {
            daoSession.getProductSearchHistoryEntityDao().queryBuilder().where(ProductSearchHistoryEntityDao$Properties.shopType.eq(shopType), new WhereCondition[0]).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        }
    }

    public long insertSearch(String searchName, int shopType) {
        ProductSearchHistoryEntity entity = new ProductSearchHistoryEntity();
        entity.setSearchName(searchName);
        entity.setShopType(shopType);
        // The time stamp is the server clock's value stored as text, and loadSearchNames sorts on
        // it.
        entity.setTimeStamp(String.valueOf(ServerClock.now()));
        return daoSession.insert(entity);
    }

    public void removeDuplicate(String searchName, int shopType) {
        // 遇上相同的先删掉
        if (TextUtils.isEmpty(searchName) || shopType < 0) {
            return;
        }

        // The two conditions are joined with AND, so a row is removed only if it has the same term
        // under the same shop type.
        daoSession.getProductSearchHistoryEntityDao().queryBuilder()
                .where(ProductSearchHistoryEntityDao$Properties.searchName.eq(searchName),
                        ProductSearchHistoryEntityDao$Properties.shopType.eq(shopType))
                .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
    }

}
