/*
 * process takes a RecentSuperShoppersRequest delegate. The client given to the constructor goes to
 * the Task superclass, and the creating UserProfileService is kept in owner.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Has no parameters; processing calls requestRecentSuperShoppersDefault, serving
 * UserProfileService.getRecentSuperShoppers.
 */
class NoticeListTask extends Task<RecentSuperShoppersRequest> {
    final UserProfileService owner;

    NoticeListTask(UserProfileService owner, RecentSuperShoppersRequest client) {
        super(client);
        this.owner = owner;
    }

    @Override
    protected void process(RecentSuperShoppersRequest delegate) {
        delegate.requestRecentSuperShoppersDefault();
    }
}
