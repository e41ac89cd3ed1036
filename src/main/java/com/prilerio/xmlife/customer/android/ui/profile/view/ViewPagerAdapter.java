package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class providing the adapter to populate pages inside of
 * a {@link VerticalViewPager}.
 * 
 * <p>When you implement a ViewPagerAdapter, you <strong>must</strong> override the
 * following methods at minimum:</p>
 * <ul>
 * <li>{@link #instantiateItem(android.view.ViewGroup, int)}</li>
 * <li>{@link #destroyItem(android.view.ViewGroup, int, Object)}</li>
 * <li>{@link #getCount()}</li>
 * <li>{@link #isViewFromObject(android.view.View, Object)}</li>
 * </ul>
 */
public abstract class ViewPagerAdapter {

	private DataSetObservable observable = new DataSetObservable();

	/**
	 * Return the number of views available.
	 */
	public abstract int getCount();

	/**
	 * Called when a change in the shown pages is going to start being made.
	 * 
	 * @param container The containing View which is displaying this adapter's
	 *            page views.
	 */
	public void startUpdate(View container) {
	}

	/**
	 * Each ViewGroup overload forwards to its View overload, so a subclass may override either
	 * form.
	 */
	public void startUpdate(ViewGroup container){
		startUpdate((View) container);
	}
	
	/**
	 * Create the page for the given position.
	 * 
	 * @param container The containing View in which the page will be shown.
	 * @param position The page position to be instantiated.
	 * @return Returns an Object representing the new page. This does not need
	 *         to be a View, but can be some other container of the page.
	 */
	public Object instantiateItem(View container, int position) {
		// This default throws, so any adapter that creates pages must override one of the two
		// instantiateItem forms.
		throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
	}
	
	public Object instantiateItem(ViewGroup container, int position){
		return instantiateItem((View) container, position);
	}

	/**
	 * Remove a page for the given position.
	 * 
	 * @param container The containing View from which the page will be removed.
	 * @param position The page position to be removed.
	 * @param object The same object that was returned by
	 *            {@link #instantiateItem(android.view.View, int)}.
	 */
	public void destroyItem(View container, int position, Object object) {
		// This also throws by default; it must be overridden together with instantiateItem.
		throw new UnsupportedOperationException("Required method destroyItem was not overridden");
	}

	
	public void destroyItem(ViewGroup container, int position, Object object) {
		destroyItem((View)container, position, object);
	}
	
	/**
	 * Called to inform the adapter of which item is currently considered to
	 * be the "primary", that is the one show to the user as the current page.
	 * 
	 * @param container The containing View.
	 * @param position The page position that is now the primary.
	 * @param object The same object that was returned by
	 *            {@link #instantiateItem(android.view.View, int)}.
	 */
	public void setPrimaryItem(View container, int position, Object object) {
	}
	
	public void setPrimaryItem(ViewGroup container, int position, Object object){
		setPrimaryItem((View)container, position, object);
	}

	/**
	 * Called when the a change in the shown pages has been completed.
	 * 
	 * @param container The containing View which is displaying this adapter's
	 *            page views.
	 */
	public void finishUpdate(View container) {
	}
	
	public void finishUpdate(ViewGroup container){
		finishUpdate((View) container);
	}

	/**
	 * Determines whether a page View is associated with a specific key object
	 * as returned by {@link #instantiateItem(android.view.View, int)}.
	 * 
	 * @param view Page View to check for association with <code>object</code>
	 * @param object Object to check for association with <code>view</code>
	 * @return true if <code>view</code> is associated with the key object
	 *         <code>object</code>
	 */
	public abstract boolean isViewFromObject(View view, Object object);

	/**
	 * Save any instance state associated with this adapter and its pages.
	 * 
	 * @return Saved state for this adapter, null by default
	 */
	public Parcelable saveState() {
		// Returning null means there is nothing to save; restoreState does nothing by default.
		return null;
	}

	/**
	 * Restore any instance state associated with this adapter and its pages
	 * that was previously saved.
	 * 
	 * @param state State previously saved by a call to {@link #saveState()}
	 * @param loader A ClassLoader that should be used to instantiate any restored objects
	 */
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	
	/**
	 * Both defaults return 1, a full page per position.
	 */
	public float getPageWeight(int position){
		return 1.f;
	}
	
	public float getPageWidth(int position) {
		return 1.f;
	}

	/**
	 * Returns the position of the specified item in the adapter.
	 * 
	 * @param object Object representing an item, previously returned by a call to
	 *               {@link #instantiateItem(View, int)}.
	 * @return -1 unless overridden
	 */
	public int getItemPosition(Object object) {
		// -1 is returned unless a subclass reports the item's new position.
		return -1;
	}

	/**
	 * These are package-private, so only classes in this package can register observers.
	 */
	void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}

}
