package com.prilerio.xmlife.customer.android.di;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.profile.UserProfile;

public class ActiveShopperEvent
{

    /**
     * The array is kept as given, not copied, and may be null.
     */
    public ActiveShopperEvent(final UserProfile[] shoppers)
    {
        this.shoppers = shoppers;
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

    public UserProfile[] getShoppers()
    {
        return shoppers;
    }

    private final UserProfile[] shoppers;
}
