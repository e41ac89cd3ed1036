/*
 * Keeps a local copy of the user's addresses in the cc_address table through the greenDAO session
 * it is given. toEntity flattens each Address into an AddressEntity and keeps the full JSON beside
 * it. The entity is then inserted on its own, or replaceAll swaps in a whole list. Rows are
 * changed or deleted by matching their time-stamp column, and they are listed with the largest
 * addressId first.
 */
package com.prilerio.xmlife.customer.android.database.cache;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntityDao;
import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntityDao$Properties;
import com.prilerio.xmlife.customer.android.database.dao.user.DaoSession;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.json.CodeNameDto;

import de.greenrobot.dao.query.WhereCondition;
import de.greenrobot.dao.Property;

import java.util.ArrayList;
import java.util.List;

public class AddressManager {

    private final DaoSession daoSession;

    public AddressManager(DaoSession daoSession) {
        this.daoSession = daoSession;
        // references the Nuwa hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Returns -1 for a null address without touching the database; otherwise returns the row id
     * that greenDAO's insert reports for the new row.
     */
    public long insertAddress(Address address) {
        if (address == null) {
            return -1l;
        }
        return daoSession.getAddressEntityDao().insert(toEntity(address));
    }

    /**
     * Writes addressId into the address-id column of every row whose time-stamp column equals
     * timeStamp; if no row matches, nothing changes. The two arguments fill the two ? placeholders
     * in the order they appear, SET value first.
     */
    public void updateAddressById(long addressId, String timeStamp) {
        AddressEntityDao addressEntityDao = daoSession.getAddressEntityDao();
        StringBuilder sb = new StringBuilder();
        sb.append("UPDATE ");
        sb.append("cc_address");
        sb.append(" SET ");
        sb.append(AddressEntityDao$Properties.addressId.columnName);
        sb.append(" =?  WHERE ");
        sb.append(AddressEntityDao$Properties.timeStamp.columnName);
        sb.append(" =? ");
        String sql = sb.toString();
        // The raw SQL runs directly on the DAO's database, so AddressEntity objects greenDAO
        // already holds in memory do not see the new value.
        addressEntityDao.getDatabase().execSQL(sql, new Object[]{addressId, timeStamp});
    }

    public void deleteAddress(String timeStamp) {
        // Deletes in SQL without detaching cached entities, so AddressEntity objects loaded
        // earlier stay in the session cache.
        daoSession.getAddressEntityDao().queryBuilder()
                .where(AddressEntityDao$Properties.timeStamp.eq(timeStamp), new WhereCondition[0])
                .buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
    }

    public void replaceAll(Address[] addressList) {
        // The table is cleared before the null or empty check, so a null or empty array leaves the
        // table empty.
        clear();
        if (addressList == null || addressList.length == 0) {
            return;
        }

        List<AddressEntity> list = new ArrayList<>(addressList.length);
        for (Address address : addressList) {
            AddressEntity entity = toEntity(address);
            list.add(entity);
        }
        // insertInTx writes the whole list in a single transaction.
        daoSession.getAddressEntityDao().insertInTx(list);
    }

    public boolean isEmpty() {
        // count() cannot be negative, so this is true only when the table has no rows.
        return count() <= 0;
    }

    public long count() {
        return daoSession.getAddressEntityDao().queryBuilder().count();
    }

    public AddressEntity toEntity(Address address) {
        AddressEntity entity = new AddressEntity();
        entity.setId(Long.valueOf(address.getAddressId()));

        CodeNameDto city = address.getCity();

        // A null city stores empty strings for both city and district instead of failing;
        // otherwise district holds the city's code as text.
        entity.setCity(city == null ? "" : city.getName());
        entity.setDistrict(city == null ? "" : city.getCode() + "");
        // Entity fields are filled from differently named Address fields: street from the map
        // district name, phone from contacts, province from phone and postal code from the address
        // description. Code that reads these columns must use the same mapping.
        entity.setStreet(address.getMapDistrictName());
        entity.setPhone(address.getContacts());
        entity.setProvince(address.getPhone());
        entity.setPostalCode(address.getAddrdesc());
        // The address id is the row's name and its time_stamp key: the lists read it by name, and
        // updateAddressById and deleteAddress find the row by it.
        entity.setName(address.getAddressId());
        entity.setTag(address.getAddressId());

        // The whole Address is also kept as JSON, so fields without a column of their own are
        // still stored.
        String json = address.toJsonString();
        entity.setJsonData(json);

        return entity;
    }

    /**
     * Returns the row with the largest addressId, or null when the table is empty; limit(1) leaves
     * at most one row for unique().
     */
    public AddressEntity findLatest() {
        return daoSession.getAddressEntityDao()
                .queryBuilder()
                .orderDesc(new Property[]{AddressEntityDao$Properties.addressId})
                .limit(1)
                .unique();
    }

    public void clear() {
        daoSession.getAddressEntityDao().deleteAll();
    }

    /**
     * Returns every row, largest addressId first; an empty table gives an empty list.
     */
    public List<AddressEntity> loadAll() {
        return daoSession
                .getAddressEntityDao()
                .queryBuilder()
                .orderDesc(new Property[]{AddressEntityDao$Properties.addressId})
                .list();
    }

}
