/*
 * Builds one DAO for each of the five entity types over a shared database. For each type, the
 * constructor copies the DaoConfig from the master's map, applies the requested identity scope to
 * the copy and creates the DAO on it. It then registers each DAO under its entity class so the
 * inherited entity-level session methods can find it.
 */
package com.prilerio.xmlife.customer.android.database.dao.user;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

/**
 * Session holding one DAO per entity type, each with its own copy of the DAO configuration.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig shopEntityDaoConfig;
    private final DaoConfig shoppingCartEntityDaoConfig;
    private final DaoConfig addressEntityDaoConfig;
    private final DaoConfig messageEntityDaoConfig;
    private final DaoConfig productSearchHistoryEntityDaoConfig;

    private final ShopEntityDao shopEntityDao;
    private final ShoppingCartEntityDao shoppingCartEntityDao;
    private final AddressEntityDao addressEntityDao;
    private final MessageEntityDao messageEntityDao;
    private final ProductSearchHistoryEntityDao productSearchHistoryEntityDao;

    /**
     * daoConfigMap must hold an entry for each of the five DAO classes. A missing entry makes get
     * return null and the clone call throw NullPointerException.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // Cloning first keeps the master's shared config free of this session's identity scope, so
        // sessions opened with different scope types do not share one.
        shopEntityDaoConfig = daoConfigMap.get(ShopEntityDao.class).clone();
        shopEntityDaoConfig.initIdentityScope(type);

        shoppingCartEntityDaoConfig = daoConfigMap.get(ShoppingCartEntityDao.class).clone();
        shoppingCartEntityDaoConfig.initIdentityScope(type);

        addressEntityDaoConfig = daoConfigMap.get(AddressEntityDao.class).clone();
        addressEntityDaoConfig.initIdentityScope(type);

        messageEntityDaoConfig = daoConfigMap.get(MessageEntityDao.class).clone();
        messageEntityDaoConfig.initIdentityScope(type);

        productSearchHistoryEntityDaoConfig = daoConfigMap.get(ProductSearchHistoryEntityDao.class).clone();
        productSearchHistoryEntityDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, so the DAO is created
        // with the scope chosen by type.
        shopEntityDao = new ShopEntityDao(shopEntityDaoConfig, this);
        shoppingCartEntityDao = new ShoppingCartEntityDao(shoppingCartEntityDaoConfig, this);
        addressEntityDao = new AddressEntityDao(addressEntityDaoConfig, this);
        messageEntityDao = new MessageEntityDao(messageEntityDaoConfig, this);
        productSearchHistoryEntityDao = new ProductSearchHistoryEntityDao(productSearchHistoryEntityDaoConfig, this);

        // The inherited methods that take an entity or a class, such as insert or load, use this
        // map from entity class to DAO to pick the right DAO.
        registerDao(ShopEntity.class, shopEntityDao);
        registerDao(ShoppingCartEntity.class, shoppingCartEntityDao);
        registerDao(AddressEntity.class, addressEntityDao);
        registerDao(MessageEntity.class, messageEntityDao);
        registerDao(ProductSearchHistoryEntity.class, productSearchHistoryEntityDao);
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
