/*
 * Loads the flavour distribution for a period from the server, adds the records stored locally for
 * the same period, and publishes the merged taste list and totals to the view. loadDistribute
 * drives the whole flow: the network reply comes first, then the local merge runs on an IO thread
 * through accumulateSmokeData, mergeSmoke and addSmoke. The results land in tastes and
 * distributeBean on the main thread, and only then are the view's show methods called. The view
 * reads the list back through getTastes, while sortByDuration and sortByCount reorder a given list
 * in place, largest first.
 */
package com.zenvelix.relxi.ui.flavour;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.zenvelix.common.base.BusinessPresenter;
import com.zenvelix.relxi.R;
import com.zenvelix.relxi.data.FlavourDistributeBean;
import com.zenvelix.relxi.data.api.FlavourDistributeApi;
import com.zenvelix.relxi.data.db.BleSmokeDbEntity;
import com.zenvelix.relxi.data.local.BleSmokeDbHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ObjectResponse;
import unnamed.DecimalUtils;
import unnamed.SmokeGifCache;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * 口味分析
 */
public class FlavourPresenter extends BusinessPresenter<FlavourContract.FlavourView> implements FlavourContract.IPresenter {
    /**
     * Each load merges into a list and bean of its own on the IO thread; they replace these on
     * the main thread once the merge is done, so getTastes() never returns a list being merged.
     */
    private List<FlavourDistributeBean.VapingTastesBean> tastes = new ArrayList<>();
    /**
     * The bean of the last published load, passed to showOtherData; it is null until the first
     * merge finishes.
     */
    private FlavourDistributeBean distributeBean;
    /**
     * The merge of the last load; a newer load disposes it, so an older merge is never shown.
     */
    private Disposable merging;

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    /**
     * Returns the field itself, not a copy, so sorting it with sortByDuration or sortByCount
     * reorders what the presenter holds; a later load replaces the reference rather than changing
     * this list.
     */
    public List<FlavourDistributeBean.VapingTastesBean> getTastes() {
        return tastes;
    }

