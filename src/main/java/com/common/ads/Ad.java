/*
 * Keeps the ad position lists for each placement and turns them into ad objects. deal fills
 * thirteen static lists from a map keyed by placement code. selectAd drops platforms that Counter
 * reports as unavailable, groups the rest by adv, and makes two weighted random picks: first a
 * group by ratio, then a position by type_ratio. The get methods pass the chosen position's adv
 * (and ad_type for open ads) to a factory map to build an unloaded ad. The show methods also
 * attach a callback that shows the ad once it loads, start loading, and tie the ad to the activity
 * lifecycle.
 */
package com.common.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import com.common.ads.ad.BaseInterAd;
import com.common.ads.ad.BaseNativeAd;
import com.common.ads.ad.BaseOpenAd;
import com.common.ads.ad.BaseRewardAd;
import com.common.ads.ad.Counter;
import com.common.ads.ad.SimpleAdCallback;
import com.common.ads.entity.Position;
import com.common.ads.entity.Positions;

import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class Ad {
    /**
     * Every field is static, so this instance and any other reference share the same placement
     * lists.
     */
    public static final Ad INSTANCE = new Ad();
    /**
     * These are the adv values that the platform filters check; only "google" has entries in the
     * factory maps below.
     */
    public static final String PLATFORM_GG = "google";
    public static final String PLATFORM_FB = "FB";

    /**
     * Each list stays null until deal or its setter runs; deal puts an empty list in place of a
     * missing code.
     */
    private static List<Position> openAds;
    private static List<Position> homeInter;
    private static List<Position> wallInter;
    private static List<Position> scrollInter;
    private static List<Position> vpnNative;
    private static List<Position> vpnInter;
    private static List<Position> mineNative;
    private static List<Position> settleNative;
    private static List<Position> vpnConnectedNative;
    private static List<Position> loadingNative;
    private static List<Position> mainNativeAd;
    private static List<Position> rewardInterAd;
    private static List<Position> cacheNativeAd;

    private Ad() {
    }

    /**
     * When FB ads are available, the input list itself is returned. Otherwise a new list is
     * returned without positions whose adv equals "FB"; Objects.equals keeps positions with a null
     * adv.
     */
    private List<Position> filterFb(List<Position> dataList){
        boolean available = Counter.INSTANCE.isFbAdAvailable();
        if (available){
            return dataList;
        }
        List<Position> data = new ArrayList<>();
        for (Position position : dataList) {
            if (!Objects.equals(position.getAdv(), PLATFORM_FB)){
                data.add(position);
            }
        }
        return data;
    }

    /**
     * Works like filterFb, but for Google: when Google is unavailable, positions with adv "google"
     * are removed.
     */
    private List<Position> filterGg(List<Position> dataList){
        boolean available = Counter.INSTANCE.isGgAdAvailable();
        if (available){
            return dataList;
        }
        List<Position> data = new ArrayList<>();
        for (Position position : dataList) {
            if (!Objects.equals(position.getAdv(), PLATFORM_GG)){
                data.add(position);
            }
        }
        return data;
    }

    // filter and select
    public final Position selectAd(List<Position> data) {
        // A null or empty list means the placement has no ad, so no position is picked.
        if (data == null || data.isEmpty()) {
            return null;
        }
        // Google is filtered first and FB second. If neither is available, only positions with
        // another adv remain.
        List<Position> newData = filterFb(filterGg(data));
        if (newData.isEmpty()) {
            return null;
        }
        // Positions are grouped by adv, and each group keeps its input order, so type_ratio
        // indexes line up with the group list.
        HashMap<String, List<Position>> groupedData = new HashMap<>();
        for (Position item : newData) {
            List<Position> group = groupedData.get(item.getAdv());
            if (group != null) {
                group.add(item);
            }
            if (group == null) {
                // A mutable list is used so later positions with the same adv can be appended to
                // it.
                groupedData.put(item.getAdv(), CollectionsKt.mutableListOf(new Position[]{item}));
            }
        }
        // HashMap iteration order is not input order, so group indexes can differ from the config
        // order; each weight still stays with its own group.
        List<List<Position>> groupedList = new ArrayList<>(groupedData.size());
        for (Map.Entry<String, List<Position>> entry : groupedData.entrySet()) {
            groupedList.add(entry.getValue());
        }
        // The number 10 is only a capacity fallback for non-collections; here the list size is
        // used.
        List<Integer> ratio = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groupedList, 10));
        for (List<Position> group : groupedList) {
            // A group's weight is its first position's ratio alone. Example: google positions with
            // ratio 70 and 50 and an FB position with ratio 30 give weights 70 and 30, so google
            // is picked 70 times in 100.
            Position first = CollectionsKt.firstOrNull(group);
            ratio.add(first == null ? 0 : first.getRatio());
        }
        try {
            // Picking a group and then a position within it can throw NoSuchElementException when
            // the weights sum to zero or less.
            List<Position> group = groupedList.get(selectIndexBy(ratio));
            List<Integer> typeRatio = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
            for (Position position : group) {
                typeRatio.add(position.getType_ratio());
            }
            return group.get(selectIndexBy(typeRatio));
        } catch (NoSuchElementException e) {
            // Every weight is zero, so nothing can be picked: no ad, as for an empty list.
            return null;
        }
    }

    public final void deal(Map<String, Positions> pos) {
        // Each call replaces all thirteen lists at once. A code missing from pos leaves that
        // placement with an empty list rather than its old one.
        openAds = findPos("300501", pos);
        homeInter = findPos("300502", pos);
        wallInter = findPos("300503", pos);
        scrollInter = findPos("300504", pos);
        vpnNative = findPos("300505", pos);
        vpnInter = findPos("300506", pos);
        mineNative = findPos("300507", pos);
        settleNative = findPos("300508", pos);
        vpnConnectedNative = findPos("300509", pos);
        loadingNative = findPos("300510", pos);
        mainNativeAd = findPos("300511", pos);
        rewardInterAd = findPos("300512", pos);
        cacheNativeAd = findPos("300513", pos);
    }

    /**
     * A missing code, or one with no position list, yields an empty list, not null. Each returned
     * Position is tagged with its code, which changes the objects held in pos.
     */
    private List<Position> findPos(String code, Map<String, Positions> pos) {
        Positions positions = pos.get(code);
        List<Position> list = positions == null ? null : positions.getPosition();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }

        // The tag matters because the get methods pass getCode() to each factory as the ad's
        // position argument.
        for (Position item : list) {
            item.setCode(code);
        }

        return list;
    }

    // weighted random pick: returns the index whose ratio range contains a random value
    private int selectIndexBy(List<Integer> ratios) {
        // The weights are summed into the exclusive upper bound of the random value.
        int rndMax = 0;
        for (int rndValue : ratios) {
            rndMax += rndValue;
        }
        // until(0, rndMax) is empty when the sum is 0 or less, and nextInt then throws
        // IllegalArgumentException. It is rethrown as NoSuchElementException so that selectAd's
        // catch turns it into no ad.
        IntRange range = RangesKt.until(0, rndMax);
        int rnd;
        try {
            rnd = RandomKt.nextInt(Random.Default, range);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        // Each weight is subtracted until rnd falls inside a range. Example: with weights [3, 1],
        // rnd is 0 to 3; a value of 0, 1 or 2 returns index 0, and 3 becomes 0, which is less than
        // 1, so it returns index 1.
        for (int i = 0; i < ratios.size(); i++) {
            int ratio = ratios.get(i);
            if (rnd < ratio) {
                return i;
            }
            rnd -= ratio;
        }
        // Index 0 is the fallback when no range contains rnd.
        return 0;
    }

    /**
     * Builds the banner without loading it. A chosen position whose adv has no factory gives null,
     * as an empty list does.
     */
    private BaseNativeAd getBannerAd(Context context, List<Position> positionList) {
        Position position = selectAd(positionList);
        if (position == null) {
            return null;
        } else {
            // The raw Function3 call receives the context, pos_id and code in the order that the
            // factory's invoke declares.
            Function3 create = MapsKt.mapOf(
                            new Pair<>("google", BannerAdFactory.INSTANCE)
                    )
                    .get(position.getAdv());
            return create == null ? null : (BaseNativeAd) create.invoke(context, position.getPos_id(), position.getCode());
        }
    }

    /**
     * Returns an unloaded native ad. Unlike the banner, it also passes the position's
     * limit_click_count through the four-argument factory.
     */
    public final BaseNativeAd getNativeAd(Context context, List<Position> positionList) {
        Position position = selectAd(positionList);
        if (position == null) {
            return null;
        } else {
            Function4 create = MapsKt.mapOf(
                            new Pair<>("google", NativeAdFactory.INSTANCE)
                    )
                    .get(position.getAdv());
            return create == null ? null : (BaseNativeAd) create.invoke(context, position.getPos_id(), position.getCode(), position.getLimit_click_count());
        }
    }


    /**
     * Reward ads need an Activity, so this takes one instead of a plain Context.
     */
    public final BaseRewardAd getRewardAd(Activity context, List<Position> positionList) {
        Position position = selectAd(positionList);
        if (position == null) {
            return null;
        } else {
            Function3 create = MapsKt.mapOf(
                            new Pair<>("google", RewardAdFactory.INSTANCE)
                    )
                    .get(position.getAdv());
            return create == null ? null : (BaseRewardAd) create.invoke(context, position.getPos_id(), position.getCode());
        }
    }

    /**
     * Builds straight from a given position without any weighted selection; only adv "google"
     * gives an ad.
     */
    private BaseInterAd getInterAdSimple(Context context, Position position) {
        Function3 create = MapsKt.mapOf(
                        new Pair<>("google", InterAdFactory.INSTANCE)
                )
                .get(position.getAdv());
        return create == null ? null : (BaseInterAd) create.invoke(context, position.getPos_id(), position.getCode());
    }

    public final BaseInterAd getInterAd(Context context, List<Position> positionList) {
        Position position = selectAd(positionList);
        return position == null ? null : getInterAdSimple(context, position);
    }

    /**
     * The factory key joins adv and ad_type. Example: adv "google" with ad_type 3 gives
     * "google-3", which selects OpenInterAdFactory; ad_type 2 matches nothing and gives null.
     */
    public final BaseOpenAd getOpenAd(Context context, List<Position> positionList) {
        Position position = selectAd(positionList);
        if (position == null) {
            return null;
        } else {
            Function3 create = (Function3) MapsKt.mapOf(
                            new Pair[]{new Pair<>("google-1", OpenAdFactory.INSTANCE),
                                    new Pair<>("google-3", OpenInterAdFactory.INSTANCE)
                            }
                    )
                    .get(position.getAdv() + "-" + position.getAd_type());
            return create == null ? null : (BaseOpenAd) create.invoke(context, position.getPos_id(), position.getCode());
        }
    }


    /**
     * Each getter returns the current shared list, which is null before deal or the matching
     * setter has run.
     */
    public final List<Position> getCacheNativeAd() {
        return cacheNativeAd;
    }

    public final List<Position> getHomeInter() {
        return homeInter;
    }

    public final List<Position> getLoadingNative() {
        return loadingNative;
    }

    public final List<Position> getMainNativeAd() {
        return mainNativeAd;
    }

    public final List<Position> getMineNative() {
        return mineNative;
    }

    public final List<Position> getOpenAds() {
        return openAds;
    }

    public final List<Position> getRewardInterAd() {
        return rewardInterAd;
    }

    public final List<Position> getScrollInter() {
        return scrollInter;
    }

    public final List<Position> getSettleNative() {
        return settleNative;
    }

    public final List<Position> getVpnConnectedNative() {
        return vpnConnectedNative;
    }

    public final List<Position> getVpnInter() {
        return vpnInter;
    }

    public final List<Position> getVpnNative() {
        return vpnNative;
    }

    public final List<Position> getWallInter() {
        return wallInter;
    }

    /**
     * Setters store the list as given. Unlike deal, they do not tag positions with a code.
     */
    public final void setCacheNativeAd(List<Position> list) {
        cacheNativeAd = list;
    }

    public final void setHomeInter(List<Position> list) {
        homeInter = list;
    }

    public final void setLoadingNative(List<Position> list) {
        loadingNative = list;
    }

    public final void setMainNativeAd(List<Position> list) {
        mainNativeAd = list;
    }

    public final void setMineNative(List<Position> list) {
        mineNative = list;
    }

    public final void setOpenAds(List<Position> list) {
        openAds = list;
    }

    public final void setRewardInterAd(List<Position> list) {
        rewardInterAd = list;
    }

    public final void setScrollInter(List<Position> list) {
        scrollInter = list;
    }

    public final void setSettleNative(List<Position> list) {
        settleNative = list;
    }

    public final void setVpnConnectedNative(List<Position> list) {
        vpnConnectedNative = list;
    }

    public final void setVpnInter(List<Position> list) {
        vpnInter = list;
    }

    public final void setVpnNative(List<Position> list) {
        vpnNative = list;
    }

    public final void setWallInter(List<Position> list) {
        wallInter = list;
    }


    /**
     * Builds, loads and shows a banner in container, and does nothing when no ad can be built. No
     * reference is returned, so the caller cannot act on this ad later.
     */
    public final void showBannerAd(final Context context, List<Position> positionList, final ViewGroup container) {
        final BaseNativeAd nativeAd = getBannerAd(context, positionList);
        if (nativeAd == null) {
            return;
        }
        // The callback is set before load() so that a completed load reaches it and shows the ad
        // in container.
        nativeAd.setAdCallback(new SimpleAdCallback() {
            @Override
            public void onAdLoaded() {
                nativeAd.show(container);
            }
        });
        nativeAd.load();

        // The ad is registered for lifecycle events only when the context is a ComponentActivity
        // and the ad implements LifecycleObserver.
        if (context instanceof ComponentActivity && nativeAd instanceof LifecycleObserver) {
            ((ComponentActivity) context).getLifecycle().addObserver((LifecycleObserver) nativeAd);
        }
    }


    /**
     * Follows the same load-and-show flow as showBannerAd, but returns the ad so the caller can
     * keep it. Returns null when no position is picked or its adv has no factory.
     */
    public final BaseNativeAd showNativeAd(final Context context, List<Position> positionList, final ViewGroup container) {
        final BaseNativeAd nativeAd = getNativeAd(context, positionList);
        if (nativeAd == null) {
            return null;
        } else {
            nativeAd.setAdCallback(new SimpleAdCallback() {
                @Override
                public void onAdLoaded() {
                    nativeAd.show(container);
                }
            });
            nativeAd.load();

            if (context instanceof ComponentActivity && nativeAd instanceof LifecycleObserver) {
                ((ComponentActivity) context).getLifecycle().addObserver((LifecycleObserver) nativeAd);
            }

            return nativeAd;
        }
    }


    /**
     * Picks a position and builds the ad through WallNativeAdFactory, with no separate getter.
     * When the adv has no factory, it returns null before any callback or load.
     */
    public final BaseNativeAd showWallNativeAd(final Context context, List<Position> positionList, final ViewGroup container) {
        Position position = selectAd(positionList);
        if (position == null) {
            return null;
        } else {
            Function4 create = MapsKt.mapOf(
                            new Pair<>("google", WallNativeAdFactory.INSTANCE)
                    )
                    .get(position.getAdv());
            if (create == null) {
                return null;
            }
            final BaseNativeAd nativeAd = (BaseNativeAd) create.invoke(context, position.getPos_id(), position.getCode(), position.getLimit_click_count());
            nativeAd.setAdCallback(new SimpleAdCallback() {
                @Override
                public void onAdLoaded() {
                    nativeAd.show(container);
                }
            });
            nativeAd.load();

            if (context instanceof ComponentActivity && nativeAd instanceof LifecycleObserver) {
                ((ComponentActivity) context).getLifecycle().addObserver((LifecycleObserver) nativeAd);
            }

            return nativeAd;
        }
    }


    /**
     * Uses the same selection as getRewardAd, but builds its ads with RewardInterAdFactory; an
     * Activity is required.
     */
    public final BaseRewardAd getRewardInterAd(Activity context, List<Position> positionList) {
        Position position = selectAd(positionList);
        if (position == null) {
            return null;
        } else {
            Function3 create = MapsKt.mapOf(
                            new Pair<>("google", RewardInterAdFactory.INSTANCE)
                    )
                    .get(position.getAdv());
            return create == null ? null : (BaseRewardAd) create.invoke(context, position.getPos_id(), position.getCode());
        }
    }

}
