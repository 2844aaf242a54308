/*
 * Turns each batch of smoke records into at most one reminder text, using daily counters kept in a
 * SmokeReminderEntity that is loaded from and saved to SmokeSettingsStore. onSmokeData works on
 * the io scheduler. It resets the counters on a new day, adds the batch to the count, and runs the
 * count-limit, new-taste, duration and count-phase checks. It then saves and returns the first
 * non-empty text in that order. On the main thread the text becomes a system notification when its
 * flag allows, and it is passed to the listener.
 */
package unnamed;

import com.blankj.utilcode.util.LogUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;

import com.zenvelix.relxi.data.BleSmokeEntity;
import com.zenvelix.relxi.data.NotifyEntity;
import com.zenvelix.relxi.data.ReminderConfigEntity;
import com.zenvelix.relxi.data.SmokeReminderEntity;
import com.zenvelix.relxi.data.SmokeTasteEntity;

import java.util.ArrayList;
import java.util.List;

public class SmokeNotifier {

    private SmokeReminderEntity reminder;
    /**
     * Taste codes already seen; the list starts empty when nothing is stored, and every addition
     * is persisted.
     */
    private List<String> tasteCodes;
    private ReminderConfigEntity config;
    private int countThreshold;
    /**
     * Controls only whether the count-limit text is shown as a notification; the listener still
     * receives it.
     */
    private boolean notifyEnabled = false;
    private BleMessageListener listener;

    public SmokeNotifier() {
        reminder = SmokeSettingsStore.getSmokeReminder();
        tasteCodes = SmokeSettingsStore.getSmokeTaste();
        config = SmokeSettingsStore.getReminderConfig();
        countThreshold = SmokeSettingsStore.getSmokeNumLimit();
        notifyEnabled = SmokeSettingsStore.isSmokeNumSwitchOn();

        if (tasteCodes == null) {
            tasteCodes = new ArrayList<>();
        }
    }

    /**
     * Merges codes without duplicates and saves the whole list; later batches with these codes
     * then produce no new-taste text.
     */
    public void recordTastes(List<SmokeTasteEntity> smokes) {
        if (tasteCodes != null) {
            for (SmokeTasteEntity e : smokes) {
                if (!tasteCodes.contains(e.taste_code)) {
                    tasteCodes.add(e.taste_code);
                }
            }
            SmokeSettingsStore.setSmokeTaste(tasteCodes);
        }
    }

    public void setConfig(ReminderConfigEntity config) {
        this.config = config;
        SmokeSettingsStore.setReminderConfig(config);
    }

    public void setCountThreshold(int threshold) {
        this.countThreshold = threshold;
        SmokeSettingsStore.setSmokeNumLimit(threshold);
    }

    public void setNotifyEnabled(boolean enabled) {
        this.notifyEnabled = enabled;
        SmokeSettingsStore.setSmokeNumSwitch(enabled);
    }

