package com.prilerio.xmlife.customer.android.database.dao.user;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Session holding one DAO per entity type, each with its own copy of the DAO configuration.
 */
public class DaoSession extends d.a.a.c_2 {

    private final d.a.a.b.a_2 shopEntityDaoConfig;
    private final d.a.a.b.a_2 shoppingCartEntityDaoConfig;
    private final d.a.a.b.a_2 addressEntityDaoConfig;
    private final d.a.a.b.a_2 messageEntityDaoConfig;
    private final d.a.a.b.a_2 productSearchHistoryEntityDaoConfig;

    private final ShopEntityDao shopEntityDao;
    private final ShoppingCartEntityDao shoppingCartEntityDao;
    private final AddressEntityDao addressEntityDao;
    private final MessageEntityDao messageEntityDao;
    private final ProductSearchHistoryEntityDao productSearchHistoryEntityDao;

    /**
     * Every DAO class looked up below must be a key in daoConfigMap. For a missing key, get
     * returns null and the call that follows throws NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, d.a.a.a.d_2 type, Map<Class<? extends d.a.a.a_2<?, ?>>, d.a.a.b.a_2> daoConfigMap) {
        super(db);

        shopEntityDaoConfig = daoConfigMap.get(ShopEntityDao.class).a();
        shopEntityDaoConfig.a(type);

        shoppingCartEntityDaoConfig = daoConfigMap.get(ShoppingCartEntityDao.class).a();
        shoppingCartEntityDaoConfig.a(type);

        addressEntityDaoConfig = daoConfigMap.get(AddressEntityDao.class).a();
        addressEntityDaoConfig.a(type);

        messageEntityDaoConfig = daoConfigMap.get(MessageEntityDao.class).a();
        messageEntityDaoConfig.a(type);

        productSearchHistoryEntityDaoConfig = daoConfigMap.get(ProductSearchHistoryEntityDao.class).a();
        productSearchHistoryEntityDaoConfig.a(type);

        // All configurations are prepared before any DAO is built, because each DAO takes its
        // configuration in its constructor.
        shopEntityDao = new ShopEntityDao(shopEntityDaoConfig, this);
        shoppingCartEntityDao = new ShoppingCartEntityDao(shoppingCartEntityDaoConfig, this);
        addressEntityDao = new AddressEntityDao(addressEntityDaoConfig, this);
        messageEntityDao = new MessageEntityDao(messageEntityDaoConfig, this);
        productSearchHistoryEntityDao = new ProductSearchHistoryEntityDao(productSearchHistoryEntityDaoConfig, this);

        // Each entity class must be paired with the DAO of the same type built above. The pairing
        // follows the same order as the configurations.
        a(ShopEntity.class, shopEntityDao);
        a(ShoppingCartEntity.class, shoppingCartEntityDao);
        a(AddressEntity.class, addressEntityDao);
        a(MessageEntity.class, messageEntityDao);
        a(ProductSearchHistoryEntity.class, productSearchHistoryEntityDao);
    }

    public ShopEntityDao getShopEntityDao() {
        return shopEntityDao;
    }

    public AddressEntityDao getAddressEntityDao() {
        return addressEntityDao;
    }

    public MessageEntityDao getMessageEntityDao() {
        return messageEntityDao;
    }

    public ProductSearchHistoryEntityDao getProductSearchHistoryEntityDao() {
        return productSearchHistoryEntityDao;
    }

}
