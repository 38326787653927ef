/*
 * Checks helpers reached through OmidAdapter one test at a time, with Robolectric supplying real
 * resources, themes and views. Each test fixes exact inputs and outputs, down to which exception
 * bad input throws, so a change to any helper's contract fails here.
 */
package ads.omid;

import static org.junit.Assert.*;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.StringReader;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

import ads.CreativeKind;
import ads.EventOwner;
import ads.ImpressionTiming;
import barcode.CodeFormat;
import barcode.EncodeOption;
import json.JsonCursor;
import settings.SettingHolder;
import value.ScaleValue;

@RunWith(RobolectricTestRunner.class)
public class OmidAdapterHelpersTest {
    OmidAdapter omid = OmidAdapter.INSTANCE;

    @Test
    public void parsesOmidNamesExactly() {
        assertEquals(CreativeKind.HTML_DISPLAY, OmidAdapter.parseCreativeType("htmlDisplay"));
        assertEquals(CreativeKind.NATIVE_DISPLAY, OmidAdapter.parseCreativeType("nativeDisplay"));
        assertEquals(CreativeKind.VIDEO, OmidAdapter.parseCreativeType("video"));
        // Names match case-sensitively: "Video" gives null, not VIDEO.
        assertNull(OmidAdapter.parseCreativeType("Video"));
        assertEquals(ImpressionTiming.BEGIN_TO_RENDER, OmidAdapter.parseLoadTiming("beginToRender"));
        assertEquals(ImpressionTiming.DEFINED_BY_JAVASCRIPT, OmidAdapter.parseLoadTiming("definedByJavascript"));
        // An unknown timing name falls back to UNSPECIFIED rather than null.
        assertEquals(ImpressionTiming.UNSPECIFIED, OmidAdapter.parseLoadTiming("onepixel"));
        assertEquals(EventOwner.NATIVE, OmidAdapter.parseImpressionOwner("native"));
        // A null owner gives NONE, while a null creative type or timing throws.
        assertEquals(EventOwner.NONE, OmidAdapter.parseImpressionOwner(null));
        assertThrows(NullPointerException.class, () -> OmidAdapter.parseCreativeType(null));
        assertThrows(NullPointerException.class, () -> OmidAdapter.parseLoadTiming(null));
    }

    @Test
    public void encodeChecksHintsThenRejects() {
        Map<Object, Object> hints = new HashMap<>();
        hints.put(EncodeOption.CHARACTER_SET, "no-such-charset");
        // Hints are checked before the format: a bad charset or a non-numeric layer count throws
        // first, and only valid hints reach the AZTEC-only rejection.
        assertThrows(UnsupportedCharsetException.class, () -> omid.encode("x", CodeFormat.QR_CODE, hints));
        hints.clear();
        hints.put(EncodeOption.AZTEC_LAYERS, "two");
        assertThrows(NumberFormatException.class, () -> omid.encode("x", CodeFormat.QR_CODE, hints));
        hints.put(EncodeOption.AZTEC_LAYERS, "2");
        hints.put(EncodeOption.CHARACTER_SET, "UTF-8");
        Exception e = assertThrows(IllegalArgumentException.class, () -> omid.encode("x", CodeFormat.QR_CODE, hints));
        assertEquals("Can only encode AZTEC, but got QR_CODE", e.getMessage());
    }

    @Test
    public void parsesScalePairs() throws Exception {
        // Each component is divided by 100 and then scaled, and extra values are skipped:
        // [50,200,7] at scale 2 gives 50/100·2 = 1 and 200/100·2 = 4.
        ScaleValue s = (ScaleValue) omid.parseValue(new JsonCursor(new StringReader("[50,200,7]")), 2f);
        assertEquals(1f, s.scaleX, 1e-6f);
        assertEquals(4f, s.scaleY, 1e-6f);
        // A bare pair inside an outer array leaves the closing bracket to the caller.
        JsonCursor bare = new JsonCursor(new StringReader("[10,20]"));
        bare.beginArray();
        s = (ScaleValue) omid.parseValue(bare, 1f);
        // 20/100 at scale 1 gives 0.2.
        assertEquals(0.2f, s.scaleY, 1e-6f);
        bare.endArray();
    }

    @Test
    public void suppliesTheStoredSetting() {
        // getValue reads the holder's current setting; 0 is put back afterwards because the holder
        // is one shared instance.
        SettingHolder.INSTANCE.current.value = 7;
        assertEquals(7, omid.getValue());
        SettingHolder.INSTANCE.current.value = 0;
    }

    @Test
    public void materialShapeHelpers() {
        // Corner family 1 gives a cut corner, while 0 and -4 both give a rounded one.
        assertTrue(OmidAdapter.createInterpolator(1) instanceof CutCornerTreatment);
        assertTrue(OmidAdapter.createInterpolator(0) instanceof RoundedCornerTreatment);
        assertTrue(OmidAdapter.createInterpolator(-4) instanceof RoundedCornerTreatment);
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents);
        FrameLayout outer = new FrameLayout(ctx), inner = new FrameLayout(ctx);
        outer.setElevation(2f);
        inner.setElevation(3f);
        outer.addView(inner);
        View view = new View(ctx);
        inner.addView(view);
        MaterialShapeDrawable drawable = MaterialShapeDrawable.createWithElevationOverlay(ctx);
        view.setBackground(drawable);
        // The progress value becomes the drawable's elevation, here 4.
        OmidAdapter.setBackgroundProgress(view, 4f);
        assertEquals(4f, drawable.getElevation(), 0f);
        OmidAdapter.syncBackgroundElevation(view);
        // The parent absolute elevation adds the ancestors' elevations, 2 + 3 = 5, without the
        // view's own 4.
        assertEquals(5f, drawable.getParentAbsoluteElevation(), 0f);
    }

    @Test
    public void checksAndClamp() {
        assertEquals(0, OmidAdapter.checkNonNegative(0));
        assertThrows(IllegalArgumentException.class, () -> OmidAdapter.checkNonNegative(-1));
        // A null value with a null message throws with the message "null", the string form of that
        // null.
        assertEquals("null", assertThrows(NullPointerException.class, () -> OmidAdapter.checkNotNull(null, null)).getMessage());
        assertEquals(10, OmidAdapter.clamp(15, 0, 10));
        assertEquals(0, OmidAdapter.clamp(-3, 0, 10));
        assertEquals(5, OmidAdapter.clamp(5, 5, 5));
        // Equal bounds are accepted, but a min above the max throws.
        assertThrows(IllegalArgumentException.class, () -> OmidAdapter.clamp(1, 2, 1));
    }

    @Test
    public void shimmerAttrsAreSortedResourceIds() {
        assertEquals(20, OmidAdapter.SHIMMER_ATTRS.length);
        // The ids must be strictly increasing, because obtainStyledAttributes expects attribute
        // arrays sorted by id.
        for (int i = 1; i < 20; i++) {
            assertTrue(OmidAdapter.SHIMMER_ATTRS[i - 1] < OmidAdapter.SHIMMER_ATTRS[i]);
        }
        // Index 18 has to be the tilt attribute, so code reading that index gets the right value.
        assertEquals("shimmer_tilt", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(OmidAdapter.SHIMMER_ATTRS[18]));
    }
}
