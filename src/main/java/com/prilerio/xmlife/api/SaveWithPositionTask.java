/*
 * Carries the rating arguments of PoiService.completeDeal into a CompleteDealRequest; process
 * forwards them without checks.
 */
package com.prilerio.xmlife.api;

import com.prilerio.generic.rx.Task;

/**
 * Task that completes a deal. dealId, starNum, serviceProblem and ratingNote go to completeDealDefault in
 * constructor order.
 */
class SaveWithPositionTask extends Task<CompleteDealRequest> {
    final PoiService outer;
    final long dealId;
    /**
     * starNum and serviceProblem are both ints, so swapping them in a call still compiles yet
     * sends each value to the other's slot.
     */
    final int starNum;
    final int serviceProblem;
    final String ratingNote;

    SaveWithPositionTask(PoiService outer, CompleteDealRequest target, long dealId, int starNum, int serviceProblem, String ratingNote) {
        super(target);
        this.outer = outer;
        this.dealId = dealId;
        this.starNum = starNum;
        this.serviceProblem = serviceProblem;
        this.ratingNote = ratingNote;
    }

    @Override
    protected void process(CompleteDealRequest source) {
        source.completeDealDefault(dealId, starNum, serviceProblem, ratingNote);
    }
}
