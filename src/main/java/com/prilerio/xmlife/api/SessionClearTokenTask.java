/*
 * Task that keeps a ConfigService and a code and, when processed, passes the code to scanQrCode on
 * the QrCodeScanApi it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class SessionClearTokenTask extends Task<QrCodeScanApi> {
  final ConfigService configService;
  final String code;

  SessionClearTokenTask(ConfigService configService, QrCodeScanApi request, String code) {
    super(request);
    this.configService = configService;
    this.code = code;
    Class<Hack> hack = Hack.class;
  }

  @Override
  protected void process(QrCodeScanApi detail) {
    detail.scanQrCode(code);
  }
}
