/*
 * Task that keeps a ConfigService and, when processed, calls sendDefault with no arguments on the
 * MemberCardRequest it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class SessionStopTask extends Task<MemberCardRequest> {
  final ConfigService configService;

  SessionStopTask(ConfigService configService, MemberCardRequest request) {
    super(request);
    this.configService = configService;
    Class<Hack> hack = Hack.class;
  }

  @Override
  protected void process(MemberCardRequest detail) {
    detail.sendDefault();
  }
}
