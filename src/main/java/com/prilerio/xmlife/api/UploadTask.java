/*
 * Task behind UploadService.upload: content and the int array, stored as ids, go to sendFeedback
 * in that order on the SendFeedbackRequest it processes.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class UploadTask extends Task<SendFeedbackRequest> {
    final UploadService outer;
    final String content;
    final int[] ids;

    UploadTask(UploadService outer, SendFeedbackRequest target, String content, int[] ids) {
        super(target);
        this.outer = outer;
        this.content = content;
        this.ids = ids;
    }

    @Override
    protected void process(SendFeedbackRequest source) {
        source.sendFeedback(content, ids);
    }
}
