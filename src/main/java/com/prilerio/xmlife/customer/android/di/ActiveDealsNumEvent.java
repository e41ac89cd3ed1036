package com.prilerio.xmlife.customer.android.di;

import cn.jiajixin.nuwa.Hack;

/**
 * Carries no data; DealManager reloads the uncompleted state whenever it receives one.
 */
public class ActiveDealsNumEvent
{

    public ActiveDealsNumEvent()
    {
        // Nuwa hotfix: reference Hack so this class can be patched
        Class<Hack> hackClass = Hack.class;
    }

}
