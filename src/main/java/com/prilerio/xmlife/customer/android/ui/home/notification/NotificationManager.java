/*
 * Decides which home-page notifications to show and remembers the days on which each was shown.
 * load finds the nearest address and fetches notifications for it and for the given shops. It then
 * trims the stored history to the fetched ids, keeps only notifications under their day limit, and
 * posts the result on the bus from the main thread. The history is a preference map from
 * notification id to a set of date strings.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.service.ProfileService;
import com.prilerio.xmlife.api.AddressService;
import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;
import com.prilerio.xmlife.dto.shop.Shop;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class NotificationManager {

  /**
   * The day key. Two times on the same calendar day in the default time zone give the same string,
   * which is what the per-day checks rely on.
   */
  private static DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

  com.f2prateek.rx.preferences.Preference<Map<String, Set<String>>> shownStore;
  com.squareup.otto.Bus bus;
  private final ProfileService clock;
  private boolean loading = false;

  public NotificationManager(com.f2prateek.rx.preferences.Preference<Map<String, Set<String>>> shownStore, com.squareup.otto.Bus bus, com.f2prateek.rx.preferences.Preference<List<String>> idStore, ProfileService profileService) {
    idStore.delete();
    this.shownStore = shownStore;
    this.bus = bus;
    this.clock = profileService;
  }

  /**
   * Keeps only entries whose id is in remainingIds and writes the map back. A null list calls
   * store.delete() instead. Nothing happens when the store holds no map.
   */
  static void pruneStore(com.f2prateek.rx.preferences.Preference<Map<String, Set<String>>> store, List<String> remainingIds) {
    Map<String, Set<String>> data = store.get();
    if (data != null) {
      if (remainingIds != null) {
        Iterator<Map.Entry<String, Set<String>>> i = data.entrySet().iterator();
        while (i.hasNext()) {
          Map.Entry<String, Set<String>> entry = i.next();
          if (!remainingIds.contains(entry.getKey())) {
            i.remove();
          }
        }
        store.set(data);
      } else {
        store.delete();
      }
    }
  }

  /**
   * Returns null for a null list, which pruneStore treats as deleting the whole store. An empty
   * list instead empties the map but keeps it.
   */
  static List<String> extractIds(List<HomePageModuleWrapper> candidates) {
    List<String> ids = null;
    if (candidates != null) {
      ids = new ArrayList<>(candidates.size());
      for (HomePageModuleWrapper item: candidates) {
        ids.add(item.getId());
      }
    }
    return ids;
  }

  String today() {
    return DATE_FORMAT.format(new Date(clock.currentTime()));
  }

  public void load(double lat, double lng, List<Shop> shops) {
    // loading is never reset, so each manager starts the pipeline at most once.
    if (!loading) {
      loading = true;
      // Pruning in doOnNext runs before ShouldShowFilter, so limits are checked against history
      // kept only for the current ids. Any error becomes an empty result, so nothing is posted on
      // failure.
      new AddressService().findNearestAddress(new double[]{lat, lng})
          .observeOn(rx.schedulers.Schedulers.io())
          .filter(new NonNullFilter(this))
          .flatMap(new LoadNotificationsFunction(this, shops))
          .doOnNext(new StoreShownAction(this))
          .flatMapIterable(new ListToIterable(this))
          .filter(new ShouldShowFilter(this))
          .toList()
          .filter(new NonEmptyFilter(this))
          .onErrorResumeNext(rx.Observable.<List<HomePageModuleWrapper>>empty())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
          .doOnNext(new ShowNotificationAction(this))
          .subscribe();
    }
  }

  public void recordShown(String id) {
    recordShown(id, today());
  }

  /**
   * Adding the same date again leaves the set unchanged, so the set counts distinct days rather
   * than views.
   */
  void recordShown(String id, String date) {
    Map<String, Set<String>> data = shownStore.get();
    if (data == null) {
      data = new HashMap<>();
    }
    Set<String> entry = data.get(id);
    if (entry == null) {
      entry = new HashSet<>();
    }
    entry.add(date);
    data.put(id, entry);
    shownStore.set(data);
  }

  public boolean shouldShow(HomePageModuleWrapper candidate) {
    return isBelowLimit(candidate.getId(), candidate.getNotificationTimes(), today());
  }

  /**
   * Example: limit 2, recorded days {A}, date B gives size 1 < 2 with B absent, so the result is
   * true; after recording B the size is 2 and the result is false. An id with no entry always
   * passes, even with a limit of zero.
   */
  boolean isBelowLimit(String id, int limit, String date) {
    boolean below = true;
    Map<String, Set<String>> data = shownStore.get();
    if (data != null) {
      Set<String> entry = data.get(id);
      below =  entry == null
          // the notification has never been shown
          || (entry.size() < limit  // shown on fewer days than the limit
          && !entry.contains(date)); // not already shown on this date
    }
    return below;
  }

}
