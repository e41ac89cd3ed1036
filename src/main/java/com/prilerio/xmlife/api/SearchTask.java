package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that reports received messages. The three arrays and bg go to sendMessageReceived in
 * constructor order.
 */
class SearchTask extends Task<MessageReceivedRequest> {
    final SearchService outer;
    final String[] msgIds;
    final String[] toIds;
    final String[] endMsgIds;
    final boolean bg;

    SearchTask(SearchService outer, MessageReceivedRequest target, String[] msgIds, String[] toIds, String[] endMsgIds, boolean bg) {
        super(target);
        this.outer = outer;
        this.msgIds = msgIds;
        this.toIds = toIds;
        this.endMsgIds = endMsgIds;
        this.bg = bg;
    }

    @Override
    protected void process(MessageReceivedRequest source) {
        source.sendMessageReceived(msgIds, toIds, endMsgIds, bg);
    }
}
