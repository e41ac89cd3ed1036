/*
 * Task holding an IndividualPageConfigRequest; process asks the request it receives to run
 * queryIndividualPageConfig, and the task stores no arguments.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

class ReloadTask extends Task<IndividualPageConfigRequest> {
    final UserProfileService outer;

    ReloadTask(UserProfileService outer, IndividualPageConfigRequest target) {
        super(target);
        this.outer = outer;
    }

    @Override
    protected void process(IndividualPageConfigRequest source) {
        source.queryIndividualPageConfig();
    }
}
