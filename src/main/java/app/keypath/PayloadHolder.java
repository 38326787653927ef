/*
 * Holds two untyped slots, first and second, whose meaning is set by the constructor; each
 * callback interface casts them for one use. Type 0 is a plain pair, equal by value to other
 * type-0 holders and to androidx Pair. Type 1 passes a Uri future's result or failure to a
 * SignalsCallback. Type 2 parses a table section into SectionDemuxer readers through a 4-byte bit
 * buffer, and type 3 lazily supplies a "volley" cache directory from a Context. register and
 * onLoaded use the three-argument constructor. Calling a method meant for another use casts the
 * wrong slots and throws ClassCastException.
 */
package app.keypath;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.nonagon.signalgeneration.zzv;
import com.google.common.util.concurrent.FutureCallback;

import services.EntryRegistrar;
import services.ServiceEntry;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import registry.Registry;

import logging.AdLog;
import shared.CacheDirSupplier;
import shared.HtmlLoadSession;
import shared.LoadListener;
import shared.OutputProvider;
import shared.ParsableBits;
import shared.ParsableBytes;
import shared.ResultValue;
import shared.SectionDemuxer;
import shared.SectionHandler;
import shared.SectionReader;
import shared.SignalsCallback;
import shared.StreamClock;
import shared.TableReader;
import shared.TrackIds;
import shared.ValueSink;

import androidx.core.util.Pair;

public final class PayloadHolder implements FutureCallback<Object>, SectionReader, ValueSink, LoadListener, CacheDirSupplier, EntryRegistrar {
    /**
     * Its meaning depends on the constructor: a SignalsCallback, the ParsableBits buffer, the
     * cached File, a Registry, an HtmlLoadSession or a pair element.
     */
    public Object first;
    public Object second;
    /**
     * 0 gives value semantics for equals, hashCode and toString; any other value falls back to
     * identity.
     */
    public final int type;

