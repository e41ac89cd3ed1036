/*
 * Sends feedback text and an int array of images as an RxJava Observable through UploadTask.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.ObservableUtil;

public class UploadService {
    public rx.Observable<Void> upload(final String content, final int[] images) {
        return ObservableUtil.toObservable(new UploadTask(this, new SendFeedbackRequest(), content, images));
    }
}
