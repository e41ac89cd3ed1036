/*
 * Serves AccountService.sendVoiceAuthCode: the stored phone string is passed alone to
 * sendVoiceAuthCodeDefault on the VoiceAuthCodeService delegate.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class SendCodeTask extends Task<VoiceAuthCodeService> {
    final AccountService owner;
    final String phone;

    SendCodeTask(AccountService owner, VoiceAuthCodeService client, String phone) {
        super(client);
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    protected void process(VoiceAuthCodeService delegate) {
        delegate.sendVoiceAuthCodeDefault(phone);
    }
}