    /**
     * Expects a Uri and a type-1 holder. The Uri goes to the SignalsCallback in first as a
     * one-element list.
     */
    @Override
    public final void onSuccess(Object result) {
        Uri uri = (Uri) result;
        try {
            ((zzv) this.second).K.getAndIncrement();
            ((SignalsCallback) this.first).onUrls(Collections.singletonList(uri));
            zzv owner = (zzv) this.second;
            if (owner.p) {
                Uri tagged = zzv.d3(uri, owner.N, "1");
                ((zzv) this.second).n.a(tagged.toString());
            }
            return;
        }
        catch (RemoteException remoteException) {
            // A RemoteException from the calls above is logged and not rethrown.
            AdLog.logError("", remoteException);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this.type != 0) {
            return super.equals(object);
        }
        // Another type-0 holder, this one included, equals it when the elements are equal.
        if (object instanceof PayloadHolder && ((PayloadHolder) object).type == 0) {
            PayloadHolder holder = (PayloadHolder) object;
            return Objects.equals(this.first, holder.first) && Objects.equals(this.second, holder.second);
        }
        // Compares against Pair, not PayloadHolder. A type-0 holder equals a Pair with equal
        // elements; a holder was compared above.
        if (object instanceof Pair) {
            Pair pair = (Pair) object;
            Object other = pair.first;
            Object own = this.first;
            // Null-safe comparison, with the same result as Objects.equals.
            boolean firstEqual = other == own || other != null && other.equals(own);
            if (firstEqual) {
                other = pair.second;
                own = this.second;
                if (other == own || other != null && other.equals(own)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final File cacheDirectory() {
        // Computed on the first call and reused after that; second must hold a Context.
        if (this.first == null) {
            this.first = new File(((Context) this.second).getCacheDir(), "volley");
        }
        return (File) this.first;
    }

    @Override
    public final int hashCode() {
        if (this.type != 0) {
            return super.hashCode();
        }
        int secondHash = 0;
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        if (this.second != null) {
            secondHash = this.second.hashCode();
        }
        // XOR of the element hashes, with null counting as 0, so holders equal under equals get
        // equal hashes.
        return firstHash ^ secondHash;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        try {
            SignalsCallback callback = (SignalsCallback) this.first;
            String message = String.valueOf(throwable.getMessage());
            // A null message becomes "null" through String.valueOf, so the error reads "Internal
            // error: null".
            message = message.length() != 0 ? "Internal error: ".concat(message) : new String("Internal error: ");
            callback.onError(message);
            return;
        }
        catch (RemoteException remoteException) {
            AdLog.logError("", remoteException);
            return;
        }
    }

    @Override
    public final void consume(ParsableBytes data) {
        // The section is ignored unless its first byte is 0 and the high bit of the next byte is
        // set.
        if (data.readUnsignedByte() != 0) {
            return;
        }
        if ((data.readUnsignedByte() & 128) != 0) {
            // Skips the remaining header bytes; each 4-byte entry after them is then copied into
            // the bit buffer.
            data.skipBytes(6);
            // Counts only whole 4-byte entries: with 10 bytes left it reads 2 entries and leaves
            // the last 2 bytes unread.
            int count = (data.limit - data.position) / 4;
            for (int i = 0; i < count; ++i) {
                data.readInto((ParsableBits) this.first, 4);
                // The first 16 bits are a number, then 3 bits are skipped. When the number is 0,
                // the last 13 bits are skipped and nothing is added; otherwise those 13 bits are
                // the reader key.
                int entry = ((ParsableBits) this.first).readBits(16);
                ((ParsableBits) this.first).skipBits(3);
                if (entry == 0) {
                    ((ParsableBits) this.first).skipBits(13);
                    continue;
                }
                entry = ((ParsableBits) this.first).readBits(13);
                // A reader already present for the key is kept, so a duplicate entry adds no
                // second reader and does not raise readerCount.
                if (((SectionDemuxer) this.second).readers.get(entry) != null) continue;
                SectionDemuxer demuxer = (SectionDemuxer) this.second;
                demuxer.readers.put(entry, new SectionHandler(new TableReader(demuxer, entry)));
                ((SectionDemuxer) this.second).readerCount++;
            }
            ((SectionDemuxer) this.second).readers.remove(0);
        }
    }

    @Override
    public final Registry register(ServiceEntry entry) {
        ((Registry) this.first).put((String) this.second, entry);
        return (Registry) this.first;
    }

    @Override
    public final void onLoaded(boolean loaded) {
        HtmlLoadSession session = (HtmlLoadSession) this.first;
        Map map = (Map) this.second;
        Objects.requireNonNull(session);
        HashMap message = new HashMap<>();
        message.put("messageType", "htmlLoaded");
        // Replies with an htmlLoaded message that echoes the id from the map in second; the loaded
        // flag is not used.
        message.put("id", (String) map.get("id"));
        session.channel.sendMessage(message);
    }

    @Override
    public final String toString() {
        if (this.type != 0) {
            return super.toString();
        }
        StringBuilder stringBuilder = new StringBuilder("Pair{");
        stringBuilder.append(String.valueOf(this.first));
        stringBuilder.append(" ");
        stringBuilder.append(String.valueOf(this.second));
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final void accept(Object object) {
        // Only casts the argument, so a non-ResultValue throws ClassCastException; nothing is
        // stored.
        object = (ResultValue) object;
    }

    @Override
    public final void init(StreamClock clock, OutputProvider outputProvider, TrackIds trackIds) {
    }

    /**
     * Type-0 holder with both elements null until they are assigned.
     */
    public PayloadHolder() {
        this.type = 0;
    }

    /**
     * Type 3: first stays null until cacheDirectory fills it.
     */
    public PayloadHolder(Context context) {
        this.type = 3;
        this.second = context;
        this.first = null;
    }

    /**
     * Type 1, for onSuccess and onFailure.
     */
    public PayloadHolder(zzv signals, SignalsCallback callback) {
        this.type = 1;
        this.second = signals;
        this.first = callback;
    }

    /**
     * The slots must hold what the chosen method casts them to: a Registry and a String name for
     * register, or an HtmlLoadSession and a Map for onLoaded.
     */
    public PayloadHolder(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    /**
     * Type 2: the 4-byte buffer matches the 4-byte entries that consume reads.
     */
    public PayloadHolder(SectionDemuxer demuxer) {
        this.type = 2;
        this.second = demuxer;
        this.first = new ParsableBits(new byte[4], 4);
    }
}
