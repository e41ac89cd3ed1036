/*
 * Task that keeps a ConfigService and a code and, when processed, passes the code to fetchQrCode
 * on the QrCodeInfoRequest it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class SessionSetTokenTask extends Task<QrCodeInfoRequest> {
  final ConfigService configService;
  final String code;

  SessionSetTokenTask(ConfigService configService, QrCodeInfoRequest request, String code) {
    super(request);
    this.configService = configService;
    this.code = code;
    Class<Hack> hack = Hack.class;
  }

  @Override
  protected void process(QrCodeInfoRequest detail) {
    detail.fetchQrCode(code);
  }
}
