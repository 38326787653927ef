/*
 * Bundles several services behind one class: Open Measurement sessions for web-view ads,
 * material-shape elevation helpers, argument checks, a JSON scale-pair parser, a setting supplier
 * and a barcode entry point. Every session method first reads the OMID_ENABLED flag and
 * OmidSdk.state.activated. initialize sets activated, and until then createHtmlSession and
 * createJavascriptSession return null. The ObjectWrapper they return is what registerAdView,
 * addObstruction, startSession and finishSession later unwrap. String fields from impression and
 * creative info are mapped to enums, and an unrecognised value makes session creation log a
 * warning and return null.
 */
package ads.omid;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebView;

import com.ixvoro.boost.global.R;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;
import com.google.android.material.shape.RoundedCornerTreatment;

import sdk.OmidSdk;

import ads.AdFlags;
import ads.AdSettings;
import ads.AppStateTracker;
import ads.ContextKind;
import ads.CreativeInfo;
import ads.CreativeKind;
import ads.DefaultOmidSession;
import ads.DeviceMonitor;
import ads.DisplayInfo;
import ads.EventOwner;
import ads.ImpressionInfo;
import ads.ImpressionTiming;
import ads.OmidPartner;
import ads.OmidProvider;
import ads.OmidSession;
import ads.OmidState;
import ads.ScreenStateTracker;
import ads.SessionConfig;
import ads.SessionContext;
import ads.SettingsObserver;

import barcode.CodeFormat;
import barcode.CodeWriter;
import barcode.EncodeOption;

import matrix.BitGrid;

import logging.AdLog;

import json.JsonCursor;

import parser.JsonValueParser;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Objects;

import settings.SettingHolder;

import supply.SupplierHandle;
import supply.Suppliers;
import supply.ValueSupplier;

import value.ScaleValue;

import wrapper.ObjectWrapper;
import wrapper.ObjectHolder;

public class OmidAdapter implements OmidProvider, CodeWriter, JsonValueParser, ValueSupplier {
    /**
     * A TypedArray obtained with this array reports each attribute by its position here, so
     * reordering the entries changes those indices.
     */
    public static final int[] SHIMMER_ATTRS = {
            R.attr.shimmer_auto_start, R.attr.shimmer_base_alpha,
            R.attr.shimmer_base_color,
            R.attr.shimmer_clip_to_children, R.attr.shimmer_colored,
            R.attr.shimmer_direction, R.attr.shimmer_dropoff, R.attr.shimmer_duration,
            R.attr.shimmer_fixed_height,
            R.attr.shimmer_fixed_width,
            R.attr.shimmer_height_ratio,
            R.attr.shimmer_highlight_alpha,
            R.attr.shimmer_highlight_color,
            R.attr.shimmer_intensity, R.attr.shimmer_repeat_count, R.attr.shimmer_repeat_delay,
            R.attr.shimmer_repeat_mode, R.attr.shimmer_shape, R.attr.shimmer_tilt,
            R.attr.shimmer_width_ratio
    };


    /**
     * Maps a corner family code to a Material corner treatment: 1 gives a cut corner, while 0 and
     * every other value give rounded, so createInterpolator(7) still returns a
     * RoundedCornerTreatment.
     */
    public static CornerTreatment createInterpolator(int i) {
        if (i != 0) {
            if (i != 1) {
                return new RoundedCornerTreatment();
            }
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    /**
     * Does nothing unless the background is a MaterialShapeDrawable; a null background also fails
     * the instanceof test.
     */
    public static void setBackgroundProgress(View view, float value) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setElevation(value);
        }
    }

