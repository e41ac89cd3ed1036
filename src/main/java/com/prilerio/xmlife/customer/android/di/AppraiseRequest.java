package com.prilerio.xmlife.customer.android.di;

/**
 * A request to close a deal with the customer's appraisal, handled by DealManager.completeDeal.
 */
public class AppraiseRequest {

    final long dealId;

    final int serviceProblem;

    final int starNum;

    final String comments;

    public AppraiseRequest(long dealId, int starNum, int serviceProblem, String comments) {
        this.dealId = dealId;
        this.serviceProblem = serviceProblem;
        this.starNum = starNum;
        this.comments = comments;
    }
}
