/*
 * Task that keeps a ConfigService and, when processed, calls isMemberCardHolder with no arguments
 * on the MemberCardApi it is given.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.Task;

class SessionLogoutTask extends Task<MemberCardApi> {
  final ConfigService configService;

  SessionLogoutTask(ConfigService configService, MemberCardApi request) {
    super(request);
    this.configService = configService;
    Class<Hack> hack = Hack.class;
  }

  @Override
  protected void process(MemberCardApi detail) {
    detail.isMemberCardHolder();
  }
}
