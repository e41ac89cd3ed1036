/*
 * Task that keeps seven search arguments and, when processed, passes them in constructor order to
 * requestSearchDefault on the ProductSearchQuery it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class ProductQueryTask extends Task<ProductSearchQuery> {
    final ProductApi api;
    final String id;
    final String key;
    final String member;
    /**
     * Filled from ProductApi.queryProducts by position: its count and position land in page and
     * pageSize, and its page and suggestId land in collectId and taskOrder.
     */
    final int page;
    final int pageSize;
    final String collectId;
    final String taskOrder;

    ProductQueryTask(ProductApi api, ProductSearchQuery detail, String id, String key, String member, int page, int pageSize, String collectId, String taskOrder) {
        super(detail);
        this.api = api;
        this.id = id;
        this.key = key;
        this.member = member;
        this.page = page;
        this.pageSize = pageSize;
        this.collectId = collectId;
        this.taskOrder = taskOrder;
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void process(ProductSearchQuery search) {
        search.requestSearchDefault(id, key, member, page, pageSize, collectId, taskOrder);
    }
}