    public static void syncBackgroundElevation(View view) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            syncElevation(view, (MaterialShapeDrawable) background);
        }
    }

    /**
     * MaterialShapeUtils passes the summed elevation of the view's ancestors to the drawable, so
     * the drawable accounts for the view's absolute depth rather than only its own elevation.
     */
    public static void syncElevation(View view, MaterialShapeDrawable drawable) {
        MaterialShapeUtils.setParentAbsoluteElevation(view, drawable);
    }

    /**
     * Throws without a message, so callers get a bare IllegalArgumentException; 0 is accepted.
     */
    public static int checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    /**
     * The message goes through String.valueOf, so a null message yields the text "null" rather
     * than a second failure; value is returned unchanged so the check can be used inline.
     */
    public static Object checkNotNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }


    @Override
    public void registerAdView(ObjectWrapper handle, View view) {

        // Silently ignored while OMID is disabled or not activated, and also when the handle does
        // not unwrap to an OmidSession.
        if (!AdSettings.instance.flagStore.read(AdFlags.OMID_ENABLED).booleanValue() || !OmidSdk.state.activated) {
            return;
        }
        Object session = ObjectHolder.unwrap(handle);
        if (session instanceof OmidSession) {
            ((OmidSession) session).registerAdView(view);
        }
    }

    @Override
    public ObjectWrapper createHtmlSession(String version, WebView webView, String eventsOwnerName, ImpressionInfo impressionInfo, CreativeInfo creativeInfo, String referenceData) {
        String message;
        // Every rejection path returns null rather than throwing: OMID disabled, not activated, or
        // creative and owner strings that do not parse.
        if (!AdSettings.instance.flagStore.read(AdFlags.OMID_ENABLED).booleanValue()) {
            return null;
        }
        OmidState omidState = OmidSdk.state;
        if (!omidState.activated) {
            return null;
        }
        // The partner name is fixed here, unlike in createJavascriptSession, which takes it from
        // the caller.
        OmidPartner partner = OmidPartner.create("Google", version);
        // The impression owner is fixed to "javascript", which parseImpressionOwner maps to
        // JAVASCRIPT.
        EventOwner parseImpressionOwner = parseImpressionOwner("javascript");
        // creativeInfo.type must not be null, because parseCreativeType calls hashCode on it.
        CreativeKind parseCreativeType = parseCreativeType(creativeInfo.type);
        if (parseImpressionOwner == EventOwner.NONE) {
            AdLog.warn("Omid html session error; Unable to parse impression owner: javascript");
            return null;
        }
        if (parseCreativeType == null) {
            String valueOf = String.valueOf(creativeInfo);
            StringBuilder sb = new StringBuilder(valueOf.length() + 48);
            sb.append("Omid html session error; Unable to parse creative type: ");
            sb.append(valueOf);
            AdLog.warn(sb.toString());
            return null;
        }
        EventOwner parseImpressionOwner2 = parseImpressionOwner(eventsOwnerName);
        // Video creatives need a known events owner, "native" or "javascript"; display creatives
        // accept NONE, so htmlDisplay with a null owner still builds a session.
        if (parseCreativeType != CreativeKind.VIDEO || parseImpressionOwner2 != EventOwner.NONE) {
            SessionContext sessionContext = new SessionContext(partner, webView, referenceData, ContextKind.HTML);
            // impressionInfo.timing must not be null; an unknown timing string becomes UNSPECIFIED
            // rather than failing.
            SessionConfig sessionConfig = SessionConfig.create(parseCreativeType, parseLoadTiming(impressionInfo.timing), parseImpressionOwner, parseImpressionOwner2);
            if (omidState.activated) {
                return new ObjectHolder(new DefaultOmidSession(sessionConfig, sessionContext));
            }
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        // String.valueOf turns a null owner into the text "null", so only an empty string takes
        // the else branch and logs the bare message.
        String valueOf2 = String.valueOf(eventsOwnerName);
        if (valueOf2.length() != 0) {
            message = "Omid html session error; Video events owner unknown for video creative: ".concat(valueOf2);
        } else {
            message = new String("Omid html session error; Video events owner unknown for video creative: ");
        }
        AdLog.warn(message);
        return null;
    }

    @Override
    public String getVersion(Context context) {
        // Returns null while the flag is off and a fixed version string otherwise; the context is
        // not used.
        if (!AdSettings.instance.flagStore.read(AdFlags.OMID_ENABLED).booleanValue()) {
            return null;
        }
        return "a.1.3.3-google_20200416";
    }

    @Override
    public void addObstruction(ObjectWrapper handle, View view) {

        // Uses the same gating and unwrap rules as registerAdView.
        if (!AdSettings.instance.flagStore.read(AdFlags.OMID_ENABLED).booleanValue() || !OmidSdk.state.activated) {
            return;
        }
        Object session = ObjectHolder.unwrap(handle);
        if (session instanceof OmidSession) {
            ((OmidSession) session).addObstruction(view);
        }
    }

    @Override // OmidProvider
    public ObjectWrapper createJavascriptSession(String version, WebView webView, String eventsOwnerName, String partnerName, ImpressionInfo impressionInfo, CreativeInfo creativeInfo, String referenceData) {
        SessionConfig sessionConfig;
        if (!AdSettings.instance.flagStore.read(AdFlags.OMID_ENABLED).booleanValue()) {
            return null;
        }
        OmidState omidState = OmidSdk.state;
        if (!omidState.activated) {
            return null;
        }
        // The partner name comes from the caller here. Otherwise the checks match
        // createHtmlSession in the same order: impression owner, creative type, then video events
        // owner.
        OmidPartner partner = OmidPartner.create(partnerName, version);
        EventOwner parseImpressionOwner = parseImpressionOwner("javascript");
        EventOwner parseImpressionOwner2 = parseImpressionOwner(eventsOwnerName);
        CreativeKind parseCreativeType = parseCreativeType(creativeInfo.type);
        if (parseImpressionOwner == EventOwner.NONE) {
            AdLog.warn("Omid js session error; Unable to parse impression owner: javascript");
            return null;
        } else if (parseCreativeType == null) {
            String valueOf = String.valueOf(creativeInfo);
            StringBuilder sb = new StringBuilder(valueOf.length() + 46);
            sb.append("Omid js session error; Unable to parse creative type: ");
            sb.append(valueOf);
            AdLog.warn(sb.toString());
            return null;
        } else if (parseCreativeType == CreativeKind.VIDEO && parseImpressionOwner2 == EventOwner.NONE) {
            String valueOf2 = String.valueOf(eventsOwnerName);
            AdLog.warn(valueOf2.length() != 0 ? "Omid js session error; Video events owner unknown for video creative: ".concat(valueOf2) : new String("Omid js session error; Video events owner unknown for video creative: "));
            return null;
        } else {
            // ContextKind.JAVASCRIPT is the only difference from the session built on the HTML
            // path.
            SessionContext sessionContext = new SessionContext(partner, webView, referenceData, ContextKind.JAVASCRIPT);
            sessionConfig = SessionConfig.create(parseCreativeType, parseLoadTiming(impressionInfo.timing), parseImpressionOwner, parseImpressionOwner2);
            if (omidState.activated) {
                return new ObjectHolder(new DefaultOmidSession(sessionConfig, sessionContext));
            }
            throw new IllegalStateException("Method called before OM SDK activation");
        }
    }

    @Override
    public boolean initialize(Context context) {

        // A disabled flag logs and reports failure on every call; once activated, later calls
        // return true without touching the context.
        if (!AdSettings.instance.flagStore.read(AdFlags.OMID_ENABLED).booleanValue()) {
            AdLog.warn("Omid flag is disabled");
            return false;
        }
        OmidState omidState = OmidSdk.state;
        if (omidState.activated) {
            return true;
        }
        Context applicationContext = context.getApplicationContext();
        // Objects.requireNonNull throws a NullPointerException carrying this message when the
        // context has no application context.
        Objects.requireNonNull(applicationContext, "Application Context cannot be null");
        if (!omidState.activated) {
            // OMID is marked active before the trackers are wired; the session factories check
            // only this flag.
            omidState.activated = true;
            DeviceMonitor deviceMonitor = DeviceMonitor.getInstance();
            Objects.requireNonNull(deviceMonitor);
            // new Handler() binds to the calling thread's Looper, so initialize must run on a
            // thread that has one, such as the main thread, or the constructor throws.
            Handler handler = new Handler();
            deviceMonitor.settingsObserver = new SettingsObserver(handler, applicationContext, deviceMonitor);
            AppStateTracker.instance.context = applicationContext.getApplicationContext();
            WindowManager windowManager = DisplayInfo.windowManager;
            // Density and the window manager are read from the application context and kept in
            // static DisplayInfo fields.
            DisplayInfo.density = applicationContext.getResources().getDisplayMetrics().density;
            DisplayInfo.windowManager = (WindowManager) applicationContext.getSystemService("window");
            ScreenStateTracker.instance.context = applicationContext.getApplicationContext();
        }
        return omidState.activated;
    }

    @Override
    public void startSession(ObjectWrapper handle) {

        // Uses the same gating as registerAdView; the handle should be one returned by a create
        // method, or nothing is started.
        if (!AdSettings.instance.flagStore.read(AdFlags.OMID_ENABLED).booleanValue() || !OmidSdk.state.activated) {
            return;
        }
        Object session = ObjectHolder.unwrap(handle);
        if (session instanceof OmidSession) {
            ((OmidSession) session).start();
        }
    }

    @Override
    public void finishSession(ObjectWrapper handle) {

        // Uses the same gating and unwrap rules as startSession.
        if (!AdSettings.instance.flagStore.read(AdFlags.OMID_ENABLED).booleanValue() || !OmidSdk.state.activated) {
            return;
        }
        Object session = ObjectHolder.unwrap(handle);
        if (session instanceof OmidSession) {
            ((OmidSession) session).finish();
        }
    }

    public OmidAdapter() {
    }

    /**
     * The int argument is ignored; both constructors produce an equivalent adapter with no state.
     */
    public OmidAdapter(int i) {
    }

    public static CreativeKind parseCreativeType(String name) {
        int i;
        // The hash comparison is only a prefilter, and each branch confirms with equals, so a
        // colliding string maps to -1. A null name throws a NullPointerException.
        int hashCode = name.hashCode();
        if (hashCode != -382745961) {
            if (hashCode != 112202875) {
                if (hashCode == 714893483 && name.equals("nativeDisplay")) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else if (name.equals("video")) {
                i = 2;
            } else {
                i = -1;
            }
        } else if (name.equals("htmlDisplay")) {
            i = 0;
        } else {
            i = -1;
        }
        if (i == 0) {
            return CreativeKind.HTML_DISPLAY;
        }
        if (i == 1) {
            return CreativeKind.NATIVE_DISPLAY;
        }
        // Anything other than the exact, case-sensitive names "htmlDisplay", "nativeDisplay" and
        // "video" returns null, which both session factories treat as an error.
        if (i != 2) {
            return null;
        }
        return CreativeKind.VIDEO;
    }

    public static ImpressionTiming parseLoadTiming(String name) {
        int i;
        // Follows the same hash-then-equals pattern as parseCreativeType, but an unknown name such
        // as "onepixel" (wrong case) yields UNSPECIFIED instead of null.
        int hashCode = name.hashCode();
        if (hashCode != -1104128070) {
            if (hashCode != 1318088141) {
                if (hashCode == 1988248512 && name.equals("onePixel")) {
                    i = 2;
                } else {
                    i = -1;
                }
            } else if (name.equals("definedByJavascript")) {
                i = 1;
            } else {
                i = -1;
            }
        } else if (name.equals("beginToRender")) {
            i = 0;
        } else {
            i = -1;
        }
        if (i == 0) {
            return ImpressionTiming.BEGIN_TO_RENDER;
        }
        if (i == 1) {
            return ImpressionTiming.DEFINED_BY_JAVASCRIPT;
        }
        if (i != 2) {
            return ImpressionTiming.UNSPECIFIED;
        }
        return ImpressionTiming.ONE_PIXEL;
    }

    public static EventOwner parseImpressionOwner(String name) {
        // Matching is exact, so null, "Native" and any other string give NONE.
        return "native".equals(name) ? EventOwner.NATIVE : "javascript".equals(name) ? EventOwner.JAVASCRIPT : EventOwner.NONE;
    }

    @Override // BarcodeEncoder
    public BitGrid encode(String contents, CodeFormat format, Map hints) {
        // The requested format is never compared; after reading the hints the method always ends
        // by throwing IllegalArgumentException.
        CodeFormat qrCode = CodeFormat.QR_CODE;
        Charset charset = StandardCharsets.ISO_8859_1;
        EncodeOption characterSetOption = EncodeOption.CHARACTER_SET;
        // hints must not be null; when the key is absent the ISO-8859-1 default remains.
        if (hints.containsKey(characterSetOption)) {
            // Charset.forName throws for an unknown or illegal charset name before the final
            // exception is reached.
            charset = Charset.forName(hints.get(characterSetOption).toString());
        }
        EncodeOption errorCorrectionOption = EncodeOption.ERROR_CORRECTION;
        if (hints.containsKey(errorCorrectionOption)) {
            // A non-numeric hint makes Integer.parseInt throw NumberFormatException, so the caller
            // sees that instead of the final IllegalArgumentException.
            Integer.parseInt(hints.get(errorCorrectionOption).toString());
        }
        EncodeOption layersOption = EncodeOption.AZTEC_LAYERS;
        if (hints.containsKey(layersOption)) {
            Integer.parseInt(hints.get(layersOption).toString());
        }
        throw new IllegalArgumentException("Can only encode AZTEC, but got ".concat(String.valueOf(format)));
    }

    @Override
    public Object parseValue(JsonCursor reader, float scale) throws IOException {
        // Token 1 means the pair is wrapped in an array
        boolean isArray = reader.peekToken() == 1;
        if (isArray) {
            reader.beginArray();
        }
        // Both numbers are read as doubles and narrowed to float.
        float scaleX = (float) reader.nextDouble();
        float scaleY = (float) reader.nextDouble();
        // Values after the first two are skipped. For [50, 200, 7] with scale 2, the result is
        // (50/100*2, 200/100*2) = (1.0, 4.0).
        while (reader.hasNext()) {
            reader.skipValue();
        }
        // endArray only pairs with the beginArray done above; a bare pair leaves the enclosing
        // container for the caller to close.
        if (isArray) {
            reader.endArray();
        }
        // Values are given as percentages
        return new ScaleValue((scaleX / 100.0f) * scale, (scaleY / 100.0f) * scale);
    }

    @Override // ValueSupplier
    public Object getValue() {
        SupplierHandle supplier = Suppliers.DEFAULT;
        // The setting's value is converted to int by the cast and returned boxed as an Integer.
        return (int) SettingHolder.INSTANCE.get().value();
    }

    public static final int clamp(int value, int minimum, int maximum) {
        // An empty range (minimum greater than maximum) throws. Otherwise clamp(15, 0, 10) gives
        // 10, clamp(-3, 0, 10) gives 0, and clamp(4, 4, 4) gives 4.
        if (minimum <= maximum) {
            if (value < minimum) {
                return minimum;
            }
            return value > maximum ? maximum : value;
        }
        StringBuilder sb = new StringBuilder("Cannot coerce value to an empty range: maximum ");
        sb.append(maximum);
        sb.append(" is less than minimum ");
        sb.append(minimum);
        sb.append('.');
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The two shared instances are separate objects but behave identically, since the class holds
     * no instance state.
     */
    public static final OmidAdapter INSTANCE = new OmidAdapter();

    public static final OmidAdapter SECONDARY_INSTANCE = new OmidAdapter();

    public static String[] INTERPOLATOR_NAMES = {"standard", "accelerate", "decelerate", "linear"};


}
