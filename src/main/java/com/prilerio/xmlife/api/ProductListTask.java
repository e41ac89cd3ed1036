/*
 * Serves ProductService.listRelationUsers. The RelationUsersRequest client goes to the Task
 * superclass, owner keeps the ProductService, and offset and count are stored unchanged, so
 * listRelationUsers(20, 10) leads to queryRelationUsers(20, 10).
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Sends offset before count to queryRelationUsers; both come straight from listRelationUsers.
 */
class ProductListTask extends Task<RelationUsersRequest> {
    final int offset;
    final int count;
    final ProductService owner;

    ProductListTask(ProductService owner, RelationUsersRequest client, int offset, int count) {
        super(client);
        this.owner = owner;
        this.offset = offset;
        this.count = count;
    }

    @Override
    protected void process(RelationUsersRequest delegate) {
        delegate.queryRelationUsers(offset, count);
    }
}