    public void setListener(BleMessageListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void onSmokeData(List<BleSmokeEntity> smokes) {
        // Without a reminder config there is no text to send, so the batch is dropped before
        // counting.
        if (config == null || smokes == null || smokes.isEmpty()) {
            return;
        }

        Observable.just(1)
                .flatMap(buildNotifyObservable(smokes))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NotifyEntity>() {
                    @Override
                    public void accept(NotifyEntity entity) throws Exception {
                        if (entity != null) {
                            if (entity.isNotify) {
                                notifyUser(entity.notifyStr);
                            }
                            if (listener != null) {
                                listener.onMessage(entity.notifyStr);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(new Object[]{throwable.getMessage()});
                    }
                });
    }

    private Function<Integer, ObservableSource<NotifyEntity>> buildNotifyObservable(List<BleSmokeEntity> smokes) {
        return new Function<Integer, ObservableSource<NotifyEntity>>() {
            @Override
            public ObservableSource<NotifyEntity> apply(Integer integer) throws Exception {
                resetIfExpired();

                // The first record sets the current taste, and every record in the batch counts as
                // one toward the daily total.
                reminder.currentTaste = smokes.get(0).tasteCode;
                reminder.smokeNum += smokes.size();
                reminder.updateTime = System.currentTimeMillis();

                // All four checks run before one is chosen, so each advances its own trigger level
                // even when a higher-priority text is returned instead.
                String countContent = checkCountNotify(smokes);
                String tasteContent = checkNewTasteNotify(smokes);
                String durationContent = checkDurationNotify(smokes);
                String countPhaseContent = checkSmokeNumPhase();

                SmokeSettingsStore.setSmokeReminder(reminder);

                if (!TextUtils.isEmpty(countContent)) {
                    // The count-limit text carries notifyEnabled as its notify flag; the other
                    // texts always pass true.
                    return Observable.just(new NotifyEntity(countContent, notifyEnabled));
                } else if (!TextUtils.isEmpty(tasteContent)) {
                    return Observable.just(new NotifyEntity(tasteContent, true));
                } else if (!TextUtils.isEmpty(durationContent)) {
                    return Observable.just(new NotifyEntity(durationContent, true));
                } else if (!TextUtils.isEmpty(countPhaseContent)) {
                    return Observable.just(new NotifyEntity(countPhaseContent, true));
                }

                return null;
            }
        };
    }

    private void resetIfExpired() {
        // When DateHelper.isTodayStarted rejects the last update time, all daily counters, levels
        // and the limit flag are zeroed before this batch is added.
        if (reminder != null && !DateHelper.isTodayStarted(reminder.updateTime)) {
            reminder.smokeNum = 0;
            reminder.smokeNumTriggerLevel = 0;
            reminder.smokeSecTriggerLevel = 0;
            reminder.currentTaste = "";
            reminder.smokeNumLimitTrigger = false;
        }
    }

    private void notifyUser(String msg) {
        NotificationHelper.showReminderNotification(msg);
    }

    /**
     * Fires once per day: when the total reaches countThreshold, the flag is set and no further
     * limit text comes until resetIfExpired clears it. Example: with a threshold of 100, a total
     * of 98 plus a batch of 3 gives 101, so the text is returned.
     */
    private String checkCountNotify(List<BleSmokeEntity> smokes) {
        if (reminder.smokeNumLimitTrigger) {
            return null;
        }
        if (countThreshold <= reminder.smokeNum) {
            reminder.smokeNumLimitTrigger = true;
            return config.vaping_count_remind;
        }
        return null;
    }

    /**
     * Each unseen code is added and saved at once, so a code repeated within the batch counts as
     * new only the first time. The text is the same however many new codes appear.
     */
    private String checkNewTasteNotify(List<BleSmokeEntity> smokes) {
        String content = null;

        if (smokes != null && smokes.size() > 0) {
            for (BleSmokeEntity entity : smokes) {
                if (!tasteCodes.contains(entity.tasteCode)) {
                    tasteCodes.add(entity.tasteCode);
                    content = config.vaping_new_taste_remind;
                    SmokeSettingsStore.setSmokeTaste(tasteCodes);
                }
            }
        }

        return content;
    }

    private String checkDurationNotify(List<BleSmokeEntity> smokes) {
        String content = null;

        if (smokes == null) {
            return null;
        }

        if (reminder.smokeSecTriggerLevel == 3) {
            return null;
        }

        // The longest duration is chosen by String.compareTo, a character-by-character order, e.g.
        // "2.1" beats "1.8". It is then parsed as seconds, and a value that fails to parse yields
        // no text.
        String above1500Duration = "0";

        for (BleSmokeEntity entity : smokes) {
            if (entity.duration.compareTo(above1500Duration) > 0) {
                above1500Duration = entity.duration;
            }
        }

        try {
            Float dur = Float.valueOf(above1500Duration);
            // Levels only rise: 1.5, 2.0 and 2.5 seconds map to phases 1 to 3, and a phase fires
            // only above the stored level. Example: level 0 with a longest value of 2.1 gives the
            // phase 2 text and level 2, and a later 1.8 gives nothing.
            if (dur.floatValue() >= 2.5) {
                if (reminder.smokeSecTriggerLevel < 3) {
                    content = config.vaping_duration_phase3;
                    reminder.smokeSecTriggerLevel = 3;
                }
            } else if (dur.floatValue() >= 2.0) {
                if (reminder.smokeSecTriggerLevel < 2) {
                    content = config.vaping_duration_phase2;
                    reminder.smokeSecTriggerLevel = 2;
                }
            } else if (dur.floatValue() >= 1.5) {
                if (reminder.smokeSecTriggerLevel < 1) {
                    content = config.vaping_duration_phase1;
                    reminder.smokeSecTriggerLevel = 1;
                }
            }
        } catch (Exception e) {

        }

        return content;
    }

    /**
     * Returns the phase text only on the first entry into a higher phase that day, recording the
     * phase so it is not repeated.
     */
    private String checkCountPhase(int phase) {
        String content = null;
        if (reminder.smokeNumTriggerLevel < phase) {
            content = countPhaseText(phase);
            reminder.smokeNumTriggerLevel = phase;
        }
        return content;
    }

    private String countPhaseText(int phase) {
        switch (phase) {
            case 1:
                return config.vaping_count_phase1;
            case 2:
                return config.vaping_count_phase2;
            case 3:
                return config.vaping_count_phase3;
            case 4:
                return config.vaping_count_phase4;
            case 5:
                return config.vaping_count_phase5;
            case 6:
                return config.vaping_count_phase6;
        }
        return null;
    }

    /**
     * The bands are 1-50, 51-100, 101-150, 151-200, 201-250 and 251 or more. A batch that jumps
     * several bands fires only the highest, e.g. a total moving from 40 to 120 gives phase 3, and
     * phase 2 never appears.
     */
    private String checkSmokeNumPhase() {
        if (reminder.smokeNum >= 251) {
            return checkCountPhase(6);
        } else if (reminder.smokeNum >= 201) {
            return checkCountPhase(5);
        } else if (reminder.smokeNum >= 151) {
            return checkCountPhase(4);
        } else if (reminder.smokeNum >= 101) {
            return checkCountPhase(3);
        } else if (reminder.smokeNum >= 51) {
            return checkCountPhase(2);
        } else if (reminder.smokeNum >= 1) {
            return checkCountPhase(1);
        }
        return null;
    }
}
