/*
 * Task carrying a picture as a byte array; process hands that same array to uploadPicDefault on
 * the UploadPicRequest it receives.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class SetPayloadTask extends Task<UploadPicRequest> {
    final UserProfileService outer;
    final byte[] picture;

    SetPayloadTask(UserProfileService outer, UploadPicRequest target, byte[] picture) {
        super(target);
        this.outer = outer;
        this.picture = picture;
    }

    @Override
    protected void process(UploadPicRequest source) {
        source.uploadPicDefault(picture);
    }
}
