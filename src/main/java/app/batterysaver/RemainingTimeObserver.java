/*
 * Adapts one target object to two callbacks: as a LiveData observer it writes charge-time values
 * into a fragment's label, and as a repository callback it copies cursor rows into that
 * repository.
 */
package app.batterysaver;

import android.database.Cursor;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvoro.boost.global.R;

import java.util.Objects;

import charge.ChargeTimeInfo;
import events.MessageEvent.MessageType;
import logging.RepositoryLogger;
import repository.RemainingTimeRepository;

// Shared callback; the role it plays depends on the type of the wrapped target.
public final class RemainingTimeObserver implements Observer, RemainingTimeRepository.RemainingTimeCallback {

    /**
     * Cast to a different type in each method, so each callback works only with the matching
     * target type.
     */
    public final Object target;

    @Override
    public Object apply(Object obj) {
        RemainingTimeRepository remainingTimeRepository = (RemainingTimeRepository) this.target;
        Cursor cursor = (Cursor) obj;

        RepositoryLogger repositoryLogger = RemainingTimeRepository.logger;
        Objects.requireNonNull(remainingTimeRepository);

        // Each row gives a count from column 0 and text from column 1, added as an entry typed
        // MESSAGE_TOO_OLD.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String itemText = cursor.getString(1);
            remainingTimeRepository.addEntry(count, MessageType.MESSAGE_TOO_OLD, itemText);
        }
        return null;
    }

    @Override
    public void onChanged(Object obj) {
        BatterySaverFragment batterySaverFragment = (BatterySaverFragment) this.target;
        ChargeTimeInfo info = (ChargeTimeInfo) obj;
        // Null values are ignored; hours 3 and minutes 25 show as "3h 25m".
        if (info != null) {
            ((TextView) batterySaverFragment.findCachedViewById(R.id.tv_remainig_time)).setText(info.hours + "h " + info.minutes + "m");
        }
    }

    public RemainingTimeObserver(Object obj) {
        this.target = obj;
    }
}
