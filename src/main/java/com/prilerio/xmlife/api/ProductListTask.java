package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Sends page before size to queryRelationUsers; both come straight from listProducts.
 */
class ProductListTask extends Task<RelationUsersRequest> {
    final int page;
    final int size;
    final ProductService owner;

    ProductListTask(ProductService owner, RelationUsersRequest client, int page, int size) {
        super(client);
        this.owner = owner;
        this.page = page;
        this.size = size;
    }

    @Override
    protected void process(RelationUsersRequest delegate) {
        delegate.queryRelationUsers(page, size);
    }
}
