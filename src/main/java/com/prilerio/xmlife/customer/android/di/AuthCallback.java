package com.prilerio.xmlife.customer.android.di;

import com.prilerio.generic.dto.UserAuthInfo;

/**
 * 认证回调
 */
public interface AuthCallback
{

    /**
     * 认证成功
     *
     * @param userAuth 认证信息
     */
    void onSuccess(final UserAuthInfo userAuth);

    /**
     * 认证失败
     * @param throwable  失败异常
     */
    void onError(final Throwable throwable);

}