    /**
     * type picks both the server query and the local record range in accumulateSmokeData: 2 is the
     * week, 3 the month, 4 the filtered records, and any other value today.
     */
    public void loadDistribute(int type) {
        view.showLoading();

        FlavourDistributeApi api = new FlavourDistributeApi(type);
        ApiClient.execute(api.build(), view.bindUntilDestroy())
                .subscribe(
                        new Consumer<ObjectResponse<FlavourDistributeBean>>() {
                            @Override
                            public void accept(ObjectResponse<FlavourDistributeBean> response) throws Exception {
                                // Loading is hidden as soon as the reply arrives, before the local
                                // merge starts.
                                view.hideLoading();
                                // A failed reply or an empty body does not end the load: the else
                                // branch still shows whatever the local records hold.
                                if (response.isSuccess() && response.getBody() != null) {
                                    view.showContent(true);
                                    // Server tastes start this load's list; local records are
                                    // added on top.
                                    final FlavourDistributeBean loaded = response.getBody();
                                    // The merge adds new entries to this copy, so the list inside
                                    // the reply never grows; the existing entries are shared
                                    // objects, though, and mergeSmoke updates them in place.
                                    final List<FlavourDistributeBean.VapingTastesBean> merged = new ArrayList<>(loaded.getVaping_tastes());

                                    if (merging != null) {
                                        merging.dispose();
                                    }
                                    // just(1) only carries a signal: flatMap runs the merge once,
                                    // subscribeOn puts that work on an IO thread, and observeOn
                                    // brings the result back to the main thread, where the view
                                    // may be touched.
                                    merging = Observable.just(1)
                                            .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                                                @Override
                                                public ObservableSource<Integer> apply(Integer integer) throws Exception {
                                                    accumulateSmokeData(type, merged, loaded);
                                                    return Observable.just(1);
                                                }
                                            })
                                            .subscribeOn(Schedulers.io())
                                            .compose(view.bindUntilDestroy())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Integer>() {
                                                @Override
                                                public void accept(Integer s) throws Exception {
                                                    // Both fields change only here, on the main thread,
                                                    // after the merge has finished and before the show
                                                    // calls that read them.
                                                    tastes = merged;
                                                    distributeBean = loaded;
                                                    view.showPieData();
                                                    view.showBarData();
                                                    view.showOtherData(distributeBean);
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable t) throws Exception {
                                                    // Any exception from the merge, such as a
                                                    // NumberFormatException from a record's count, ends
                                                    // up here and switches to the empty layout.
                                                    view.showContent(false);
                                                    ToastUtils.showShort(R.string.relxi_request_error);
                                                }
                                            });
                                } else {
                                    // With no usable reply, the merge starts from an empty list
                                    // and a fresh bean, so the counts and durations come from
                                    // local records alone.
                                    final FlavourDistributeBean loaded = new FlavourDistributeBean();
                                    final List<FlavourDistributeBean.VapingTastesBean> merged = new ArrayList<>();
                                    if (merging != null) {
                                        merging.dispose();
                                    }
                                    merging = Observable.just(1)
                                            .flatMap(new Function<Integer, ObservableSource<Integer>>() {
                                                @Override
                                                public ObservableSource<Integer> apply(Integer integer) throws Exception {
                                                    accumulateSmokeData(type, merged, loaded);
                                                    return Observable.just(1);
                                                }
                                            })
                                            .subscribeOn(Schedulers.io())
                                            .compose(view.bindUntilDestroy())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<Integer>() {
                                                @Override
                                                public void accept(Integer integer) throws Exception {
                                                    tastes = merged;
                                                    distributeBean = loaded;
                                                    // Unlike the success branch, content is shown only
                                                    // after the merge and only if local records produced
                                                    // at least one taste; with none, the empty layout is
                                                    // shown.
                                                    if (tastes.size() > 0) {
                                                        view.showContent(true);
                                                        view.showPieData();
                                                        view.showBarData();
                                                        view.showOtherData(distributeBean);
                                                    } else {
                                                        view.showContent(false);
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable t) throws Exception {
                                                    view.showContent(false);
                                                    ToastUtils.showShort(R.string.relxi_request_error);
                                                }
                                            });
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                // A network error skips the local merge entirely, and tastes and
                                // distributeBean keep the values of the last finished load.
                                view.hideLoading();
                                view.showContent(false);
                                ToastUtils.showShort(R.string.relxi_request_error);
                            }
                        });

    }


    /**
     * Adds each local record onto the server figures in tastes and distributeBean. A record whose
     * code matches list entries is added to every matching entry. Otherwise it becomes a new
     * entry, which later records with the same code then match.
     */
    private void accumulateSmokeData(int type, List<FlavourDistributeBean.VapingTastesBean> tastes, FlavourDistributeBean distributeBean) {
        List<BleSmokeDbEntity> smokeData;
        switch (type) {
            case 2:
                smokeData = BleSmokeDbHelper.getWeekSmokeData();
                break;
            case 3:
                smokeData = BleSmokeDbHelper.getMonthSmokeData();
                break;
            case 4:
                smokeData = BleSmokeDbHelper.getFilterSmokeData();
                break;
            default:
                smokeData = BleSmokeDbHelper.getTodaySmokeData();
                break;
        }
        for (int i = 0; i < smokeData.size(); i++) {
            boolean isSameFlavor = false;
            for (int j = 0; j < tastes.size(); j++) {
                // equals is called on the record's code, so a record without a code throws and
                // fails the whole merge. For example, a server entry A with count 10 followed by a
                // record A with count 3 ends with count 13, while a record B with count 2 adds a
                // new entry B with count 2.
                if (smokeData.get(i).getSmokeTaste().equals(tastes.get(j).getTaste_code())) {
                    isSameFlavor = true;
                    mergeSmoke(smokeData.get(i), tastes.get(j));
                }
            }
            if (!isSameFlavor) {
                addSmoke(smokeData.get(i), tastes);
            }

            // The totals take in every record, matched or new, so after the loop vaping_count is
            // the starting total plus the sum of all local counts.
            distributeBean.setVaping_count(distributeBean.getVaping_count() + Integer.parseInt(smokeData.get(i).getSmokeNum()));
            // The duration makes a round trip through strings: the running total and the record's
            // duration go to DecimalUtils.addFormatted, formatOneDecimal rounds the sum, and
            // Double.parseDouble turns it back into a double.
            distributeBean.setVaping_duration(Double.parseDouble(DecimalUtils.formatOneDecimal(DecimalUtils.addFormatted(distributeBean.getVaping_duration() + "", smokeData.get(i).getSmokeDuration()))));

        }
    }

    private void mergeSmoke(BleSmokeDbEntity newSmoke, FlavourDistributeBean.VapingTastesBean taste) {
        // Integer.parseInt throws NumberFormatException on a count that is not a whole number;
        // that aborts the merge and reaches the error consumer in loadDistribute.
        taste.setTaste_count(taste.getTaste_count() + Integer.parseInt(newSmoke.getSmokeNum()));
        taste.setTaste_duration(Double.parseDouble(DecimalUtils.formatOneDecimal(DecimalUtils.addFormatted(taste.getTaste_duration() + "", newSmoke.getSmokeDuration()))));
    }

    /**
     * A new entry takes its code, count and one-decimal duration from the record, and its icon,
     * name and background color from SmokeGifCache by that code, reading the fields of
     * findGifByTaste's result directly.
     */
    private void addSmoke(BleSmokeDbEntity newSmoke, List<FlavourDistributeBean.VapingTastesBean> tastes) {
        FlavourDistributeBean.VapingTastesBean taste = new FlavourDistributeBean.VapingTastesBean();
        taste.setTaste_code(newSmoke.getSmokeTaste());
        taste.setTaste_count(Integer.parseInt(newSmoke.getSmokeNum()));
        taste.setTaste_duration(Double.parseDouble(DecimalUtils.formatOneDecimal(newSmoke.getSmokeDuration())));
        taste.setTaste_icon(getTasteIcon(newSmoke.getSmokeTaste()));
        taste.setTaste_name(getTasteName(newSmoke.getSmokeTaste()));
        taste.setTaste_background_color(getBackgroundColor(newSmoke.getSmokeTaste()));
        tastes.add(taste);
    }

    private String getBackgroundColor(String code) {
        return SmokeGifCache.getInstance().findGifByTaste(code).taste_background_color;
    }

    private String getTasteName(String tasteCode) {
        return SmokeGifCache.getInstance().getTasteName(tasteCode);
    }

    private String getTasteIcon(String tasteCode) {
        return SmokeGifCache.getInstance().findGifByTaste(tasteCode).icon;
    }

    /**
     * Sorts in place, longest duration first, so durations 2.0, 7.5 and 4.0 become 7.5, 4.0, 2.0.
     * Double.compare gives a total order over all double values, and lists of zero or one entry
     * are left as they are.
     */
    public void sortByDuration(List<FlavourDistributeBean.VapingTastesBean> tastesList) {
        if (tastesList.size() > 1) {
            Collections.sort(tastesList, new Comparator<FlavourDistributeBean.VapingTastesBean>() {
                @Override
                public int compare(FlavourDistributeBean.VapingTastesBean o1, FlavourDistributeBean.VapingTastesBean o2) {
                    return Double.compare(o2.getTaste_duration(), o1.getTaste_duration());
                }
            });
        }
    }

    /**
     * Sorts in place, highest count first, so counts 3, 12 and 5 become 12, 5, 3; entries with
     * equal counts keep their relative order, because Collections.sort is stable.
     */
    public void sortByCount(List<FlavourDistributeBean.VapingTastesBean> tastesList) {
        if (tastesList.size() > 1) {
            Collections.sort(tastesList, new Comparator<FlavourDistributeBean.VapingTastesBean>() {
                @Override
                public int compare(FlavourDistributeBean.VapingTastesBean o1, FlavourDistributeBean.VapingTastesBean o2) {
                    return o2.getTaste_count() - o1.getTaste_count();
                }
            });
        }
    }
}
