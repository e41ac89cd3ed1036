package com.prilerio.xmlife.customer.android.di;

public final class UserDataHolderFactory implements c.a.a_2 {
    private final c.a_2<UserDataHolder> membersInjector;

    public UserDataHolderFactory(c.a_2<UserDataHolder> membersInjector1) {
        assert membersInjector1 != null;
        this.membersInjector = membersInjector1;
    }

    public static c.a.a_2<UserDataHolder> create(c.a_2<UserDataHolder> membersInjector) {
        return new UserDataHolderFactory(membersInjector);
    }

    /**
     * Construct first, then inject: the holder is returned only after userDao and shoppingCart are
     * filled.
     */
    public UserDataHolder provide() {
        UserDataHolder dataHolder = new UserDataHolder();
        membersInjector.a(dataHolder);
        return dataHolder;
    }

    @Override
    public Object b() {
        return provide();
    }
}
