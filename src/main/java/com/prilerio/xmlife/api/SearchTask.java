package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that reports received messages. The three arrays and flag go to sendMessageReceived in
 * constructor order.
 */
class SearchTask extends Task<MessageReceivedRequest> {
    final SearchService outer;
    final String[] names;
    final String[] tags;
    final String[] types;
    final boolean flag;

    SearchTask(SearchService outer, MessageReceivedRequest target, String[] names, String[] tags, String[] types, boolean flag) {
        super(target);
        this.outer = outer;
        this.names = names;
        this.tags = tags;
        this.types = types;
        this.flag = flag;
    }

    @Override
    protected void process(MessageReceivedRequest source) {
        source.sendMessageReceived(names, tags, types, flag);
    }
}
