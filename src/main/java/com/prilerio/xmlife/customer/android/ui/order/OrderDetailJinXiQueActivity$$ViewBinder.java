/*
 * Extends the parent order detail binding with three more views for the compact status panel. bind
 * first lets the superclass bind the inherited fields, then looks up the container, state and tip
 * views by id, casting the two text views. unbind clears the inherited fields through the
 * superclass before nulling these three.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import butterknife.ButterKnife.Finder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class OrderDetailJinXiQueActivity$$ViewBinder<T extends OrderDetailJinXiQueActivity> extends
        OrderDetailActivity$$ViewBinder<T>
{

    public OrderDetailJinXiQueActivity$$ViewBinder()
    {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void bind(final Finder finder, final T target, Object source)
    {
        super.bind(finder, target, source);

        target.mSimpleContainer = finder.findRequiredView(source, R.id.jxq_state_container,
                "field 'mSimpleContainer'");
        target.mState = finder.castView(finder.findRequiredView(source, R.id.jxq_state, "field 'mState'"),
                R.id.jxq_state, "field 'mState'");
        target.mStateTip = finder.castView(finder.findRequiredView(source, R.id.jxq_state_tip,
                "field 'mStateTip'"),
                R.id.jxq_state_tip, "field 'mStateTip'");
    }

    @Override
    public void unbind(final T target)
    {
        super.unbind(target);

        target.mSimpleContainer = null;
        target.mState = null;
        target.mStateTip = null;
    }

}
