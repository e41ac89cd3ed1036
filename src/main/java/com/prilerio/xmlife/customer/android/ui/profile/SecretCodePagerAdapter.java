/*
 * View-based pager adapter whose pages are the activity's pageViews list. Each page object is the
 * view itself, added to the container when instantiated and removed when destroyed.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;
import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.profile.view.ViewPagerAdapter;

class SecretCodePagerAdapter extends ViewPagerAdapter {
  final SecretCodeActivity activity;
  SecretCodePagerAdapter(SecretCodeActivity activity) { this.activity = activity;
    // Nuwa hotfix reference
    Class<Hack> hackClass = Hack.class;
  }
  /**
   * The page count follows the current size of pageViews.
   */
  @Override public int getCount() { return activity.pageViews.size();
  }
  @Override public Object instantiateItem(ViewGroup container, int position) { container.addView(activity.pageViews.get(position % activity.pageViews.size()));
    return activity.pageViews.get(position);
  }
  /**
   * Identity comparison works because instantiateItem returns the view it added.
   */
  @Override public boolean isViewFromObject(View view, Object object) { return view == object;
  }
  @Override public void destroyItem(ViewGroup container,int position, Object object) { super.destroyItem(container, position, object);
    // Removing the view undoes the addView that instantiateItem performed for the same position.
    container.removeView(activity.pageViews.get(position % activity.pageViews.size()));
  }
}
