/*
 * Combines several small roles in one class: precondition checks that throw on false or null, a
 * getter that casts a shared setting's value to int, a provider that returns null, an encoder that
 * rejects every input, and an action that triggers its target. Several fixed static instances
 * exist, and the shared instance slot is filled by SampleRateConfig under this class's lock.
 */
package monitoring;

import java.util.Map;

import app.ads2.ActionTarget;
import app.ads2.ProvidedValue;
import app.ads2.Seed;
import app.ads2.TargetAction;
import app.ads2.ValueProvider;
import barcode.CodeFormat;
import barcode.CodeWriter;
import matrix.BitGrid;
import settings.SettingHolder;
import supply.SupplierHandle;
import supply.Suppliers;
import supply.ValueSupplier;

public final class BarcodeEncoder implements CodeWriter, ValueSupplier, ValueProvider, TargetAction {
    public static BarcodeEncoder instance;

  public static final BarcodeEncoder NULL_INSTANCE = new BarcodeEncoder();

  public static final BarcodeEncoder ALT_INSTANCE = new BarcodeEncoder();

  public static final Seed DEFAULT_SEED = new Seed(0);

  public static final BarcodeEncoder THIRD_INSTANCE = new BarcodeEncoder();

    public static void checkTrue(boolean expression) {
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * The char is boxed and passed to String.format, so template "bad %s" with 'x' gives the message
   * "bad x".
   */
  public static void checkCharArgument(boolean expression, String errorMessageTemplate, char arg) {
    if (!expression) {
      throw new IllegalArgumentException(String.format(errorMessageTemplate, Character.valueOf(arg)));
    }
  }

    public static Object checkNotNull(Object obj, Object errorMessage) {
      if (obj != null) {
        return obj;
      }
      // String.valueOf turns a null message into "null" rather than failing.
      throw new NullPointerException(String.valueOf(errorMessage));
    }

  @Override
  public Object getValue() {
    SupplierHandle handle = Suppliers.DEFAULT;
    return (int) SettingHolder.INSTANCE.get().value();
  }

  @Override
  public ProvidedValue get() {
    return null;
  }

  // Every call is rejected; empty contents get their own message.
  @Override
  public BitGrid encode(String contents, CodeFormat format, Map hints) {
    CodeFormat expected = CodeFormat.QR_CODE;
    // Non-empty contents get the first message; null contents throw NullPointerException from
    // isEmpty before either message.
    if (!contents.isEmpty()) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(expected)));
    }
    throw new IllegalArgumentException("Found empty contents");
  }

  /**
   * The argument must be an ActionTarget, otherwise the cast throws ClassCastException.
   */
  @Override
  public void apply(Object obj) {
    ((ActionTarget) obj).trigger();
  }
}
